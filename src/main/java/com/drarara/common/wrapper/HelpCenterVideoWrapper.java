/*
 * Maps help-center video entities to view objects by copying matching properties into a new view
 * instance; callers use build() and then entityVO.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.HelpCenterVideo;
import com.drarara.common.vo.HelpCenterVideoVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
	* 帮助中心视频表 包装类,返回视图层所需的字段
 */
public class HelpCenterVideoWrapper extends BaseEntityWrapper<HelpCenterVideo, HelpCenterVideoVO>  {

	/**
	 * Returns a new stateless wrapper on each call.
	 */
	public static HelpCenterVideoWrapper build() {
		return new HelpCenterVideoWrapper();
	 }

	@Override
	public HelpCenterVideoVO entityVO(HelpCenterVideo helpCenterVideo) {
		// A null copy result makes requireNonNull throw a NullPointerException, so no null view is
		// returned.
		return Objects.requireNonNull(BeanUtil.copy(helpCenterVideo, HelpCenterVideoVO.class));
	}

}
