/*
 * Manages labels grouped under a tag id and attaches to each label the number of services that
 * reference it. That count comes from the service-management bean, which is looked up through
 * SpringUtil at call time rather than injected. Removal is refused while any affected label still
 * has services. New labels go in at sort position 1 after the tag's other labels are shifted down,
 * and updateSort rewrites positions from the order of a given id list.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.CacheConstant;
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
 * <p>
 * 校内用户服务标签 服务实现类
 * </p>
 *
 */
@Service
public class LabelServiceImpl extends BaseServiceImpl<LabelMapper, Label> implements ILabelService {

	@Override
	public List<Label> findByTagId(Long tagId){
		// Delegates with a null keyword, so the counting loop in findByTagIdAndKeyword fills
		// service counts here too.
		return this.findByTagIdAndKeyword(tagId, null);
	}

	@Override
	public List<Label> findByTagIdAndKeyword(Long tagId, String keyword) {
		List<Label> labels = baseMapper.findAllByCondition(tagId, keyword);

		for(Label label : labels){
			// The bean is fetched once per label inside the loop; an empty label list makes no
			// lookup and returns the empty list as is.
			IServiceMngService serviceMngService = SpringUtil.getBean(IServiceMngService.class);	// 获取服务service
			long count = serviceMngService.countByLabel(label);		// 获取标签关联的服务数
			label.setServiceNum(count);
		}
		return labels;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void removeByTagId(Long tagId) {
		// Going through findByTagId means each label arrives with its service count already set
		// for the check below.
		List<Label> labels = this.findByTagId(tagId);
		List<Long> labelIds = new ArrayList<>();
		for(Label label : labels){
			// One label with services throws before deleteLogic runs, so none of the tag's labels
			// are removed.
			if(label.getServiceNum() > 0){
				throw new ServiceException("已关联用户服务，不可删除");
			}else{
				labelIds.add(label.getId());
			}
		}
		// If the tag has no labels, deleteLogic is handed an empty id list.
		deleteLogic(labelIds);
	}

	@Override
	public void removeByLabelId(Long labelId) {
		IServiceMngService serviceMngService = SpringUtil.getBean(IServiceMngService.class);	// 获取服务service
		// The whole entity is loaded because countByLabel takes a Label rather than an id.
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

		// An unknown id gives null, which is returned without a count.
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
		// Every existing label of the same tag moves one place down (sort 1 becomes 2, 2 becomes
		// 3), so the new label can take sort 1 at the top.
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
			// Positions are 1-based and follow list order: ids [7, 3, 9] get sort 1, 2 and 3;
			// labels not in the list keep their old sort.
			labelUpdateWrapper.set(Label::getSort,i + 1);
			labelUpdateWrapper.eq(BaseEntity::getId, labelIds.get(i));
			this.baseMapper.update(null, labelUpdateWrapper);
		}
	}

	@Override
	public List<Label> getServiceTypeBySystem(String code) {
		// Service types are the labels under the fixed tag id held in CacheConstant, narrowed to
		// the given apply-system code.
		return list(Wrappers.<Label>lambdaQuery().eq(Label::getTagId, CacheConstant.SERVICE_TYPE_TAG_ID)
		                                         .eq(Label::getApplySystem,code));
	}

}
