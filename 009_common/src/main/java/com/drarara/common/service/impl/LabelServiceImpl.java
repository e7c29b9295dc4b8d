package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.Label;
import com.drarara.common.mapper.LabelMapper;
import com.drarara.common.service.ILabelService;
import com.drarara.common.service.IServiceMngService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 标签服务类
 */
@Service
public class LabelServiceImpl extends BaseServiceImpl<LabelMapper, Label> implements ILabelService {


	@Override
	public List<Label> findByTagId(Long tagId){
		return this.findByTagIdAndKeyword(tagId, null);
	}

	@Override
	public List<Label> findByTagIdAndKeyword(Long tagId, String keyword) {
		List<Label> labels = baseMapper.findAllByCondition(tagId, keyword);

		for(Label label : labels){
			IServiceMngService serviceMngService = SpringUtil.getBean(IServiceMngService.class);	// 获取服务service
			long count = serviceMngService.countByLabel(label);		// 获取标签关联的服务数
			label.setServiceNum(count);
		}
		return labels;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void removeByTagId(Long tagId) {
		List<Label> labels = this.findByTagId(tagId);
		List<Long> labelIds = new ArrayList<>();
		for(Label label : labels){
			if(label.getServiceNum() > 0){
				throw new ServiceException("已关联用户服务，不可删除");
			}else{
				labelIds.add(label.getId());
			}
		}
		deleteLogic(labelIds);
	}

	@Override
	public void removeByLabelId(Long labelId) {
		IServiceMngService serviceMngService = SpringUtil.getBean(IServiceMngService.class);	// 获取服务service
		Label label = getById(labelId);
		long count = serviceMngService.countByLabel(label);		// 获取标签关联的服务数
		if(count > 0){
			throw new ServiceException("已关联用户服务，不可删除");
		}
		deleteLogic(Arrays.asList(labelId));
	}

	@Override
	public Label getByLableId(Long labelId) {
		Label label = this.getById(labelId);

		if(label != null){
			IServiceMngService serviceMngService = SpringUtil.getBean(IServiceMngService.class);	// 获取服务service
			long count = serviceMngService.countByLabel(label);		// 获取标签关联的服务数
			label.setServiceNum(count);
		}
		return label;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean saveLabel(Label label) {
		LambdaUpdateWrapper<Label> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.setSql("sort = sort + 1");
		updateWrapper.eq(Label::getTagId, label.getTagId());		// 同一标签下
		this.baseMapper.update(null, updateWrapper);

		label.setSort(1);
		return this.save(label);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateSort(List<Long> labelIds) {
		for(int i = 0; i < labelIds.size(); i++){
			LambdaUpdateWrapper<Label> labelUpdateWrapper = new LambdaUpdateWrapper<>();
			labelUpdateWrapper.set(Label::getSort,i + 1);
			labelUpdateWrapper.eq(BaseEntity::getId, labelIds.get(i));
			this.baseMapper.update(null, labelUpdateWrapper);
		}
	}

	@Override
	public List<Label> getServiceTypeBySystem(String code) {
		return list(Wrappers.<Label>lambdaQuery().eq(Label::getTagId, "-1000")
		                                         .eq(Label::getApplySystem,code));
	}

}
