/*
 * Stand-in for the drarara-dorm-stay service's flow endpoints (/dormflow/*), called by this service's
 * DormStayFeign: each kind of dormitory application is kept in the stand-in table of its business table
 * (FlowBusinessTable); the detail calls answer what was kept. Served because it is listed in
 * stubs/src/main/resources/META-INF/spring/...AutoConfiguration.imports; application.yml resolves
 * drarara-dorm-stay to this service's own address.
 */
package com.drarara.dormStay.controller;

import com.drarara.stub.FlowBusinessTable;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Map;

@RestController
@RequestMapping("/dormflow")
public class DormFlowController {

	private final FlowBusinessTable adjust, checkOut, outSchool, temporary, civilized, holidayStay, delayStay, checkIn, exemptInout, choose, register;

	public DormFlowController(JdbcTemplate jdbc) {
		adjust = new FlowBusinessTable(jdbc, "dorm_studentbed_adjustment");
		checkOut = new FlowBusinessTable(jdbc, "dorm_studentbed_checkout");
		outSchool = new FlowBusinessTable(jdbc, "dorm_student_out_school");
		temporary = new FlowBusinessTable(jdbc, "dorm_temporary_sleepover");
		civilized = new FlowBusinessTable(jdbc, "DORM_CIVILIZED");
		holidayStay = new FlowBusinessTable(jdbc, "DORM_HOLIDAY_STAY");
		delayStay = new FlowBusinessTable(jdbc, "DORM_DELAY_STAY");
		checkIn = new FlowBusinessTable(jdbc, "DORM_STUDENTBED_CHECKIN");
		exemptInout = new FlowBusinessTable(jdbc, "dorm_exempt_inout");
		choose = new FlowBusinessTable(jdbc, "dorm_choose");
		register = new FlowBusinessTable(jdbc, "dorm_register");
	}

	@PostMapping("/flowAdjust")
	public R<String> flowAdjust(@RequestBody Map<String, String> param) {
		return adjust.keep(param);
	}

	@GetMapping("/flowAdjustDetail")
	public R<Map<String, String>> flowAdjustDetail(@RequestParam("applyTableId") Long applyTableId) {
		return adjust.detail(applyTableId);
	}

	@PostMapping("/flowCheckOut")
	public R<String> flowCheckOut(@RequestBody Map<String, String> param) {
		return checkOut.keep(param);
	}

	@GetMapping("/flowCheckOutDetail")
	public R<Map<String, String>> flowCheckOutDetail(@RequestParam("applyTableId") Long applyTableId) {
		return checkOut.detail(applyTableId);
	}

	@PostMapping("/flowOutSchool")
	public R<String> flowOutSchool(@RequestBody Map<String, String> param) {
		return outSchool.keep(param);
	}

	@GetMapping("/flowOutSchoolDetail")
	public R<Map<String, String>> flowOutSchoolDetail(@RequestParam("applyTableId") Long applyTableId) {
		return outSchool.detail(applyTableId);
	}

	@PostMapping("/flowTemporary")
	public R<String> flowTemporary(@RequestBody Map<String, String> param) {
		return temporary.keep(param);
	}

	@GetMapping("/flowTemporaryDetail")
	public R<Map<String, String>> flowTemporaryDetail(@RequestParam("applyTableId") Long applyTableId) {
		return temporary.detail(applyTableId);
	}

	@PostMapping("/flowCivilized")
	public R<String> flowCivilized(@RequestBody Map<String, String> param) {
		return civilized.keep(param);
	}

	@GetMapping("/flowCivilizedDetail")
	public R<Map<String, String>> flowCivilizedDetail(@RequestParam("applyTableId") Long applyTableId) {
		return civilized.detail(applyTableId);
	}

	@PostMapping("/flowHolidayStay")
	public R<String> flowHolidayStay(@RequestBody Map<String, String> param) {
		return holidayStay.keep(param);
	}

	@GetMapping("/flowHolidayStayDetail")
	public R<Map<String, String>> flowHolidayStayDetail(@RequestParam("applyTableId") Long applyTableId) {
		return holidayStay.detail(applyTableId);
	}

	@PostMapping("/flowDelayStay")
	public R<String> flowDelayStay(@RequestBody Map<String, String> param) {
		return delayStay.keep(param);
	}

	@GetMapping("/flowDelayStayDetail")
	public R<Map<String, String>> flowDelayStayDetail(@RequestParam("applyTableId") Long applyTableId) {
		return delayStay.detail(applyTableId);
	}

	@PostMapping("/flowCheckIn")
	public R<String> flowCheckIn(@RequestBody Map<String, String> param) {
		return checkIn.keep(param);
	}

	@GetMapping("/flowCheckInDetail")
	public R<Map<String, String>> flowCheckInDetail(@RequestParam("applyTableId") Long applyTableId) {
		return checkIn.detail(applyTableId);
	}

	@PostMapping("/flowExemptInout")
	public R<String> flowExemptInout(@RequestBody Map<String, String> param) {
		return exemptInout.keep(param);
	}

	@GetMapping("/flowExemptInoutDetail")
	public R<Map<String, String>> flowExemptInoutDetail(@RequestParam("applyTableId") Long applyTableId) {
		return exemptInout.detail(applyTableId);
	}

	@PostMapping("/flowChoose")
	public R<String> flowChoose(@RequestBody Map<String, String> param) {
		return choose.keep(param);
	}

	@GetMapping("/flowChooseDetail")
	public R<Map<String, String>> flowChooseDetail(@RequestParam("applyTableId") Long applyTableId) {
		return choose.detail(applyTableId);
	}

	@PostMapping("/flowRegister")
	public R<String> flowRegister(@RequestBody Map<String, String> param) {
		return register.keep(param);
	}

	@GetMapping("/flowRegisterDetail")
	public R<Map<String, String>> flowRegisterDetail(@RequestParam("applyTableId") Long applyTableId) {
		return register.detail(applyTableId);
	}

	/** Check-in and intention check-in of the SXSF kind are kept with the check-ins (answered by flowCheckInDetail). */
	@PostMapping("/flowCheckInSXSF")
	public R<String> flowCheckInSXSF(@RequestBody Map<String, String> param) {
		return checkIn.keep(param);
	}

	@PostMapping("/flowIntentionCheckInSXSF")
	public R<String> flowIntentionCheckInSXSF(@RequestBody Map<String, String> param) {
		return checkIn.keep(param);
	}

	/** Kept with the adjustments (answered by flowAdjustDetail). */
	@PostMapping("/flowAdjustIntentionCheckInSXSF")
	public R<String> flowAdjustIntentionCheckInSXSF(@RequestBody Map<String, String> param) {
		return adjust.keep(param);
	}
}
