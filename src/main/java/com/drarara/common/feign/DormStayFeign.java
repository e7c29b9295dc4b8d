package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 宿舍获取流程数据Feign
 * Calls the drarara-dorm-stay service by its registered name; contextId keeps this client's bean
 * apart from other Feign clients that target the same service.
 * 住宿流程接口
 * Feign client for the service registered as drarara-dorm-stay. The contextId keeps this client's
 * bean and settings apart from any other client aimed at the same service. Each flow type comes as
 * a pair of calls. The POST call sends a string map as the JSON body and returns an untyped R, so
 * callers must read its data without type checks. The GET call takes the applyTableId query
 * parameter and returns the flow details as a string map. Paths are fixed relative to the remote
 * service. Renaming a path or a parameter here without changing the remote side breaks the call
 * when it runs, not when it compiles.
 **/
@FeignClient(contextId = "dormStayFeign", value = "drarara-dorm-stay")
public interface DormStayFeign {

	/**
	 * 调宿申请新增
	 *
	 * Each flow type pairs a POST that sends the apply data as a string map with a GET detail call
	 * keyed by applyTableId.
	 * 申请单据 - 调寝
	 * 宿舍调整流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowAdjust")
	R flowAdjust(@RequestBody Map<String, String> param);

	/**
	 * 调宿申请详情
	 *
	 * The detail result is a string map wrapped in R, so callers check the R status before reading
	 * the data.
	 * 申请单据详情 - 调寝
	 * 宿舍调整流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowAdjustDetail")
	R<Map<String, String>> flowAdjustDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 退宿申请新增
	 *
	 * The POST methods return a raw R, so no payload type is checked on the response.
	 * 申请单据 - 退寝
	 * 宿舍退宿流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowCheckOut")
	R flowCheckOut(@RequestBody Map<String, String> param);

	/**
	 * 退宿申请详情
	 *
	 * 申请单据详情 - 退寝
	 * 宿舍退宿流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowCheckOutDetail")
	R<Map<String, String>> flowCheckOutDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 离校登记新增
	 *
	 * 宿舍离校流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowOutSchool")
	R flowOutSchool(@RequestBody Map<String, String> param);

	/**
	 * 离校登记详情
	 *
	 * 宿舍离校流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowOutSchoolDetail")
	R<Map<String, String>> flowOutSchoolDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 离宿申请新增
	 *
	 * 申请单据 - 临时住宿申请
	 * 宿舍 临时留宿流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowTemporary")
	R flowTemporary(@RequestBody Map<String, String> param);

	/**
	 * 离宿申请详情
	 *
	 * 申请单据详情 - 临时住宿申请
	 * 宿舍 临时留宿流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowTemporaryDetail")
	R<Map<String, String>> flowTemporaryDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 文明寝室申请新增
	 *
	 * 申请单据 - 评先选优
	 * 宿舍文明寝室流程 新增寝室
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowCivilized")
	R flowCivilized(@RequestBody Map<String, String> param);

	/**
	 * 文明寝室申请详情
	 *
	 * 申请单据详情 - 评先选优
	 * 宿舍文明寝室流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowCivilizedDetail")
	R<Map<String, String>> flowCivilizedDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 假期留宿申请新增
	 *
	 * 申请单据 - 假期留宿
	 * 宿舍寒暑假留宿流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowHolidayStay")
	R flowHolidayStay(@RequestBody Map<String, String> param);

	/**
	 * 假期留宿申请详情
	 *
	 * 申请单据详情 - 假期留宿
	 * 宿舍寒暑假留宿流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowHolidayStayDetail")
	R<Map<String, String>> flowHolidayStayDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 晚归申请新增
	 *
	 * 宿舍延期留宿流程-生成审核流程
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowDelayStay")
	R flowDelayStay(@RequestBody Map<String, String> param);

	/**
	 * 晚归申请详情
	 *
	 * 宿舍延期留宿流程-查询流程明细信息
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowDelayStayDetail")
	R<Map<String, String>> flowDelayStayDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 入住申请新增
	 *
	 * Check-in follows the same POST and detail pattern; the request path must match the dorm-stay
	 * endpoint exactly or the call fails at runtime.
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowCheckIn")
	R flowCheckIn(@RequestBody Map<String, String> param);

	/**
	 * 入住申请详情
	 *
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowCheckInDetail")
	R<Map<String, String>> flowCheckInDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 免晚点名选课申请新增
	 *
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowExemptInout")
	R flowExemptInout(@RequestBody Map<String, String> param);

	/**
	 * 免晚点名选课申请详情
	 *
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowExemptInoutDetail")
	R<Map<String, String>> flowExemptInoutDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 遴选申请新增
	 *
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowChoose")
	R flowChoose(@RequestBody Map<String, String> param);

	/**
	 * 遴选申请详情
	 *
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowChooseDetail")
	R<Map<String, String>> flowChooseDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 进出访申请新增
	 *
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowInoutVisitor")
	R flowInoutVisitor(@RequestBody Map<String, String> param);

	/**
	 * 进出访申请详情
	 *
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowInoutVisitorDetail")
	R<Map<String, String>> flowInoutVisitorDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 报修申请新增
	 *
	 * @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowRegister")
	R flowRegister(@RequestBody Map<String, String> param);

	/**
	 * 报修申请详情
	 *
	 * @param applyTableId 流程id
	 */
	@GetMapping("/dormflow/flowRegisterDetail")
	R<Map<String, String>> flowRegisterDetail(@RequestParam("applyTableId") Long applyTableId);

	/**
	 * 入住申请新增（SXSF）
	 *  @param param 表单页面数据
	 */
	@PostMapping("/dormflow/flowCheckInSXSF")
	R flowCheckInSXSF(@RequestBody Map<String, String> param);

	 /**
	  *  意向入住申请（SXSF）
	  * @param param 表单页面数据
	  */
	 @PostMapping("/dormflow/flowIntentionCheckInSXSF")
	 R flowIntentionCheckInSXSF(@RequestBody Map<String, String> param);

	 /**
	  *  调整意向入住申请（SXSF）
	  * @param param 表单页面数据
	  */
	@PostMapping("/dormflow/flowAdjustIntentionCheckInSXSF")
	R flowAdjustIntentionCheckInSXSF(@RequestBody Map<String, String> param);
}
