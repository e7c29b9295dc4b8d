/*
 * Reads and edits form field configuration rows. Each change method writes exactly one flag column
 * of the row with the given id through an update wrapper, leaves every other column as stored, and
 * returns whether the update reported a changed row. The list lookup is scoped by form type and
 * tenant.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.dto.FormConfigDTO;
import com.drarara.common.entity.FormConfig;
import com.drarara.common.mapper.FormConfigMapper;
import com.drarara.common.service.IFormConfigService;
import com.drarara.common.vo.FormConfigVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.stereotype.Service;

/**
 * 公共服务表单配置表 服务实现类
 *
 */
@Service
public class FormConfigServiceImpl extends BasicServiceImpl<FormConfigMapper, FormConfig> implements IFormConfigService {

	@Override
	public IPage<FormConfigVO> selectFormConfigPage(IPage<FormConfigVO> page, FormConfigVO formConfig) {
		// The page goes to the mapper and comes back with its rows as records; no tenant filter is
		// added here, unlike in getConfigListByType.
		return page.setRecords(baseMapper.selectFormConfigPage(page, formConfig));
	}

	@Override
	public Boolean changeEnable(FormConfigDTO formConfig) {
		// Only the one switch of the field with the given id is written.
		return update(Wrappers.<FormConfig>lambdaUpdate()
				.set(FormConfig::getIsEnable, formConfig.getIsEnable())
				.eq(FormConfig::getId, formConfig.getId()));
	}

	/**
	 * When no row has the id, no row is updated and the result is false; the same holds for the
	 * other change methods.
	 */
	@Override
	public Boolean changeShow(FormConfigDTO formConfig) {
		return update(Wrappers.<FormConfig>lambdaUpdate()
				.set(FormConfig::getIsShow, formConfig.getIsShow())
				.eq(FormConfig::getId, formConfig.getId()));
	}

	@Override
	public Boolean changeReadonly(FormConfigDTO formConfig) {
		return update(Wrappers.<FormConfig>lambdaUpdate()
				.set(FormConfig::getIsReadonly, formConfig.getIsReadonly())
				.eq(FormConfig::getId, formConfig.getId()));
	}

	@Override
	public Boolean changeNull(FormConfigDTO formConfig) {
		return update(Wrappers.<FormConfig>lambdaUpdate()
				.set(FormConfig::getIsNull, formConfig.getIsNull())
				.eq(FormConfig::getId, formConfig.getId()));
	}

	@Override
	public List<FormConfigVO> getConfigListByType(String formType) {
		// The tenant comes from the signed-in caller.
		return baseMapper.getConfigListByType(formType, AuthUtil.getTenantId());
	}
}
