/*
 * Stand-in for the drarara-dorm-daily service's team leave flow endpoints (/teamleaveandback/*), called by
 * this service's DormDailyFeign: team leaves and returns are kept in the stand-in table
 * dorm_team_leave_and_back (FlowBusinessTable). Served because it is listed in
 * stubs/.../AutoConfiguration.imports; application.yml resolves drarara-dorm-daily to this service's own address.
 */
package com.drarara.dormDaily.controller;

import com.drarara.stub.FlowBusinessTable;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.Map;

@RestController
@RequestMapping("/teamleaveandback")
public class TeamLeaveAndBackController {

	private final FlowBusinessTable teamLeaveAndBack;

	public TeamLeaveAndBackController(JdbcTemplate jdbc) {
		teamLeaveAndBack = new FlowBusinessTable(jdbc, "dorm_team_leave_and_back");
	}

	@PostMapping("/flowTeamLeave")
	public R<String> flowTeamLeave(@RequestBody Map<String, String> params) {
		return teamLeaveAndBack.keep(params);
	}

	@PostMapping("/flowTeamBack")
	public R<String> flowTeamBack(@RequestBody Map<String, String> params) {
		return teamLeaveAndBack.keep(params);
	}
}
