package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.RichText;
import com.drarara.common.mapper.RichTextMapper;
import com.drarara.common.service.IRichTextService;
import com.drarara.common.vo.RichTextVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 富文本 服务实现类
 *
 */
@Service
public class RichTextServiceImpl extends BasicServiceImpl<RichTextMapper, RichText> implements IRichTextService {

	@Override
	public IPage<RichTextVO> selectRichTextPage(IPage<RichTextVO> page, RichTextVO richText) {
		// Wraps the key in % for a LIKE match; blank keys are left as they are.
		if (StrUtil.isNotBlank(richText.getQueryKey())){
			richText.setQueryKey("%" + richText.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectRichTextPage(page, richText));
	}

	@Override
	public RichText getTextByCode(String textCode) {
		Assert.notBlank(textCode, "场景编码不能为空");
		// Several rows may share a code; ordering by create time descending makes the newest one
		// win. Returns null when none match.
		List<RichText> resList = this.list(Wrappers.<RichText>lambdaQuery()
			.eq(RichText::getTextCode, textCode)
			.orderByDesc(RichText::getCreateTime)
		);
		if (CollUtil.isEmpty(resList)) {
			return null;
		}
		return resList.get(0);
	}

    @Override
    public R<Boolean> submit(RichText richText) {
		// Upsert keyed on text code: with no row for the code a new one is saved, otherwise the
		// first match's id is copied in and that row is overwritten. The list is unordered, so
		// with duplicate codes which row is updated is not fixed.
		List<RichText> list = super.list(Wrappers.<RichText>lambdaQuery().eq(RichText::getTextCode, richText.getTextCode()));
		if (CollUtil.isEmpty(list)) {
			return R.data(super.save(richText));
		}
		richText.setId(list.get(0).getId());
		return R.data(super.updateById(richText));
    }
}
