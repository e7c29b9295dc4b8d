/*
 * Turns a flow application entity into its view object by copying properties with matching names,
 * and offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 流程申请表包装类,返回视图层所需的字段
 *
 */
public class FlowApplyWrapper extends BaseEntityWrapper<FlowApply, FlowApplyVO>  {

	public static FlowApplyWrapper build() {
		return new FlowApplyWrapper();
 	}

	@Override
	public FlowApplyVO entityVO(FlowApply flowApply) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null
		// copy.
		return Objects.requireNonNull(BeanUtil.copy(flowApply, FlowApplyVO.class));
	}


}
