/*
 * Turns a form data entity into its view object by copying properties with matching names, and
 * offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.FormData;
import com.drarara.common.vo.FormDataVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 表单数据包装类,返回视图层所需的字段
 *
 */
public class FormDataWrapper extends BaseEntityWrapper<FormData, FormDataVO>  {

	public static FormDataWrapper build() {
		return new FormDataWrapper();
 	}

	@Override
	public FormDataVO entityVO(FormData formData) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null
		// copy.
		return Objects.requireNonNull(BeanUtil.copy(formData, FormDataVO.class));
	}


}
