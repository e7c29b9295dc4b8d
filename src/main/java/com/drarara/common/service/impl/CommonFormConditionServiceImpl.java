/*
 * Stores filter conditions for each form. getConditionsByFormId reads the display columns of one
 * form's conditions sorted by sortNum. saveCondition replaces a form's whole condition set in one
 * transaction: it checks the caller's identity and that the form's service config exists, deletes
 * the old rows, then writes the submitted ones stamped with the user and one shared time.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.dto.CommonFormConditionDTO;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.mapper.CommonFormConditionMapper;
import com.drarara.common.service.ICommonFormConditionService;
import com.drarara.common.service.ICommonServiceConfigService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor
public class CommonFormConditionServiceImpl extends BasicServiceImpl<CommonFormConditionMapper, CommonFormCondition> implements ICommonFormConditionService{

	private final ICommonServiceConfigService serviceConfigService;
	
	@Override
	public R<List<CommonFormCondition>> getConditionsByFormId(Long formId) {
		// Only the five listed columns are selected, so returned entities carry null ids and form
		// ids; a form with no conditions yields an empty list wrapped in success.
		List<CommonFormCondition> list = list(Wrappers.<CommonFormCondition>lambdaQuery()
				.select(CommonFormCondition::getFieldType,
						CommonFormCondition::getFieldLabel,
						CommonFormCondition::getFieldBind,
						CommonFormCondition::getFieldProp,
						CommonFormCondition::getSortNum)
				.eq(CommonFormCondition::getFormId,formId)
				.orderByAsc(CommonFormCondition::getSortNum)
		);
		return R.data(list);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R saveCondition(CommonFormConditionDTO condition) {
		Long userId = AuthUtil.getUserId();
		// Hutool's Assert throws IllegalArgumentException here, which rolls the transaction back
		// before anything changes.
		Assert.isTrue(userId != -1,"用户身份获取失败");
		
		CommonServiceConfig formConfig=serviceConfigService.getById(condition.getFormId());
		// Checked before the delete so an unknown form id leaves existing conditions untouched.
		if(formConfig==null){
			return R.fail("表单配置获取失败，无法保存");
		}
		
		// 删除原有Filter
		remove(Wrappers.<CommonFormCondition>lambdaQuery()
				.eq(CommonFormCondition::getFormId,condition.getFormId()));
		Date now = new Date();
		// 重新新增Filter
		List<CommonFormCondition> conditionList = condition.getConditionList().stream()
				.filter(item -> StrUtil.isNotBlank(item.getFieldProp()))
				.map(item->{
					item.setFormId(condition.getFormId());
					item.setIsDeleted(BladeConstant.DB_NOT_DELETED);
					item.setCreateUser(userId);
					item.setCreateTime(now);
					return item;
				})
				.collect(Collectors.toList());
		
		// The old rows are already removed, so a list whose items all have blank fieldProp clears
		// the form's conditions and still reports success.
		if(CollUtil.isEmpty(conditionList)){
			return R.status(true);
		}
		return R.status(saveOrUpdateBatch(conditionList));
		
	}
}
