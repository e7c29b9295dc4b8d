/*
 * Turns a flow step entity into its view object by copying properties with matching names, and
 * offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.FlowStep;
import com.drarara.common.vo.FlowStepVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 流程步骤表包装类,返回视图层所需的字段
 *
 */
public class FlowStepWrapper extends BaseEntityWrapper<FlowStep, FlowStepVO>  {

	public static FlowStepWrapper build() {
		return new FlowStepWrapper();
 	}

	@Override
	public FlowStepVO entityVO(FlowStep flowStep) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null
		// copy.
		return Objects.requireNonNull(BeanUtil.copy(flowStep, FlowStepVO.class));
	}


}
