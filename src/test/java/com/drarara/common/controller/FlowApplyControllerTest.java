/*
 * Runs the flow application endpoints with flows built per run. Each test first gets a student row
 * and flows for categories 20 (tutor then manager) and 31 (tutor only), keyed to role ids derived
 * from the clock, plus tokens for student, tutor and manager. Helpers apply as the student, read
 * back the student's newest-listed record of a category and approve a record's current step. Tests
 * follow an application to the end, through refusals on role and step, automatic passing, a
 * voucher check, recall and removal, and check the status copied into each category's business
 * table.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowApplyControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Shared by the helpers and reset before each test, so no test sees another's tokens.
	 */
	private long student;
	private String tutorRole, managerRole, stu, tutor, manager;

	/** Flows of categories 20 (two steps) and 31 (one step) with this run's roles, and a student of this run. */
	@BeforeEach
	void flowsAndStudent() throws Exception {
		// n stays below 10^9, so adding it to the large bases gives role ids unique per run that
		// cannot reach fixed role ids such as 1123598816738675202; for n = 123 the tutor role is
		// "1900000000000000123".
		long n = System.nanoTime() % 1000000000L;
		tutorRole = String.valueOf(1900000000000000000L + n);
		managerRole = String.valueOf(1910000000000000000L + n);
		student = 5000000000L + n;
		jdbc.update("insert into base_student (id, student_no, student_name) values (?, ?, ?)", student, "S" + n, "student " + n);
		// Steps follow the order of the role arguments: tutorRole first, then managerRole.
		post(admin(), "/flow/submit", FlowControllerTest.flow("adjust", "20", tutorRole, managerRole));
		post(admin(), "/flow/submit", FlowControllerTest.flow("leave", "31", tutorRole));
		// The student token carries role 1123598816738675202, which is not the role of any step in
		// these flows.
		stu = token(student, "student", "1123598816738675202");
		tutor = token(student + 1, "tutor", tutorRole);
		// The manager token holds a comma-joined role list, so step matching has to find
		// managerRole among several roles.
		manager = token(student + 2, "buliding_manager", "1," + managerRole);
	}

	private JsonNode apply(String category, String reason) throws Exception {
		Map<String, Object> apply = new HashMap<>();
		// The key is spelled flowCatetory because that is the property the endpoint reads.
		apply.put("flowCatetory", category);
		Map<String, String> data = new HashMap<>();
		data.put("reason", reason);
		apply.put("applyMap", data);
		return post(stu, "/flowapply/apply", apply);
	}

	/**
	 * Takes record 0 of the student's page for one category; tests keep to one open application
	 * per category when they use it.
	 */
	private JsonNode mine(String category) throws Exception {
		return get(stu, "/flowapply/stuPage", "flowCatetory", category).get("data").get("records").get(0);
	}

	private JsonNode approve(String token, JsonNode apply, String status) throws Exception {
		return approve(token, apply, status, null);
	}

	private JsonNode approve(String token, JsonNode apply, String status, String remark) throws Exception {
		Map<String, Object> audit = new HashMap<>();
		// The application id and its current stepId go back to the endpoint, so an approval made
		// with an old stepId hits a step that has already passed.
		audit.put("applyId", apply.get("id").asText());
		audit.put("stepId", apply.get("stepId").asText());
		audit.put("approvalStatus", status);
		audit.put("remark", remark);
		return post(token, "/flowapply/approve", audit);
	}

	@Test
	void applyApproveToTheEndAndTheStandInGetsIt() throws Exception {
		assertTrue(apply("20", "too loud").get("success").asBoolean());
		assertTrue(apply("31", "home").get("success").asBoolean());
		assertEquals(2, get(stu, "/flowapply/stuPage").get("data").get("total").asInt());
		JsonNode adjust = mine("20"), leave = mine("31");
		assertEquals("too loud", get(stu, "/flowapply/detail", "applyId", adjust.get("id").asText()).get("data").get("applyMap").get("reason").asText());
		assertEquals(adjust.get("id"), get(stu, "/flowapply/detailByTableId", "tableId", adjust.get("applyTableId").asText()).get("data").get("id"));

		// The tutor role is the first step of both flows, so both applications wait for the tutor,
		// and approveCount agrees with the page total.
		assertEquals(2, get(tutor, "/flowapply/approvePage").get("data").get("total").asInt());
		assertEquals(2, get(tutor, "/v1/api/app/flow/approveCount").get("data").asInt());
		assertTrue(get(tutor, "/flowapply/checkRole", "id", adjust.get("applyTableId").asText()).get("success").asBoolean());

		// adjustment: tutor, then the building manager ends it
		assertTrue(approve(tutor, adjust, "1").get("success").asBoolean());
		// After the tutor's step only the adjustment waits for the manager; the leave flow has no
		// manager step.
		assertEquals(1, get(manager, "/flowapply/approvePage").get("data").get("total").asInt());
		assertTrue(get(manager, "/flowapply/checkRole", "id", adjust.get("applyTableId").asText()).get("success").asBoolean());
		Map<String, Object> batch = new HashMap<>();
		// batchPcApprove takes application ids, while batchApprove below takes business table ids;
		// each answers with success and failure counts.
		batch.put("ids", adjust.get("id").asText());
		batch.put("approvalStatus", "1");
		assertEquals("1条信息审批成功，0条信息审批失败！", post(manager, "/flowapply/batchPcApprove", batch).get("msg").asText());
		// leave: one step, approved by its table id
		batch.put("ids", leave.get("applyTableId").asText());
		assertEquals("1条信息审批成功，0条信息审批失败！", post(tutor, "/flowapply/batchApprove", batch).get("msg").asText());

		// Status "1" marks an application whose last step passed.
		assertEquals("1", mine("20").get("approvalStatus").asText());
		assertEquals("1", mine("31").get("approvalStatus").asText());
		// The final status and the JSON of the applied data are copied into the category's own
		// table.
		Map<String, Object> kept = jdbc.queryForMap("select approval_status, apply_data from dorm_studentbed_adjustment where id = ?", adjust.get("applyTableId").asLong());
		assertEquals("1", kept.get("approval_status"));
		assertTrue(kept.get("apply_data").toString().contains("too loud"));
		assertEquals("1", jdbc.queryForObject("select approval_status from stuwork_dy_leave_and_back where id = ?", String.class, leave.get("applyTableId").asLong()));

		JsonNode steps = get(stu, "/flowapply/getApplyStepList", "applyId", adjust.get("id").asText()).get("data");
		// One entry per step of the two-step flow; the second step was approved with status 1.
		assertEquals(2, steps.size());
		assertEquals("1", steps.get(1).get("approvalStatus").asText());
		assertEquals(2, get(stu, "/flowapply/getApplyStepListByTableId", "tableId", adjust.get("applyTableId").asText()).get("data").size());
		// At least 1, because applications left by earlier runs also match category 20.
		assertTrue(get(admin(), "/flowapply/flowPage", "flowCatetory", "20").get("data").get("total").asInt() >= 1);

		MvcResult export = mvc.perform(MockMvcRequestBuilders.post("/flowapply/FlowApplyExport").header("blade-auth", admin())).andReturn();
		assertEquals(200, export.getResponse().getStatus());
		assertTrue(export.getResponse().getContentType().startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
		assertTrue(export.getResponse().getContentAsByteArray().length > 0);
	}

	@Test
	void applyingIsRefusedWithoutAFlowAndWhileUnderReview() throws Exception {
		// No flow exists for category 88.
		assertEquals("缺少相关流程配置！", apply("88", "no flow").get("msg").asText());
		assertTrue(apply("31", "first").get("success").asBoolean());
		// While the first leave is under review a second application of the same category is
		// refused.
		assertEquals("有审核中或被驳回的流程！", apply("31", "again").get("msg").asText());
	}

	@Test
	void approvingNeedsTheStepsRoleAndTheCurrentStep() throws Exception {
		apply("20", "role check");
		JsonNode adjust = mine("20");
		// The manager's role belongs to the second step, not the current one, so both approve and
		// checkRole refuse.
		assertEquals("无审批权限！", approve(manager, adjust, "1").get("msg").asText());
		assertEquals("无审核权限", get(manager, "/flowapply/checkRole", "id", adjust.get("applyTableId").asText()).get("msg").asText());
		assertTrue(approve(tutor, adjust, "1").get("success").asBoolean());
		// The step the old record points to has passed, so a repeat approval is skipped with a
		// message instead of failing.
		assertEquals("该生已被其他管理员审批，为您自动跳过！", approve(tutor, adjust, "1").get("msg").asText());
		// A token with an empty role id gets the role lookup failure.
		assertEquals("角色获取失败", get(token(student + 3, "nobody", ""), "/flowapply/approvePage").get("msg").asText());
	}

	@Test
	void anApplicationPassedAtTheStudentsStepIsNotApprovedAgain() throws Exception {
		// Resubmitting category 31 moves its one step to role 1123598816738675201; the application
		// below is already at status 1 right after applying.
		post(admin(), "/flow/submit", FlowControllerTest.flow("leave", "31", "1123598816738675201"));
		assertTrue(apply("31", "passes").get("success").asBoolean());
		JsonNode leave = mine("31");
		assertEquals("1", leave.get("approvalStatus").asText());
		String holder = token(student, "student", "1123598816738675201");
		// Approving with 99 as a holder of that role is skipped, and the status stays 1.
		assertEquals("该生已被其他管理员审批，为您自动跳过！", approve(holder, leave, "99").get("msg").asText());
		assertEquals("1", mine("31").get("approvalStatus").asText());
	}

	@Test
	void stepListsOfAnApplicationWithoutAStep() throws Exception {
		// The flow id and stepVer are enough to save an application that has no step id.
		JsonNode flow = get(admin(), "/flow/detail", "flowCatetory", "31").get("data");
		Map<String, Object> apply = new HashMap<>();
		apply.put("flowId", flow.get("id").asText());
		apply.put("stepVer", flow.get("stepVer").asText());
		apply.put("applyTableId", String.valueOf(student));
		// The student id is reused as applyTableId only as a key unique to this run, so the lookup
		// below finds this row.
		post(admin(), "/flowapply/save", apply);
		String id = jdbc.queryForObject("select ID from COMMON_FLOW_APPLY where APPLY_TABLE_ID = ?", String.class, student);
		// The list still shows the flow's single step although the application never reached one.
		assertEquals(1, get(admin(), "/flowapply/getApplyStepList", "applyId", id).get("data").size());
		assertEquals(1, get(admin(), "/flowapply/getApplyStepListByTableId", "tableId", String.valueOf(student)).get("data").size());
	}

	@Test
	void checkInAtTheStudentsStepNeedsAVoucherAndTeamLeaveIsRemoved() throws Exception {
		// Category 101's step uses role 1169820295704428546, which this student's token also
		// carries, so the student can act at that step.
		post(admin(), "/flow/submit", FlowControllerTest.flow("check in", "101", "1169820295704428546"));
		post(admin(), "/flow/submit", FlowControllerTest.flow("team leave", "33", tutorRole));
		apply("101", "pay");
		apply("33", "team");
		String payer = token(student, "student", "1169820295704428546");
		JsonNode checkIn = mine("101");
		// Approving check-in without a remark is refused; the voucher travels in the remark.
		assertEquals("请上传申请人缴费凭证！", approve(payer, checkIn, "1").get("msg").asText());
		assertTrue(approve(payer, checkIn, "1", "voucher.png").get("success").asBoolean());
		// category 33 has no business table to mark
		assertTrue(postForm(admin(), "/flowapply/remove", "ids", mine("33").get("id").asText()).get("success").asBoolean());
	}

	@Test
	void recallWithdrawsTheApplicationAtTheStandInToo() throws Exception {
		apply("31", "recall me");
		JsonNode leave = mine("31");
		// Recall goes by business table id and sets status 3 on both the application and its
		// business row.
		assertTrue(get(stu, "/flowapply/recall", "tableId", leave.get("applyTableId").asText()).get("success").asBoolean());
		assertEquals("3", mine("31").get("approvalStatus").asText());
		assertEquals("3", jdbc.queryForObject("select approval_status from stuwork_dy_leave_and_back where id = ?", String.class, leave.get("applyTableId").asLong()));
		// A recalled application no longer waits for the tutor.
		assertEquals(0, get(tutor, "/flowapply/approvePage").get("data").get("total").asInt());
		// refused: the tutor refuses a new one
		apply("31", "refuse me");
		// Status 99 is a refusal, and it is stored as the application status.
		assertTrue(approve(tutor, mine("31"), "99").get("success").asBoolean());
		assertEquals("99", mine("31").get("approvalStatus").asText());
	}

	@Test
	void recallFailsWhenTheStandInRefuses() throws Exception {
		apply("31", "gone");
		String tableId = mine("31").get("applyTableId").asText();
		// Soft-deleting the business row makes the recall fail with a not-found message.
		jdbc.update("update stuwork_dy_leave_and_back set is_deleted = 1 where id = ?", Long.valueOf(tableId));
		JsonNode recall = get(stu, "/flowapply/recall", "tableId", tableId);
		assertEquals("申请数据不存在", recall.get("msg").asText());
		assertFalse(recall.get("success").asBoolean());
	}
}
