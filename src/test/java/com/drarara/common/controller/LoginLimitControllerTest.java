/*
 * Checks the login-limit rule: an admin saves and edits it, and the rule then decides whether a
 * student is limited, asked through the caller's own token, the client endpoint, and the dorm
 * endpoint with a Base64 key. The JdbcTemplate works on the tables directly so that each test
 * starts with only the rule it submits enabled.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoginLimitControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Sets is_enable to '0' on every row of common_login_limit before building the map, so the
	 * rule posted next is the only enabled one. The map enables it ("1") over the given start and
	 * end times.
	 */
	private Map<String, Object> rule(String start, String end) {
		jdbcTemplate.update("update common_login_limit set is_enable = '0'");
		Map<String, Object> rule = new HashMap<>();
		rule.put("isEnable", "1");
		rule.put("startTime", start);
		rule.put("endTime", end);
		return rule;
	}

	@Test
	void submitRuleAndCheckTheCallerAgainstItsWindow() throws Exception {
		// This window ends on 2020-12-31, which is before the current time. The student asked
		// about below therefore falls outside it.
		assertTrue(post(admin(), "/loginlimit/submit", rule("2020-01-01 00:00:00", "2020-12-31 00:00:00")).get("success").asBoolean());
		JsonNode detail = get(admin(), "/loginlimit/detail").get("data");
		assertEquals("2020-12-31 00:00:00", detail.get("endTime").asText());
		assertTrue(get(admin(), "/loginlimit/page").get("data").get("total").asInt() > 0);

		// outside the window: limited, for the caller and through the client
		assertTrue(postForm(token(7101, "student"), "/loginlimit/isLimit").get("data").asBoolean());
		// The client endpoint takes no token and names the student only by the studentId
		// parameter.
		assertTrue(get(null, "/client/is-limit", "studentId", "7101").get("data").asBoolean());
		assertEquals(detail.get("id"), get(null, "/client/login-limit-detail").get("data").get("id"));

		// inside the window: not limited
		Map<String, Object> open = rule("2020-01-01 00:00:00", "2999-01-01 00:00:00");
		// rule() has just disabled this row as well. The update sends the row's id with isEnable
		// "1", which turns it back on with the window now running to 2999.
		open.put("id", detail.get("id").asText());
		assertTrue(post(admin(), "/loginlimit/update", open).get("success").asBoolean());
		assertFalse(postForm(token(7101, "student"), "/loginlimit/isLimit").get("data").asBoolean());
	}

	@Test
	void dormLimitReadsTheAccountFromTheKey() throws Exception {
		// Taking nanoTime modulo one billion keeps the id below 1,000,000,000 while varying it
		// between runs. The account "acc" plus that id is then unique.
		long id = System.nanoTime() % 1_000_000_000L;
		jdbcTemplate.update("insert into blade_user (id, tenant_id, account, name) values (?, '000000', ?, 'n')", id, "acc" + id);
		post(admin(), "/loginlimit/save", rule("2020-01-01 00:00:00", "2020-12-31 00:00:00"));
		// secureKey is the Base64 text of a JSON object whose loginName is the inserted account.
		// An account that exists under the 2020 rule is reported as limited.
		String key = Base64.getEncoder().encodeToString(("{\"loginName\":\"acc" + id + "\"}").getBytes(StandardCharsets.UTF_8));
		assertTrue(postForm(null, "/loginlimit/isDormLimit", "secureKey", key).get("data").asBoolean());

		// A loginName with no matching user row gets false, even though a rule is enabled.
		String unknown = Base64.getEncoder().encodeToString("{\"loginName\":\"nobody-here\"}".getBytes(StandardCharsets.UTF_8));
		assertFalse(postForm(null, "/loginlimit/isDormLimit", "secureKey", unknown).get("data").asBoolean());
	}
}
