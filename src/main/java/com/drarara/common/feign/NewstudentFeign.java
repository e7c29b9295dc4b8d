package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls resolve through service discovery under the name drarara-newstudent. The contextId keeps
 * this client's configuration apart from other Feign clients aimed at the same service.
 * Client for the drarara-newstudent service, used for green-channel approval flows.
 * 新生管理接口
 * Feign client for the drarara-newstudent service, with its own contextId. Like the dorm flows,
 * it pairs an untyped create call with a detail lookup keyed by applyTableId.
 */
@FeignClient(
	contextId = "newstudentFeign",
	value = "drarara-newstudent"
)
public interface NewstudentFeign {
	/**
	 * 流程状态变更（审批）
	 * Sends the green-channel apply data as a string map.
	 * 申请单据 - 绿色通道申请
	 * 绿色通道流程-生成审核流程
	 */
	@PostMapping("/greenchannel/flowGreenChannel")
	R flowGreenChannel(@RequestBody Map<String,String> dto);

	/**
	 * The V2 endpoint takes Object values, so nested or non-string fields can be sent. The V1
	 * endpoint above accepts only strings.
	 */
	@PostMapping("/v2/greenchannel/data/flowGreenChannel")
	R flowGreenChannelV2(@RequestBody Map<String,Object> dto);


	/**
	 * 通过业务id获取流程信息
	 * Unlike the dorm-stay detail calls, this one also needs userId as a request parameter.
	 * 申请单据详情 - 绿色通道申请
	 * 绿色通道流程-查询流程明细信息
	 */
	@GetMapping("/greenchannel/flowGreenChannelDetail")
	R<Map<String, String>> flowGreenChannelDetail(@RequestParam("applyTableId")Long applyTableId,@RequestParam("userId") Long userId);

	/**
	 * 审批状态审批
	 */
	@PostMapping("/formdata/flowFormData")
	R flowFormData(@RequestBody Map<String,Object> map);

	/**
	 * formData同步
	 */
	@GetMapping("/formdata/sync")
	void sync(@RequestParam("formId") Long formId, @RequestParam("studentId") Long studentId);

}
