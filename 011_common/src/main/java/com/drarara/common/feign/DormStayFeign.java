package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for the service registered as drarara-dorm-stay. The contextId keeps this client's
 * bean and settings apart from any other client aimed at the same service. Each flow type comes as
 * a pair of calls. The POST call sends a string map as the JSON body and returns an untyped R, so
 * callers must read its data without type checks. The GET call takes the applyTableId query
 * parameter and returns the flow details as a string map. Paths are fixed relative to the remote
 * service. Renaming a path or a parameter here without changing the remote side breaks the call
 * when it runs, not when it compiles.
 */
@FeignClient(contextId = "dormStayFeign",
		value = "drarara-dorm-stay")
public interface DormStayFeign {

	/**
	 * 宿舍调整流程-生成审核流程
	 *
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowAdjust")
	R flowAdjust(@RequestBody Map<String, String> param);

	/**
	 * 宿舍调整流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowAdjustDetail")
	R<Map<String, String>> flowAdjustDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 宿舍退宿流程-生成审核流程
	 *
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowCheckOut")
	R flowCheckOut(@RequestBody  Map<String, String> param);

	/**
	 * 宿舍退宿流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowCheckOutDetail")
	R<Map<String, String>> flowCheckOutDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 宿舍离校流程-生成审核流程
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowOutSchool")
	R flowOutSchool(@RequestBody Map<String,String> param);

	/**
	 * 宿舍离校流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowOutSchoolDetail")
	R<Map<String, String>> flowOutSchoolDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 宿舍 临时留宿流程-生成审核流程
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowTemporary")
	R flowTemporary(@RequestBody Map<String,String> param);

	/**
	 * 宿舍 临时留宿流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowTemporaryDetail")
	R<Map<String, String>> flowTemporaryDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 宿舍文明寝室流程 新增寝室
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowCivilized")
	R flowCivilized(@RequestBody Map<String,String> param);


	/**
	 * 宿舍文明寝室流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowCivilizedDetail")
	R<Map<String, String>> flowCivilizedDetail(@RequestParam("applyTableId") Long applyTableId);


	/**
	 * 宿舍寒暑假留宿流程-生成审核流程
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowHolidayStay")
	R flowHolidayStay(@RequestBody Map<String,String> param);

	/**
	 * 宿舍寒暑假留宿流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowHolidayStayDetail")
	R<Map<String, String>> flowHolidayStayDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 宿舍延期留宿流程-生成审核流程
	 * @param param
	 * @return
	 */
	@PostMapping("/dormflow/flowDelayStay")
	R flowDelayStay(@RequestBody Map<String,String> param);

	/**
	 * 宿舍延期留宿流程-查询流程明细信息
	 *
	 * @param applyTableId
	 * @return
	 */
	@GetMapping("/dormflow/flowDelayStayDetail")
	R<Map<String, String>> flowDelayStayDetail(@RequestParam("applyTableId") Long applyTableId);
}
