/*
 * Declares the Flow definition service: save or update a flow, resolve the flow that applies to an
 * application, toggle its enabled state, and list flows.
 */
package com.drarara.common.service;

import com.drarara.common.entity.Flow;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowV2VO;
import com.drarara.common.vo.FlowVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IFlowV2Service extends BasicService<Flow> {

	R saveOrUpdateFlow(FlowVO flow);

	Flow queryRealFlow(FlowApplyVO formApply);

	R changeEnable(Flow flow);

	List<FlowV2VO> getFlowList(Flow flow);

}
