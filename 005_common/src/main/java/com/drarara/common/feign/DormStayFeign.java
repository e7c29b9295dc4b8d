package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 住宿流程接口
 */
@FeignClient(contextId = "dormStayFeign", value = "drarara-dorm-stay")
public interface DormStayFeign {

	/**
	 * 申请单据 - 调寝
	 */
	@PostMapping("/dormflow/flowAdjust")
	R flowAdjust(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 调寝
	 */
	@GetMapping("/dormflow/flowAdjustDetail")
	R<Map<String, String>> flowAdjustDetail(@RequestParam("applyTableId") Long id);


	/**
	 * 申请单据 - 退寝
	 */
	@PostMapping("/dormflow/flowCheckOut")
	R flowCheckOut(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 退寝
	 */
	@GetMapping("/dormflow/flowCheckOutDetail")
	R<Map<String, String>> flowCheckOutDetail(@RequestParam("applyTableId") Long id);

	/**
	 * 申请单据 - 校外住宿申请
	 */
	@PostMapping("/dormflow/flowOutSchool")
	R flowOutSchool(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 校外住宿申请
	 */
	@GetMapping("/dormflow/flowOutSchoolDetail")
	R<Map<String, String>> flowOutSchoolDetail(@RequestParam("applyTableId") Long id);

	/**
	 * 申请单据 - 临时住宿申请
	 */
	@PostMapping("/dormflow/flowTemporary")
	R flowTemporary(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 临时住宿申请
	 */
	@GetMapping("/dormflow/flowTemporaryDetail")
	R<Map<String, String>> flowTemporaryDetail(@RequestParam("applyTableId") Long id);


	/**
	 * 申请单据 - 评先选优
	 */
	@PostMapping("/dormflow/flowCivilized")
	R flowCivilized(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 评先选优
	 */
	@GetMapping("/dormflow/flowCivilizedDetail")
	R<Map<String, String>> flowCivilizedDetail(@RequestParam("applyTableId") Long id);


	/**
	 * 申请单据 - 假期留宿
	 */
	@PostMapping("/dormflow/flowHolidayStay")
	R flowHolidayStay(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 假期留宿
	 */
	@GetMapping("/dormflow/flowHolidayStayDetail")
	R<Map<String, String>> flowHolidayStayDetail(@RequestParam("applyTableId") Long id);


}
