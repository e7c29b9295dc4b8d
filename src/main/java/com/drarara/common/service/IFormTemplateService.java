/*
 * Declares the FormTemplate service: paging templates filtered by a view object, deleting one by
 * id, and updating a template's content, the last two returning success flags.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormTemplate;
import com.drarara.common.vo.FormTemplateVO;

import org.springblade.core.mp.basic.BasicService;

public interface IFormTemplateService extends BasicService<FormTemplate> {

	IPage<FormTemplateVO> selectFormTemplatePage(IPage<FormTemplateVO> page, FormTemplateVO formTemplate);

	boolean deleteById(Long id);

	boolean updateContent(FormTemplate template);
}
