package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 学工日常管理服务 - 工作流流程接口
 */
@FeignClient(contextId = "stuWorkDailyFeign", value = "drarara-stuwork-daily")
public interface StuWorkDailyFeign {


	/**
	 * 申请单据 - 简单离校
	 */
	@PostMapping("/leaveandback/flowSimpleLeave")
	R flowSimpleLeave(@RequestBody Map<String, String> params);

	/**
	 * 申请单据 - 简单返校
	 */
	@PostMapping("/leaveandback/flowSimpleBack")
	R flowSimpleBack(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 简单离校
	 */
	@GetMapping("/leaveandback/flowSimpleLeaveDetail")
	R<Map<String, String>> flowSimpleLeaveDetail(@RequestParam("applyTableId") Long id);

	/**
	 * 申请单据详情 - 简单返校
	 */
	@GetMapping("/leaveandback/flowSimpleBackDetail")
	R<Map<String, String>> flowSimpleBackDetail(@RequestParam("applyTableId") Long id);

}
