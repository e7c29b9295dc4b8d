/*
 * Stand-in for the drarara-stuwork-daily service's leave flow endpoints (/leaveandback/*), called by this
 * service's StuWorkDailyFeign: leaves and returns are kept in the stand-in table stuwork_dy_leave_and_back
 * (FlowBusinessTable). Served because it is listed in stubs/.../AutoConfiguration.imports; application.yml
 * resolves drarara-stuwork-daily to this service's own address.
 */
package com.drarara.stuwork.daily.controller;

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
@RequestMapping("/leaveandback")
public class LeaveAndBackController {

	private final FlowBusinessTable leaveAndBack;

	public LeaveAndBackController(JdbcTemplate jdbc) {
		leaveAndBack = new FlowBusinessTable(jdbc, "stuwork_dy_leave_and_back");
	}

	@PostMapping("/flowSimpleLeave")
	public R<String> flowSimpleLeave(@RequestBody Map<String, String> params) {
		return leaveAndBack.keep(params);
	}

	@PostMapping("/flowSimpleBack")
	public R<String> flowSimpleBack(@RequestBody Map<String, String> params) {
		return leaveAndBack.keep(params);
	}

	@GetMapping("/flowSimpleLeaveDetail")
	public R<Map<String, String>> flowSimpleLeaveDetail(@RequestParam("applyTableId") Long id) {
		return leaveAndBack.detail(id);
	}

	@GetMapping("/flowSimpleBackDetail")
	public R<Map<String, String>> flowSimpleBackDetail(@RequestParam("applyTableId") Long id) {
		return leaveAndBack.detail(id);
	}
}
