/*
 * Tests the form-bound flow endpoints under /v2/flow, where every flow carries a formId and
 * listing requires one. Each test uses nanoTime as its form id, so its flows are isolated from
 * other data. The tests cover listing by category and form, enabling, removal, and the refusal to
 * edit or remove a flow once an application row inserted through JdbcTemplate refers to it. They
 * also check that a newer flow for a form becomes the enabled one, and that editing steps raises
 * stepVer.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowV2ControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/** A flow of the category bound to the form, with a step for each role. */
	static Map<String, Object> flow(String name, String category, String formId, String... stepRoles) {
		Map<String, Object> flow = FlowControllerTest.flow(name, category, stepRoles);
		flow.put("formId", formId);
		return flow;
	}

	/**
	 * Returns the data of /v2/flow/list filtered by both category and form. Here that data is an
	 * array of flows with their step lists, unlike /flow/list, whose data carries a total.
	 */
	private JsonNode list(String category, String formId) throws Exception {
		return get(admin(), "/v2/flow/list", "flowCatetory", category, "formId", formId).get("data");
	}

	@Test
	void configureFormBoundFlows() throws Exception {
		// other is a second, distinct form id; the two flows also differ in category, "1" and "2".
		String form = String.valueOf(System.nanoTime()), other = form + "1";
		assertTrue(post(admin(), "/v2/flow/submit", flow("green " + form, "1", form, "31", "32")).get("success").asBoolean());
		assertTrue(post(admin(), "/v2/flow/submit", flow("collect " + form, "2", other, "33")).get("success").asBoolean());
		JsonNode flows = list("1", form);
		assertEquals(1, flows.size());
		assertEquals(2, flows.get(0).get("stepList").size());
		String id = flows.get(0).get("id").asText();
		JsonNode detail = get(admin(), "/v2/flow/detail", "formId", form).get("data");
		assertEquals(id, detail.get("id").asText());
		assertEquals("1", detail.get("isEnable").asText());
		// Steps keep their submitted order, so the second step carries the second role, 32.
		assertEquals("32", detail.get("stepList").get(1).get("roleId").asText());

		Map<String, Object> change = new HashMap<>();
		change.put("id", id);
		change.put("isEnable", "0");
		assertTrue(post(admin(), "/v2/flow/changeEnable", change).get("success").asBoolean());
		assertEquals("0", list("1", form).get(0).get("isEnable").asText());

		// Removing the only flow of the other form leaves its list empty.
		assertTrue(postForm(admin(), "/v2/flow/remove", "ids", list("2", other).get(0).get("id").asText()).get("success").asBoolean());
		assertEquals(0, list("2", other).size());
		// Listing without a formId is refused with this message.
		assertEquals("表单Id不能为空！", get(admin(), "/v2/flow/list", "flowCatetory", "1").get("msg").asText());
	}

	@Test
	void aFlowWithApplicationsIsNeitherChangedNorRemoved() throws Exception {
		String form = String.valueOf(System.nanoTime());
		post(admin(), "/v2/flow/submit", flow("busy " + form, "2", form, "31"));
		JsonNode busy = list("2", form).get(0);
		// The flow id is written as a number here, since the row refers to the flow by FLOW_ID.
		jdbc.update("insert into COMMON_FLOW_APPLY (ID, FLOW_ID, APPROVAL_STATUS, IS_DELETED) values (?, ?, '2', 0)", System.nanoTime(), busy.get("id").asLong());

		Map<String, Object> edit = flow("busy " + form, "2", form, "35");
		edit.put("id", busy.get("id").asText());
		// Resubmitting the busy flow with its id is refused because of the application row, and so
		// is its removal; the flow remains in the list.
		assertEquals("busy " + form + ",已有业务数据，不允许修改！", post(admin(), "/v2/flow/submit", edit).get("msg").asText());
		assertEquals("busy " + form + ",已有业务数据，不允许删除！", postForm(admin(), "/v2/flow/remove", "ids", busy.get("id").asText()).get("msg").asText());
		assertEquals(1, list("2", form).size());
	}

	@Test
	void aFormHasOneEnabledFlowAndEditedStepsReplaceTheOldOnes() throws Exception {
		String form = String.valueOf(System.nanoTime());
		post(admin(), "/v2/flow/submit", flow("first " + form, "2", form, "31"));
		post(admin(), "/v2/flow/submit", flow("second " + form, "2", form, "32"));
		JsonNode flows = list("2", form);
		// The newest flow for the form is listed first and is enabled, while the earlier one has
		// been disabled.
		assertEquals("second " + form, flows.get(0).get("flowName").asText());
		assertEquals("1", flows.get(0).get("isEnable").asText());
		assertEquals("0", flows.get(1).get("isEnable").asText());

		Map<String, Object> enable = new HashMap<>();
		enable.put("id", flows.get(1).get("id").asText());
		enable.put("isEnable", "1");
		// Enabling the older flow disables the newer one, so exactly one flow per form stays
		// enabled.
		post(admin(), "/v2/flow/changeEnable", enable);
		flows = list("2", form);
		assertEquals("0", flows.get(0).get("isEnable").asText());
		assertEquals("1", flows.get(1).get("isEnable").asText());

		// edited without stepVer: the new version follows the stored flow's
		Map<String, Object> edit = flow("first " + form, "2", form, "36", "37");
		edit.put("id", flows.get(1).get("id").asText());
		assertTrue(post(admin(), "/v2/flow/submit", edit).get("success").asBoolean());
		JsonNode detail = get(admin(), "/v2/flow/detail", "id", flows.get(1).get("id").asText()).get("data");
		// The stored flow was at version 1, so the edit yields version 2. Its two new steps
		// replace the single old step in the detail.
		assertEquals(2, detail.get("stepVer").asInt());
		assertEquals(2, detail.get("stepList").size());
		assertEquals("36", detail.get("stepList").get(0).get("roleId").asText());
	}
}
