/*
 * Maps help-center document entities to view objects by bean-copying each one into a new view
 * instance, obtained through build() then entityVO.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.vo.HelpCenterInfoVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
	* 帮助中心文档信息 包装类,返回视图层所需的字段
 */
public class HelpCenterInfoWrapper extends BaseEntityWrapper<HelpCenterInfo, HelpCenterInfoVO>  {

	/**
	 * Returns a fresh wrapper, which holds no state, on every call.
	 */
	public static HelpCenterInfoWrapper build() {
		return new HelpCenterInfoWrapper();
	 }

	@Override
	public HelpCenterInfoVO entityVO(HelpCenterInfo helpCenterInfo) {
		// If the copy gives null, requireNonNull throws a NullPointerException, so the result is
		// never null.
		return Objects.requireNonNull(BeanUtil.copy(helpCenterInfo, HelpCenterInfoVO.class));
	}

}
