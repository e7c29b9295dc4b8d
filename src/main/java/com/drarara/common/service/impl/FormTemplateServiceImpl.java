/*
 * Stores custom form templates: a paged search through the mapper, deletion by id, and a content
 * update stamped with the signed-in user's id and the current time.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.FormTemplate;
import com.drarara.common.mapper.FormTemplateMapper;
import com.drarara.common.service.IFormTemplateService;
import com.drarara.common.vo.FormTemplateVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;

/**
 * 公共自定义表单模板表 服务实现类
 *
 */
@Service
public class FormTemplateServiceImpl extends BasicServiceImpl<FormTemplateMapper, FormTemplate> implements IFormTemplateService {

	@Override
	public IPage<FormTemplateVO> selectFormTemplatePage(IPage<FormTemplateVO> page, FormTemplateVO formTemplate) {
		return page.setRecords(baseMapper.selectFormTemplatePage(page, formTemplate));
	}

	@Override
	public boolean deleteById(Long id) {
		// Returns true only if removeById reports a removed row, so an unknown id gives false.
		return removeById(id);
	}

	/**
	 * The update names just these columns, so null fields in the passed template clear nothing. An
	 * unknown id updates no row and gives false.
	 */
	@Override
	public boolean updateContent(FormTemplate template) {
		// Only the content (and who changed it, when) is written; the other fields stay.
		return update(Wrappers.<FormTemplate>lambdaUpdate()
				.set(FormTemplate::getTemplateContent, template.getTemplateContent())
				.set(FormTemplate::getUpdateUser, AuthUtil.getUserId())
				.set(FormTemplate::getUpdateTime, DateUtil.now())
				.eq(FormTemplate::getId, template.getId()));
	}
}
