/*
 * Turns a flow entity into its view object by copying properties with matching names, and offers a
 * static factory.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.Flow;
import com.drarara.common.vo.FlowVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 流程表包装类,返回视图层所需的字段
 *
 */
public class FlowWrapper extends BaseEntityWrapper<Flow, FlowVO>  {

	/**
	 * Each call returns a new wrapper, and the wrapper holds no fields of its own.
	 */
	public static FlowWrapper build() {
		return new FlowWrapper();
 	}

	@Override
	public FlowVO entityVO(Flow flow) {
		return Objects.requireNonNull(BeanUtil.copy(flow, FlowVO.class));
	}


}
