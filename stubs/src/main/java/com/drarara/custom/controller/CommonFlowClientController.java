/*
 * Stand-in for the drarara-custom service's project flow endpoints (/common-flow-client/*), called by this
 * service's IFlowCustomClient when the parameter COMMON_FLOW_IS_CUSTOM / IS_CUSTOM_FLOW is 1: the project's flow
 * of a form is the one bound to it in the stand-in table custom_flow_form; each application it is asked an id
 * for is kept in custom_flow_apply (form, user), and its status is read from this service's COMMON_FLOW_APPLY.
 * Served because it is listed in stubs/.../AutoConfiguration.imports; application.yml resolves drarara-custom
 * to this service's own address.
 */
package com.drarara.custom.controller;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
		return flows.isEmpty() ? R.fail("项目未定制该表单的流程") : R.data(flows.get(0));
	}

	@PostMapping("/get-apply-status")
	public List<Map<String, String>> getApplyStatus(@RequestParam("formId") Long formId, @RequestParam("userId") Long userId) {
		return jdbc.query("select a.APPROVAL_STATUS from custom_flow_apply c join COMMON_FLOW_APPLY a on a.ID = c.id and a.IS_DELETED = 0"
				+ " where c.form_id = ? and c.user_id = ? order by c.create_time desc",
			(rs, i) -> {
				Map<String, String> row = new HashMap<>();
				row.put("APPROVALSTATUS", rs.getString(1));
				row.put("ISREAPPLY", "0");
				return row;
			}, formId, userId);
	}

	/** The id of the caller's application of the form: the one kept before, or a new one. */
	@PostMapping("/get-apply-id")
	public Long getApplyId(@RequestBody Map<String, Object> flowApply) {
		Long userId = AuthUtil.getUserId();
		List<Long> ids = jdbc.queryForList("select id from custom_flow_apply where form_id = ? and user_id = ?", Long.class, flowApply.get("formId"), userId);
		if (!ids.isEmpty()) {
			return ids.get(0);
		}
		long id = IdWorker.getId();
		jdbc.update("insert into custom_flow_apply (id, form_id, user_id, create_time) values (?, ?, ?, now())", id, flowApply.get("formId"), userId);
		return id;
	}
}
