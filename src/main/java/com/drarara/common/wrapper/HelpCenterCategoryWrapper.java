/*
 * Maps help-center category entities to view objects by copying properties into a new view
 * instance; the view's parent-name and keyword fields get only what the copy supplies.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.HelpCenterCategory;
import com.drarara.common.vo.HelpCenterCategoryVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
	* 帮助中心类别表 包装类,返回视图层所需的字段
 */
public class HelpCenterCategoryWrapper extends BaseEntityWrapper<HelpCenterCategory, HelpCenterCategoryVO>  {

	/**
	 * Creates a new stateless wrapper on each call.
	 */
	public static HelpCenterCategoryWrapper build() {
		return new HelpCenterCategoryWrapper();
	 }

	@Override
	public HelpCenterCategoryVO entityVO(HelpCenterCategory helpCenterCategory) {
		// requireNonNull turns a null copy result into a NullPointerException instead of a null
		// view.
		return Objects.requireNonNull(BeanUtil.copy(helpCenterCategory, HelpCenterCategoryVO.class));
	}

}
