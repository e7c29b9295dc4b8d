/*
 * Turns a rich text entity into its view object by copying properties with matching names, and
 * offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.RichText;
import com.drarara.common.vo.RichTextVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 富文本包装类,返回视图层所需的字段
 *
 */
public class RichTextWrapper extends BaseEntityWrapper<RichText, RichTextVO>  {

	public static RichTextWrapper build() {
		return new RichTextWrapper();
 	}

	@Override
	public RichTextVO entityVO(RichText richText) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null
		// copy.
		return Objects.requireNonNull(BeanUtil.copy(richText, RichTextVO.class));
	}


}
