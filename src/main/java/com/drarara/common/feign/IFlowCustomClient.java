/*
 * Declares remote flow operations as an OpenFeign interface; Spring builds the HTTP proxy, so
 * callers invoke these methods and get deserialized responses. The path constants combine with
 * API_PREFIX, so changing the prefix moves all three endpoints.
 */
package com.drarara.common.feign;

import com.drarara.common.entity.Flow;
import com.drarara.common.vo.FlowApplyV2VO;

import java.util.List;
import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client resolved by the service name "drarara-custom"; each path below must match the
 * serving controller exactly, or calls fail with 404.
 */
@FeignClient("drarara-custom")
public interface IFlowCustomClient {

	String API_PREFIX = "/common-flow-client";

	String GET_CUSTOM_FLOW = API_PREFIX + "/get-custom-flow";
	String GET_APPLY_STATUS = API_PREFIX + "/get-apply-status";
	String GET_APPLY_ID = API_PREFIX + "/get-apply-id";

	@PostMapping(GET_CUSTOM_FLOW)
	R<Flow> getCustomFlow(@RequestBody FlowApplyV2VO flowApply);

	/**
	 * formId and userId go as query parameters, not a body, and the reply is a bare list rather
	 * than wrapped in R.
	 */
	@PostMapping(GET_APPLY_STATUS)
	public List<Map<String, String>> getApplyStatus(@RequestParam("formId") Long formId,
													@RequestParam("userId") Long userId);

	/**
	 * Sends the same body type as getCustomFlow but returns an unwrapped Long.
	 */
	@PostMapping(GET_APPLY_ID)
	public Long getApplyId(@RequestBody FlowApplyV2VO flowApply);
}
