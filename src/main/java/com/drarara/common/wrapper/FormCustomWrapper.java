/*
 * Turns a custom form entity into its view object by copying properties with matching names, and
 * offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.FormCustom;
import com.drarara.common.vo.FormCustomVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 自定义表单表包装类,返回视图层所需的字段
 *
 */
public class FormCustomWrapper extends BaseEntityWrapper<FormCustom, FormCustomVO> {

	public static FormCustomWrapper build() {
		return new FormCustomWrapper();
 	}

	@Override
	public FormCustomVO entityVO(FormCustom formCustom) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null copy
		// of the form.
		return Objects.requireNonNull(BeanUtil.copy(formCustom, FormCustomVO.class));
	}


}
