/*
 * Stand-in for the drarara-custom service's project flow endpoints (/common-flow-client/*), called by this
 * service's IFlowCustomClient when the parameter COMMON_FLOW_IS_CUSTOM / IS_CUSTOM_FLOW is 1: the project's flow
 * of a form is the one bound to it in the stand-in table custom_flow_form (none, answered as success without data,
 * when the form has none); the id of an application it is asked for and its status are read from this service's
 * COMMON_FLOW_APPLY (the student's applications under that flow; for the id, the caller's as the forwarded token says).
 * Served because it is listed in stubs/.../AutoConfiguration.imports; application.yml resolves drarara-custom
 * to this service's own address.
 */
package com.drarara.custom.controller;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestController
@RequestMapping("/common-flow-client")
public class CommonFlowClientController {

	private final JdbcTemplate jdbc;

	public CommonFlowClientController(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
	}

	@PostMapping("/get-custom-flow")
	public R<Map<String, Object>> getCustomFlow(@RequestBody Map<String, Object> flowApply) {
		List<Map<String, Object>> flows = jdbc.queryForList("select f.ID as id, f.FLOW_NAME as flowName, f.FLOW_CATETORY as flowCatetory, f.STEP_VER as stepVer,"
			+ " f.IS_ENABLE as isEnable, f.FORM_ID as formId from custom_flow_form c join COMMON_FLOW f on f.ID = c.flow_id and f.IS_DELETED = 0"
			+ " where c.form_id = ?", flowApply.get("formId"));
		return R.data(flows.isEmpty() ? null : flows.get(0));
	}

	/** The statuses of the user's applications under the project's flow of the form, newest first. */
	@PostMapping("/get-apply-status")
	public List<Map<String, String>> getApplyStatus(@RequestParam("formId") Long formId, @RequestParam("userId") Long userId) {
		return jdbc.query("select a.APPROVAL_STATUS, case when exists (select 1 from COMMON_FLOW_REAPPLY ra where ra.APPLY_TABLE_ID = a.APPLY_TABLE_ID"
				+ " and ra.IS_DELETED = 0) then '1' else '0' end from custom_flow_form c join COMMON_FLOW_APPLY a on a.FLOW_ID = c.flow_id and a.IS_DELETED = 0"
				+ " where c.form_id = ? and a.CREATE_USER = ? order by a.CREATE_TIME desc, a.ID desc",
			(rs, i) -> {
				Map<String, String> row = new HashMap<>();
				row.put("APPROVALSTATUS", rs.getString(1));
				row.put("ISREAPPLY", rs.getString(2));
				return row;
			}, String.valueOf(formId), userId);
	}

	/** The id of the caller's application under the project's flow of the form; null when there is none. */
	@PostMapping("/get-apply-id")
	public Long getApplyId(@RequestBody Map<String, Object> flowApply) {
		List<Long> ids = jdbc.queryForList("select a.ID from custom_flow_form c join COMMON_FLOW_APPLY a on a.FLOW_ID = c.flow_id and a.IS_DELETED = 0"
			+ " where c.form_id = ? and a.CREATE_USER = ? order by a.CREATE_TIME desc, a.ID desc", Long.class, flowApply.get("formId"), AuthUtil.getUserId());
		return ids.isEmpty() ? null : ids.get(0);
	}
}
