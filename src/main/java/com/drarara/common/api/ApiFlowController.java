/*
 * Exposes one GET endpoint under /v1/api/app/flow that returns the pending-approval count. The
 * count comes entirely from the injected flow-apply service and is wrapped in the framework's R
 * response envelope.
 */
package com.drarara.common.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.service.IFlowApplyService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/api/app/flow")
@AllArgsConstructor
public class ApiFlowController {
	private static final Logger log = LoggerFactory.getLogger(ApiFlowController.class);
	/**
	 * Supplied through the Lombok-generated all-args constructor; it is the only collaborator the
	 * endpoint uses.
	 */
	private IFlowApplyService flowApplyService;

	/**
	 * 待办数量查询
	 */
	@ApiLog("待办数量")
	@GetMapping("/approveCount")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "待办数量", notes = "")
	public R<Integer> approveCount() {
		// No parameters are read, so whatever scoping the count has is decided inside
		// approveCount.
		return R.data(flowApplyService.approveCount());
	}

}
