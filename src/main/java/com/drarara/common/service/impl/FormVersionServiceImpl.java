/*
 * Keeps numbered configuration versions of custom forms. submitVersion asks getFormVersion for the
 * form's highest version and saves a new row numbered one above it. Form details read
 * getFormVersion as well.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.FormVersion;
import com.drarara.common.mapper.FormVersionMapper;
import com.drarara.common.service.IFormVersionService;
import com.drarara.common.vo.FormCustomVO;
import com.drarara.common.vo.FormVersionVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 表单版本表 服务实现类
 *
 */
@Service
public class FormVersionServiceImpl extends BasicServiceImpl<FormVersionMapper, FormVersion> implements IFormVersionService {

	@Override
	public IPage<FormVersionVO> selectFormVersionPage(IPage<FormVersionVO> page, FormVersionVO formVersion) {
		return page.setRecords(baseMapper.selectFormVersionPage(page, formVersion));
	}

	@Override
	public boolean submitVersion(FormCustomVO formCustom) {
		// Earlier versions are kept; the new one takes the next number after the latest.
		FormVersion latest = getFormVersion(formCustom.getId());
		FormVersion version = new FormVersion();
		version.setFormId(formCustom.getId());
		version.setFormConfig(formCustom.getFormConfig());
		version.setVersionExplain(formCustom.getVersionExplain());
		// A form with no versions, or whose latest number is null, gets 1; a latest version of 3
		// gives 4.
		version.setFormVersion(latest == null || latest.getFormVersion() == null ? 1 : latest.getFormVersion() + 1);
		return save(version);
	}

	@Override
	public FormVersion getFormVersion(Long id) {
		// Sorting by version descending and appending LIMIT 1 yields the single highest version,
		// or null when the form has none.
		return getOne(Wrappers.<FormVersion>lambdaQuery()
				.eq(FormVersion::getFormId, id)
				.orderByDesc(FormVersion::getFormVersion)
				.last("LIMIT 1"));
	}
}
