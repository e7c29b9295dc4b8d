/*
 * Manages print templates keyed by a template code: paging, saving with a duplicate-code check,
 * copying under a new code, replacing content by code, and bulk deletion. saveContent finds a
 * template by code with getOne, so it depends on the uniqueness that saveOrUpdateTemplate checks.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.PrintTemplate;
import com.drarara.common.mapper.PrintTemplateMapper;
import com.drarara.common.service.IPrintTemplateService;
import com.drarara.common.vo.PrintTemplateVO;

import java.util.List;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 通用打印模板 服务实现类
 *
 */
@Service
public class PrintTemplateServiceImpl extends BasicServiceImpl<PrintTemplateMapper, PrintTemplate> implements IPrintTemplateService {

	@Override
	public IPage<PrintTemplateVO> selectPrintTemplatePage(IPage<PrintTemplateVO> page, PrintTemplateVO printTemplate) {
		return page.setRecords(baseMapper.selectPrintTemplatePage(page, printTemplate));
	}

	@Override
	public boolean saveOrUpdateTemplate(PrintTemplate printTemplate) {
		// A null or blank code fails before any query with Hutool's IllegalArgumentException
		// carrying this message.
		Assert.notBlank(printTemplate.getTemplateCode(), "模板编号不能为空");
		// Templates are read by code with getOne, so a code already held by another template is refused.
		long cnt = count(Wrappers.<PrintTemplate>lambdaQuery()
				.eq(PrintTemplate::getTemplateCode, printTemplate.getTemplateCode())
				.ne(printTemplate.getId() != null, PrintTemplate::getId, printTemplate.getId()));
		// On update the row's own id is excluded, so a template may be saved under its own code;
		// on insert any existing row with the code refuses the save.
		if (cnt > 0) {
			throw new ServiceException("模板编号已存在，不可重复添加");
		}
		// Inserts when the id is null; otherwise saveOrUpdate decides by whether a row with that
		// id exists.
		return saveOrUpdate(printTemplate);
	}

	@Override
	public R<PrintTemplate> copy(String id) {
		PrintTemplate template = getById(id);
		if (template == null) {
			return R.fail("指定打印模板不存在");
		}
		// The copy is a new template with the same type and content under a code of its own.
		PrintTemplate copy = new PrintTemplate();
		copy.setTenantId(template.getTenantId());
		copy.setTemplateType(template.getTemplateType());
		copy.setTemplateContent(template.getTemplateContent());
		// The suffix is the first six characters of a random UUID without dashes, e.g. code 'A'
		// becomes something like 'A_3f9c1e'.
		copy.setTemplateCode(template.getTemplateCode() + "_" + IdUtil.fastSimpleUUID().substring(0, 6));
		save(copy);
		// The returned copy carries the id assigned by save.
		return R.data(copy);
	}

	@Override
	public R saveContent(String templateCode, String templateContent) {
		Assert.notBlank(templateCode, "模板编号不能为空");
		// Only the content changes; the whole row found here is written back by its id.
		PrintTemplate template = getOne(Wrappers.<PrintTemplate>lambdaQuery().eq(PrintTemplate::getTemplateCode, templateCode));
		if (template == null) {
			return R.fail("指定打印模板不存在");
		}
		template.setTemplateContent(templateContent);
		return R.status(updateById(template));
	}

	@Override
	public R deleteByIds(List<Long> ids) {
		return R.status(deleteLogic(ids));
	}
}
