/*
 * Stores rich text entries, each under a scene code: paging with a keyword, reading the newest
 * entry for a code, and submitting with a duplicate-code check and URL decoding of the content.
 */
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 富文本 服务实现类
 *
* @description 服务实现类
*/
@Service
public class RichTextServiceImpl extends BasicServiceImpl<RichTextMapper, RichText> implements IRichTextService {

	@Override
	public IPage<RichTextVO> selectRichTextPage(IPage<RichTextVO> page, RichTextVO richText) {
		// A non-blank key gets % on both sides for a LIKE match; the VO passed in is changed in
		// place.
		if(StrUtil.isNotBlank(richText.getQueryKey()))
			richText.setQueryKey("%"+richText.getQueryKey()+"%");

		return page.setRecords(baseMapper.selectRichTextPage(page, richText));
	}

	@Override
	public RichText getTextByCode(String textCode) {
		Assert.notBlank(textCode,"场景编码不能为空");
		// Newest first, so the first row is the latest entry; when several rows share a code the
		// older ones are ignored.
		List<RichText> resList = list(Wrappers.<RichText>lambdaQuery()
				.eq(RichText::getTextCode,textCode)
				.orderByDesc(RichText::getCreateTime));
		if(CollUtil.isEmpty(resList)){
			// A code with no entry gives null rather than an error.
			return null;
		}else{
			return resList.get(0);
		}
	}

	@Override
	public R submit(RichText richText) {
		// Counts other rows with the same code; on update the row's own id is excluded, so
		// resubmitting an existing entry passes.
		long cnt = count(Wrappers.<RichText>lambdaQuery()
				.eq(RichText::getTextCode, richText.getTextCode())
				.ne(richText.getId() != null, RichText::getId, richText.getId()));
		if (cnt > 0) {
			return R.fail("指定场景文本信息已存在，不可重复添加");
		}
		try {
			// Content arrives URL-encoded and is decoded as UTF-8 before saving, e.g. '%3Cp%3E'
			// becomes '<p>' and '+' becomes a space; a malformed % sequence makes URLDecoder throw
			// IllegalArgumentException, which passes through.
			if(StrUtil.isNotBlank(richText.getTextContent())){
				richText.setTextContent(URLDecoder.decode(richText.getTextContent(),"UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this branch only satisfies the checked exception.
			throw new ServiceException(e.getMessage());
		}
		return R.status(saveOrUpdate(richText));
	}
}
