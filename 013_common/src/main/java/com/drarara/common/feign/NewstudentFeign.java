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
 */
@FeignClient(
	contextId = "newstudentFeign",
	value = "drarara-newstudent"
)
public interface NewstudentFeign {
	/**
	 * 流程状态变更（审批）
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
