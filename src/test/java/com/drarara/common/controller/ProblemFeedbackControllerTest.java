/*
 * Covers problem feedback from the app side under student tokens and from the admin side. App
 * saves take account, user id and name from the token, and start unsolved and unconfirmed whatever
 * the body says. Admin pages and lists filter by account, flag and phone number and add the tenant
 * name. A user can confirm or read only their own feedback.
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
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProblemFeedbackControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Only type and phone are set. The tests make each phone unique by appending the user id so
	 * they can find the saved row.
	 */
	private Map<String, Object> feedback(String type, String phone) {
		Map<String, Object> feedback = new HashMap<>();
		feedback.put("feedbackType", type);
		feedback.put("phoneNumber", phone);
		return feedback;
	}

	@Test
	void userSavesListsAndConfirmsAdminRepliesAndRemoves() throws Exception {
		// INSERT IGNORE leaves an existing tenant row unchanged. The name actually stored is then
		// read back for the tenantName checks.
		jdbc.update("INSERT IGNORE INTO blade_tenant (tenant_id, tenant_name) VALUES ('000000', 'Default tenant')");
		String tenantName = jdbc.queryForObject("SELECT tenant_name FROM blade_tenant WHERE tenant_id = '000000'", String.class);
		long userId = System.nanoTime();
		String user = token(userId, "student");
		assertTrue(post(user, "/v1/api/app/problemfeedback/save", feedback("app", "130" + userId)).get("success").asBoolean());
		assertTrue(post(user, "/v1/api/app/problemfeedback/save", feedback("web", "131" + userId)).get("success").asBoolean());

		JsonNode mine = get(user, "/v1/api/app/problemfeedback/list", "current", "1", "size", "10").get("data").get("records");
		assertEquals(2, mine.size());
		String id = mine.get(0).get("id").asText();
		// The token for userId gives the account "user" plus that id, as the later checks on
		// account also rely on.
		assertEquals("user" + userId, get(user, "/v1/api/app/problemfeedback/detail", "id", id).get("data").get("account").asText());
		// another user neither confirms nor reads it
		String other = token(userId + 1, "student");
		// Another student can neither confirm this feedback nor see its account in the detail.
		assertFalse(get(other, "/v1/api/app/problemfeedback/update", "flag", "1", "id", id).get("success").asBoolean());
		assertFalse(get(other, "/v1/api/app/problemfeedback/detail", "id", id).get("data").has("account"));
		// The owner's update with flag "1" marks it confirmed.
		assertTrue(get(user, "/v1/api/app/problemfeedback/update", "flag", "1", "id", id).get("success").asBoolean());
		assertEquals("1", get(user, "/v1/api/app/problemfeedback/detail", "id", id).get("data").get("flag").asText());

		JsonNode page = get(admin(), "/problemfeedback/page", "account", "user" + userId).get("data").get("records");
		assertEquals(2, page.size());
		assertEquals(tenantName, page.get(0).get("tenantName").asText());
		// Filtering by flag "1" leaves only the confirmed one of the two.
		JsonNode list = get(admin(), "/problemfeedback/list", "account", "user" + userId, "flag", "1").get("data").get("records");
		assertEquals(1, list.size());
		assertEquals(tenantName, list.get(0).get("tenantName").asText());

		Map<String, Object> reply = new HashMap<>();
		reply.put("id", id);
		reply.put("solveStatus", "1");
		// Admin submit with the id records the reply as solveStatus "1".
		assertTrue(post(admin(), "/problemfeedback/submit", reply).get("success").asBoolean());
		assertEquals("1", get(admin(), "/problemfeedback/detail", "id", id).get("data").get("solveStatus").asText());

		assertTrue(postForm(admin(), "/problemfeedback/remove", "ids", id).get("success").asBoolean());
		// After the removal, one of the user's two feedbacks remains.
		assertEquals(1, get(admin(), "/problemfeedback/list", "account", "user" + userId).get("data").get("records").size());
	}

	@Test
	void appSaveTakesTheUserFromTheTokenAndStartsUnsolved() throws Exception {
		long userId = System.nanoTime();
		// The account, userId, name, solveStatus and flag sent here are all replaced on save.
		Map<String, Object> forged = feedback("app", "132" + userId);
		forged.put("account", "someone-else");
		forged.put("userId", "42");
		forged.put("name", "Someone Else");
		forged.put("solveStatus", "1");
		forged.put("flag", "1");
		post(token(userId, "student"), "/v1/api/app/problemfeedback/save", forged);

		JsonNode saved = get(admin(), "/problemfeedback/list", "phoneNumber", "132" + userId).get("data").get("records").get(0);
		// Account, user id and name come from the token: "user", the id itself, and "name"
		// followed by the id.
		assertEquals("user" + userId, saved.get("account").asText());
		assertEquals(String.valueOf(userId), saved.get("userId").asText());
		assertEquals("name" + userId, saved.get("name").asText());
		// Both status fields start at "0" despite the "1" sent.
		assertEquals("0", saved.get("solveStatus").asText());
		assertEquals("0", saved.get("flag").asText());

		// a new feedback through the admin's submit also starts unsolved
		Map<String, Object> submitted = feedback("web", "133" + userId);
		submitted.put("solveStatus", "1");
		post(admin(), "/problemfeedback/submit", submitted);
		// A new feedback sent without an id is also forced to solveStatus "0" through admin
		// submit.
		assertEquals("0", get(admin(), "/problemfeedback/page", "phoneNumber", "133" + userId).get("data").get("records").get(0).get("solveStatus").asText());

		// without a signed-in user the app list is refused by the controller itself
		assertEquals("获取当前用户失败", get(null, "/v1/api/app/problemfeedback/list").get("msg").asText());
	}
}
