/*
 * Runs the v2 flow application endpoints, where flows are tied to forms instead of only
 * categories. Before each test a student, a collection form (type 2, tutor then manager) and a
 * green-channel form (type 1, tutor only) are inserted, with flows keyed to clock-derived roles.
 * Students apply with a flat field plus a dynamic field with child rows, and the data is stored as
 * a form record whose id is the application's table id. Tests cover approval to the end with sync
 * and export, role and step refusals, flow changes after applying, automatic passing, recall rules
 * and removal through the Feign client.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.drarara.common.feign.IFlowApplyV2Client;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowApplyV2ControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private IFlowApplyV2Client flowApplyV2Client;

	private long student;
	private String tutorRole, managerRole, collectForm, greenForm, stu, tutor, manager;

	/** A collection form (two steps: tutor, manager) and a green-channel form (one step: tutor) with their flows, and a student. */
	@BeforeEach
	void formsFlowsAndStudent() throws Exception {
		// n below 10^9 keeps each base range apart: role ids near 1.92 and 1.93 x 10^18, the
		// student above 6 x 10^9, the forms above 7 and 8 x 10^9.
		long n = System.nanoTime() % 1000000000L;
		tutorRole = String.valueOf(1920000000000000000L + n);
		managerRole = String.valueOf(1930000000000000000L + n);
		student = 6000000000L + n;
		collectForm = String.valueOf(7000000000L + n);
		greenForm = String.valueOf(8000000000L + n);
		jdbc.update("insert into base_student (id, student_no, student_name) values (?, ?, ?)", student, "S" + n, "student " + n);
		// The collection form's content is stored as given; getFormDetail later returns it
		// character for character.
		jdbc.update("insert into newstudent_form (id, form_name, form_type, form_content) values (?, ?, '2', ?)", collectForm, "collect " + n, "{\"fields\":[\"home\"]}");
		jdbc.update("insert into newstudent_form (id, form_name, form_type, form_content) values (?, ?, '1', ?)", greenForm, "green " + n, "{}");
		// The flow is bound to its form, and steps follow the role arguments in order.
		post(admin(), "/v2/flow/submit", FlowV2ControllerTest.flow("collect", "2", collectForm, tutorRole, managerRole));
		post(admin(), "/v2/flow/submit", FlowV2ControllerTest.flow("green", "1", greenForm, tutorRole));
		stu = token(student, "student", "1123598816738675202");
		tutor = token(student + 1, "tutor", tutorRole);
		manager = token(student + 2, "buliding_manager", "1," + managerRole);
	}

	/**
	 * The family field is of type dynamic, so its value lives in childDataList rows numbered by
	 * rowNum, not in dataValue.
	 */
	private JsonNode apply(String category, String formId) throws Exception {
		Map<String, Object> child = new HashMap<>();
		child.put("formField", "member");
		child.put("dataValue", "mother");
		child.put("rowNum", "1");
		Map<String, Object> family = new HashMap<>();
		family.put("formField", "family");
		family.put("fieldType", "dynamic");
		family.put("childDataList", Collections.singletonList(child));
		Map<String, Object> home = new HashMap<>();
		home.put("formField", "home");
		home.put("fieldType", "input");
		home.put("dataValue", "Hangzhou");
		Map<String, Object> applyMap = new HashMap<>();
		applyMap.put("dataList", Arrays.asList(home, family));
		Map<String, Object> apply = new HashMap<>();
		apply.put("formId", formId);
		apply.put("flowCatetory", category);
		apply.put("applyMap", applyMap);
		return post(stu, "/v2/flowapply/apply", apply);
	}

	/**
	 * Reads the student's own application status for one form.
	 */
	private String status(String formId) throws Exception {
		return get(stu, "/v2/flowapply/myApplyStatus", "formId", formId).get("data").get("approvalStatus").asText();
	}

	private JsonNode pending(String token) throws Exception {
		// queryFlag "0" lists what the token's roles still have to approve on the collection form;
		// the export below uses "1" for approved items.
		return get(token, "/v2/flowapply/page", "queryFlag", "0", "formId", collectForm).get("data").get("records");
	}

	private JsonNode approve(String token, JsonNode apply, String status) throws Exception {
		Map<String, Object> audit = new HashMap<>();
		audit.put("applyId", apply.get("id").asText());
		audit.put("stepId", apply.get("stepId").asText());
		audit.put("approvalStatus", status);
		return post(token, "/v2/flowapply/approve", audit);
	}

	@Test
	void applyWithFormDataAndApproveToTheEnd() throws Exception {
		assertTrue(apply("2", collectForm).get("success").asBoolean());
		// Status "2" while the application waits at its first step; it turns "1" once the last
		// step passes.
		assertEquals("2", status(collectForm));
		JsonNode apply = pending(tutor).get(0);
		String tableId = apply.get("applyTableId").asText();
		JsonNode detail = get(stu, "/v2/flowapply/getFormDetail", "formId", collectForm, "applyTableId", tableId, "flowCatetory", "2").get("data");
		assertEquals("{\"fields\":[\"home\"]}", detail.get("formContent").asText());
		// Data comes back in the order applied: home first, then family with its child row.
		assertEquals("Hangzhou", detail.get("dataList").get(0).get("dataValue").asText());
		assertEquals("mother", detail.get("dataList").get(1).get("childDataList").get(0).get("dataValue").asText());

		assertEquals("1", get(tutor, "/v2/flowapply/approveCount").get("data").get("pendingCount").asText());
		assertTrue(get(tutor, "/v2/flowapply/checkRole", "applyTableId", tableId).get("success").asBoolean());
		assertTrue(approve(tutor, apply, "1").get("success").asBoolean());
		// After the tutor's step the item leaves the tutor's pending list and shows up in the
		// manager's.
		assertEquals(0, pending(tutor).size());
		assertEquals(1, pending(manager).size());
		assertTrue(get(manager, "/v2/flowapply/checkRole", "applyTableId", tableId).get("success").asBoolean());
		Map<String, Object> batch = new HashMap<>();
		batch.put("ids", tableId);
		batch.put("approvalStatus", "1");
		// Batch approval in v2 takes form record ids and reports success and failure counts.
		assertEquals("1条信息审批成功，0条信息审批失败！", post(manager, "/v2/flowapply/batchApprove", batch).get("msg").asText());
		assertEquals("1", status(collectForm));
		// the end reaches drarara-newstudent (formdata sync)
		assertNotNull(jdbc.queryForObject("select sync_time from newstudent_form_record where id = ?", Object.class, Long.valueOf(tableId)));

		JsonNode log = get(stu, "/v2/flowapply/getApplyStepListByTableId", "applyTableId", tableId).get("data");
		// The log holds one more entry than the flow has steps, and the first has status 10.
		assertEquals(3, log.size());
		assertEquals("10", log.get(0).get("approvalStatus").asText());
		// The tutor's approved count rises to 1 after the tutor's step.
		assertEquals("1", get(tutor, "/v2/flowapply/approveCount").get("data").get("approvedCount").asText());

		MvcResult export = mvc.perform(MockMvcRequestBuilders.get("/v2/flowapply/exportData").param("queryFlag", "1")
			.header("blade-auth", tutor)).andReturn();
		assertEquals(200, export.getResponse().getStatus());
		assertTrue(export.getResponse().getContentType().startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
		assertTrue(export.getResponse().getContentAsByteArray().length > 0);
	}

	@Test
	void approvingNeedsTheStepsRoleAndTheCurrentStep() throws Exception {
		apply("2", collectForm);
		JsonNode apply = pending(tutor).get(0);
		// The current step belongs to the tutor, so the manager is refused both singly and in the
		// batch, where the failure is counted rather than stopping the call.
		assertEquals("无审核权限", approve(manager, apply, "1").get("msg").asText());
		assertEquals("无审核权限", get(manager, "/v2/flowapply/checkRole", "applyTableId", apply.get("applyTableId").asText()).get("msg").asText());
		Map<String, Object> batch = new HashMap<>();
		batch.put("ids", apply.get("applyTableId").asText());
		batch.put("approvalStatus", "1");
		assertEquals("0条信息审批成功，1条信息审批失败！", post(manager, "/v2/flowapply/batchApprove", batch).get("msg").asText());
		assertTrue(approve(tutor, apply, "1").get("success").asBoolean());
		assertEquals("该生已被其他管理员审批，为您自动跳过！", approve(tutor, apply, "1").get("msg").asText());
		// No flow is bound to this form id, which is formed by prefixing "1" to collectForm, so
		// applying is refused.
		assertEquals("缺少相关流程配置！", apply("2", "1" + collectForm).get("msg").asText());
	}

	@Test
	void approvingAfterTheFlowGotNewStepsAndStepsOfNoApplication() throws Exception {
		apply("2", collectForm);
		JsonNode apply = pending(tutor).get(0);
		Map<String, Object> flow = FlowV2ControllerTest.flow("collect", "2", collectForm, tutorRole, managerRole);
		// The application's flow is resubmitted through the v1 endpoint under its own id while the
		// application waits; approving still works afterwards.
		flow.put("id", jdbc.queryForObject("select FLOW_ID from COMMON_FLOW_APPLY where ID = ?", String.class, apply.get("id").asLong()));
		assertTrue(post(admin(), "/flow/submit", flow).get("success").asBoolean());
		assertTrue(approve(tutor, apply, "1").get("success").asBoolean());
		assertEquals(3, get(stu, "/v2/flowapply/getApplyStepListByTableId", "applyTableId", apply.get("applyTableId").asText()).get("data").size());
		// A table id with no application gets an empty list.
		assertEquals(0, get(stu, "/v2/flowapply/getApplyStepListByTableId", "applyTableId", "1").get("data").size());
	}

	@Test
	void anApplicationPassedAtTheStudentsStepIsNotApprovedAgain() throws Exception {
		// Prefixing "1" gives a form id apart from both forms made for this run.
		String form = "1" + greenForm;
		jdbc.update("insert into newstudent_form (id, form_name, form_type, form_content) values (?, ?, '1', ?)", form, "own " + form, "{}");
		post(admin(), "/v2/flow/submit", FlowV2ControllerTest.flow("own", "1", form, "1123598816738675201"));
		apply("1", form);
		// The application is found by its form and creator, and the aliases applyId and stepId
		// make the row usable as the approve request body.
		Map<String, Object> audit = jdbc.queryForMap("select a.ID applyId, a.STEP_ID stepId from COMMON_FLOW_APPLY a join COMMON_FLOW f on f.ID = a.FLOW_ID"
			+ " where f.FORM_ID = ? and a.CREATE_USER = ?", form, student);
		audit.put("approvalStatus", "99");
		// Approving with 99 is skipped, since the application already passed, and its status stays
		// 1.
		assertEquals("该生已被其他管理员审批，为您自动跳过！", post(token(student, "student", "1123598816738675201"), "/v2/flowapply/approve", audit).get("msg").asText());
		assertEquals("1", status(form));
	}

	@Test
	void onlyTheApplicantRecalls() throws Exception {
		apply("1", greenForm);
		// The table id is the student's newstudent_form_record row for the form.
		String tableId = jdbc.queryForObject("select id from newstudent_form_record where form_id = ? and student_id = ?", String.class, greenForm, student);
		// Only the applicant may recall; the tutor is refused.
		assertEquals("没有撤回权限！", get(tutor, "/v2/flowapply/recall", "applyTableId", tableId).get("msg").asText());
		assertTrue(get(stu, "/v2/flowapply/recall", "applyTableId", tableId).get("success").asBoolean());
		assertEquals("3", status(greenForm));
		JsonNode log = get(stu, "/v2/flowapply/getApplyStepListByTableId", "applyTableId", tableId).get("data");
		// Recall appends a log entry with status 3.
		assertEquals("3", log.get(log.size() - 1).get("approvalStatus").asText());
	}

	@Test
	void anApprovedApplicationIsNotRecalled() throws Exception {
		apply("1", greenForm);
		String tableId = jdbc.queryForObject("select id from newstudent_form_record where form_id = ? and student_id = ?", String.class, greenForm, student);
		Map<String, Object> batch = new HashMap<>();
		batch.put("ids", tableId);
		batch.put("approvalStatus", "1");
		// The green flow has only the tutor's step, so this batch ends it with status 1 and recall
		// is then refused.
		post(tutor, "/v2/flowapply/batchApprove", batch);
		assertEquals("当前状态不能撤回！", get(stu, "/v2/flowapply/recall", "applyTableId", tableId).get("msg").asText());
		assertEquals("1", status(greenForm));
	}

	@Test
	void removalByTableIdTakesTheApplicationAndItsAuditRows() throws Exception {
		apply("1", greenForm);
		Long tableId = jdbc.queryForObject("select id from newstudent_form_record where form_id = ? and student_id = ?", Long.class, greenForm, student);
		// Goes through the client bean, not HTTP, and answers true once the application and its
		// audit rows are soft-deleted.
		assertTrue(flowApplyV2Client.removeApplyByTableId(tableId).getData());
		assertEquals(0, jdbc.queryForObject("select count(*) from COMMON_FLOW_APPLY a join COMMON_FLOW_AUDIT au on au.APPLY_ID = a.ID"
			+ " where a.APPLY_TABLE_ID = ? and au.IS_DELETED = 0", Integer.class, tableId));
		assertEquals(0, jdbc.queryForObject("select count(*) from COMMON_FLOW_APPLY where APPLY_TABLE_ID = ? and IS_DELETED = 0", Integer.class, tableId));
		// the filled-in form stays at drarara-newstudent: shown as filled without an application
		assertEquals("11", status(greenForm));
		// A second removal with nothing left to remove still answers true.
		assertTrue(flowApplyV2Client.removeApplyByTableId(tableId).getData());
	}
}
