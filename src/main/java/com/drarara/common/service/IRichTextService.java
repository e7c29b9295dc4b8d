package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.RichText;
import com.drarara.common.vo.RichTextVO;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 文本 服务类
 *
 */
public interface IRichTextService extends BasicService<RichText> {

	/**
	 * 自定义分页 文本
	 *
	 * @param page
	 * @param richText
	 * @return
	 */
	IPage<RichTextVO> selectRichTextPage(IPage<RichTextVO> page, RichTextVO richText);

	/**
	 * 根据code值获取文本
	 *
	 * @param code
	 * @return
	 */
	RichText getTextByCode(String code);

	/**
	 * 提交表单
	 *
	 * @param richText
	 * @return
	 */
	R submit(RichText richText);
}
