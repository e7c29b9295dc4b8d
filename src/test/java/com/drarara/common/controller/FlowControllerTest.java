/*
 * Drives the flow endpoints over HTTP: flows with numbered steps are submitted, paged, looked up
 * by category or id, toggled and renamed, and their steps and audit rows are created, listed and
 * removed. Each test builds its category from System.nanoTime and filters every query by it, so
 * rows left by other runs do not change the counts. The static flow builder is reused by
 * FlowV2ControllerTest, which adds a form id to the map. The removal test writes an application
 * row directly through JdbcTemplate so that one flow counts as in use.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Builds a flow request map with the keys the endpoints read, including the spelling
	 * "flowCatetory". Each role becomes one step named by its 1-based position, so flow("x", "c",
	 * "11", "12") yields "step 1" with role 11 and "step 2" with role 12. With no roles the map
	 * gets no stepList key at all, as the plain save below relies on.
	 */
	static Map<String, Object> flow(String name, String category, String... stepRoles) {
		Map<String, Object> flow = new HashMap<>();
		flow.put("flowName", name);
		flow.put("flowCatetory", category);
		if (stepRoles.length > 0) {
			Object[] steps = new Object[stepRoles.length];
			for (int i = 0; i < stepRoles.length; i++) {
				Map<String, Object> step = new HashMap<>();
				step.put("stepName", "step " + (i + 1));
				step.put("roleId", stepRoles[i]);
				steps[i] = step;
			}
			flow.put("stepList", Arrays.asList(steps));
		}
		return flow;
	}

	@Test
	void configureFlowsStepsAndAuditRows() throws Exception {
		// The remainder keeps the category to "t" plus at most eight digits. c2 is c1 plus "b", so
		// both flows carry c1 in their name and the queryKey search on c1 must find exactly two
		// records.
		String c1 = "t" + System.nanoTime() % 100000000, c2 = c1 + "b";
		assertTrue(post(admin(), "/flow/submit", flow("leave " + c1, c1, "11", "12")).get("success").asBoolean());
		assertTrue(post(admin(), "/flow/submit", flow("stay " + c1, c2, "13")).get("success").asBoolean());
		JsonNode page = get(admin(), "/flow/page", "queryKey", c1).get("data").get("records");
		assertEquals(2, page.size());
		// A lookup by category returns the flow's detail, including its id and enable flag; a
		// newly submitted flow starts enabled ("1").
		JsonNode detail = get(admin(), "/flow/detail", "flowCatetory", c1).get("data");
		String flowId = detail.get("id").asText();
		assertEquals("1", detail.get("isEnable").asText());
		assertEquals(1, get(admin(), "/flow/list", "flowCatetory", c2).get("data").get("total").asInt());

		Map<String, Object> change = new HashMap<>();
		change.put("id", flowId);
		change.put("isEnable", "0");
		// The same map is reused: first it disables the flow, then isEnable is removed so the
		// update sends only id and the new name.
		assertTrue(post(admin(), "/flow/changeEnable", change).get("success").asBoolean());
		change.put("flowName", "renamed " + c1);
		change.remove("isEnable");
		assertTrue(post(admin(), "/flow/update", change).get("success").asBoolean());
		detail = get(admin(), "/flow/detail", "id", flowId).get("data");
		// The update sent no isEnable, so the "0" set by changeEnable must survive it.
		assertEquals("0", detail.get("isEnable").asText());
		assertEquals("renamed " + c1, detail.get("flowName").asText());
		// A flow with no stepList can still be saved.
		assertTrue(post(admin(), "/flow/save", flow("plain " + c1, c1 + "c")).get("success").asBoolean());

		// steps and audit rows kept and returned
		Map<String, Object> step = new HashMap<>();
		step.put("flowId", flowId);
		step.put("stepName", "extra");
		// sortNum 9 sets this step apart from the two submitted steps, which is how the detail
		// query below finds it.
		step.put("sortNum", 9);
		assertTrue(post(admin(), "/flowstep/submit", step).get("success").asBoolean());
		// The two steps from the submission plus the extra one make three.
		assertEquals(3, get(admin(), "/flowstep/page", "flowId", flowId).get("data").get("total").asInt());
		String stepId = get(admin(), "/flowstep/detail", "flowId", flowId, "sortNum", "9").get("data").get("id").asText();
		// remove takes ids as a form parameter; after removal only the two submitted steps remain.
		assertTrue(postForm(admin(), "/flowstep/remove", "ids", stepId).get("success").asBoolean());
		assertEquals(2, get(admin(), "/flowstep/list", "flowId", flowId).get("data").get("total").asInt());

		Map<String, Object> audit = new HashMap<>();
		audit.put("applyId", flowId);
		// The audit row points at the first step of the flow re-read by id, so the page can report
		// that step's name.
		audit.put("stepId", detail.get("stepList").get(0).get("id").asText());
		audit.put("approvalStatus", "1");
		audit.put("remark", "ok " + c1);
		assertTrue(post(admin(), "/flowaudit/save", audit).get("success").asBoolean());
		JsonNode row = get(admin(), "/flowaudit/page", "applyId", flowId).get("data").get("records").get(0);
		// The audit page carries the name of the step the row refers to, here the first generated
		// name.
		assertEquals("step 1", row.get("stepName").asText());
		assertEquals("ok " + c1, get(admin(), "/flowaudit/detail", "id", row.get("id").asText()).get("data").get("remark").asText());
		assertTrue(postForm(admin(), "/flowaudit/remove", "ids", row.get("id").asText()).get("success").asBoolean());
		// After removal the list for this flow is empty.
		assertEquals(0, get(admin(), "/flowaudit/list", "applyId", flowId).get("data").get("total").asInt());
	}

	@Test
	void submitWithStepsStartsANewStepVersion() throws Exception {
		// A second submission with the same category replaces the step list rather than creating a
		// new flow.
		String c = "v" + System.nanoTime() % 100000000;
		post(admin(), "/flow/submit", flow("versioned", c, "21", "22"));
		post(admin(), "/flow/submit", flow("versioned", c, "23", "24", "25"));
		JsonNode detail = get(admin(), "/flow/detail", "flowCatetory", c).get("data");
		// Two submissions give stepVer 2. The detail holds only the three steps of the latest
		// version, numbered from sortNum 1, and isEnd is 1 only on the last step.
		assertEquals(2, detail.get("stepVer").asInt());
		JsonNode steps = detail.get("stepList");
		assertEquals(3, steps.size());
		assertEquals("23", steps.get(0).get("roleId").asText());
		assertEquals(1, steps.get(0).get("sortNum").asInt());
		assertEquals(0, steps.get(1).get("isEnd").asInt());
		assertEquals(1, steps.get(2).get("isEnd").asInt());
		// the steps of version 1 stay for the applications made under it
		assertEquals(5, get(admin(), "/flowstep/list", "flowId", detail.get("id").asText()).get("data").get("total").asInt());
	}

	@Test
	void removeKeepsAFlowThatHasApplications() throws Exception {
		// The category is an eight-digit number, 10000000 to 99999999. Appending "1" gives a
		// nine-digit category that differs from it.
		String c = String.valueOf(10000000 + System.nanoTime() % 90000000);
		post(admin(), "/flow/submit", flow("busy " + c, c, "31"));
		post(admin(), "/flow/submit", flow("idle " + c, c + "1", "31"));
		String busy = get(admin(), "/flow/detail", "flowCatetory", c).get("data").get("id").asText();
		String idle = get(admin(), "/flow/detail", "flowCatetory", c + "1").get("data").get("id").asText();
		// An application row with APPROVAL_STATUS '2' for the busy flow is what makes removal
		// refuse that flow.
		jdbc.update("insert into COMMON_FLOW_APPLY (ID, FLOW_ID, APPROVAL_STATUS, IS_DELETED) values (?, ?, '2', 0)", System.nanoTime(), busy);

		// Both ids are removed in one comma-separated call. The call still reports success, but
		// its message names the busy flow, and the query below shows that only the idle flow was
		// deleted.
		JsonNode removed = postForm(admin(), "/flow/remove", "ids", busy + "," + idle);
		assertTrue(removed.get("success").asBoolean());
		assertEquals("busy " + c + ",已有业务数据，不允许删除！", removed.get("msg").asText());
		List<Map<String, Object>> left = jdbc.queryForList("select ID from COMMON_FLOW where ID in (?, ?) and IS_DELETED = 0", busy, idle);
		assertEquals(1, left.size());
		assertEquals(busy, String.valueOf(left.get(0).get("ID")));
	}
}
