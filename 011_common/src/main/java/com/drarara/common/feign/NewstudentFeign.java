package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for the drarara-newstudent service, with its own contextId. Like the dorm flows,
 * it pairs an untyped create call with a detail lookup keyed by applyTableId.
 */
@FeignClient(contextId = "newstudentFeign",
		value = "drarara-newstudent")
public interface NewstudentFeign {

	/**
	 * 绿色通道流程-生成审核流程
	 * @param param
	 * @return
	 */
	@PostMapping("/feign/gc/flowGreenChannel")
	R flowGreenChannel(@RequestBody  Map<String, String> param);

	/**
	 * 绿色通道流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/feign/gc/flowGreenChannelDetail")
	R<Map<String, String>> flowGreenChannelDetail(@RequestParam("applyTableId") Long applyTableId);
}
