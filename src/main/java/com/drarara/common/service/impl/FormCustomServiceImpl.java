/*
 * Keeps custom forms whose configuration is versioned. Saving writes the form row and then adds a
 * new FormVersion through IFormVersionService in one transaction. Reading a detail fetches the
 * form row and overlays the configuration, version number and explanation of the form's highest
 * version.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormCustom;
import com.drarara.common.entity.FormVersion;
import com.drarara.common.mapper.FormCustomMapper;
import com.drarara.common.service.IFormCustomService;
import com.drarara.common.service.IFormVersionService;
import com.drarara.common.vo.FormCustomVO;
import com.drarara.common.wrapper.FormCustomWrapper;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 自定义表单 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class FormCustomServiceImpl extends BasicServiceImpl<FormCustomMapper, FormCustom> implements IFormCustomService {

	private final IFormVersionService formVersionService;

	@Override
	public IPage<FormCustomVO> selectFormCustomPage(IPage<FormCustomVO> page, FormCustomVO formCustom) {
		return page.setRecords(baseMapper.selectFormCustomPage(page, formCustom));
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R saveOrUpdateForm(FormCustomVO formCustom) {
		// The form row is saved or changed, then its configuration is kept as a new version.
		FormCustom form = BeanUtil.copy(formCustom, FormCustom.class);
		// saveOrUpdate inserts when the id is null and fills the generated id into the entity.
		// Copying that id back gives submitVersion the form id for a new form. If saving fails,
		// submitVersion is not called and a failed status is returned.
		boolean saved = saveOrUpdate(form);
		formCustom.setId(form.getId());
		return R.status(saved && formVersionService.submitVersion(formCustom));
	}

	@Override
	public FormCustomVO getFormDetail(FormCustom formCustom) {
		// The passed entity's fields form the query condition. More than one matching form makes
		// getOne throw, and no match returns null.
		FormCustom detail = getOne(Condition.getQueryWrapper(formCustom));
		if (detail == null) {
			return null;
		}
		// The detail carries the configuration of the latest version.
		FormCustomVO vo = FormCustomWrapper.build().entityVO(detail);
		// getFormVersion picks the row with the highest formVersion; when there is none, the three
		// fields stay as the wrapper built them.
		FormVersion version = formVersionService.getFormVersion(detail.getId());
		if (version != null) {
			vo.setFormConfig(version.getFormConfig());
			vo.setFormVersion(version.getFormVersion());
			vo.setVersionExplain(version.getVersionExplain());
		}
		return vo;
	}
}
