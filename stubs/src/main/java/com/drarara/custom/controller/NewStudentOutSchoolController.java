/*
 * Stand-in for the drarara-custom service's off-campus lodging flow endpoints (/newstudent/outschool/*),
 * called by this service's CustomFeign: applications are kept in the stand-in table
 * custom_newstudent_out_school (FlowBusinessTable). Served because it is listed in
 * stubs/.../AutoConfiguration.imports; application.yml resolves drarara-custom to this service's own address.
 */
package com.drarara.custom.controller;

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
@RequestMapping("/newstudent/outschool")
public class NewStudentOutSchoolController {

	private final FlowBusinessTable outSchool;

	public NewStudentOutSchoolController(JdbcTemplate jdbc) {
		outSchool = new FlowBusinessTable(jdbc, "custom_newstudent_out_school");
	}

	@PostMapping("/flowNewStudentOutSchool")
	public R<String> flowNewStudentOutSchool(@RequestBody Map<String, String> params) {
		return outSchool.keep(params);
	}

	@GetMapping("/flowNewstudentOutSchoolDetail")
	public R<Map<String, String>> flowNewstudentOutSchoolDetail(@RequestParam("applyTableId") Long id) {
		return outSchool.detail(id);
	}
}
