/*
 * Exercises the v2 service catalog as an admin and as user tokens from the ServiceTest base:
 * submitting services with scopes, paging, details, scope grants, opening per terminal, the
 * user-facing lists, precondition checks and removal. Each test builds its names, systems and
 * roles from System.nanoTime, so tests sharing one database do not see each other's rows. The
 * private helpers only build request bodies, and idOf recovers an id by reading the page back.
 * Some tests read or write tables through JdbcTemplate, either to check role grants or to set a
 * precondition model that no endpoint called here sets.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServiceControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * scopeName is derived from the code, so later assertions compare scopeCode, which the test
	 * controls exactly.
	 */
	private Map<String, Object> scope(String code) {
		Map<String, Object> scope = new HashMap<>();
		scope.put("scopeName", "scope " + code);
		scope.put("scopeCode", code);
		return scope;
	}

	/**
	 * serviceCode equals the name, and the urls are /pc/name and /m/name, which the precondition
	 * test relies on to find the service by url. Passing no scopes gives an empty scopeList.
	 */
	private Map<String, Object> service(String name, String system, Map<String, Object>... scopes) {
		Map<String, Object> service = new HashMap<>();
		service.put("serviceName", name);
		service.put("serviceCode", name);
		service.put("applySystem", system);
		service.put("pcUrl", "/pc/" + name);
		service.put("mobileUrl", "/m/" + name);
		service.put("sortNum", 1);
		service.put("scopeList", Arrays.asList(scopes));
		return service;
	}

	/** The id of the one service of the system with this name, read through the page. */
	private String idOf(String system, String name) throws Exception {
		// The loop keeps only a row whose serviceName equals the name exactly, looking through at
		// most 50 returned rows.
		for (JsonNode row : get(admin(), "/service/v2/page", "applySystem", system, "queryKey", name, "size", "50").get("data").get("records")) {
			if (name.equals(row.get("serviceName").asText())) {
				return row.get("id").asText();
			}
		}
		// Fails the test instead of returning null when none of the returned rows matches.
		throw new AssertionError("no service " + name);
	}

	/**
	 * Builds one entry of the setScope body from a scope node returned by getScopeListByServiceId,
	 * copying its id, name and code and attaching the roles to grant.
	 */
	private Map<String, Object> grant(JsonNode scope, String... roles) {
		Map<String, Object> grant = new HashMap<>();
		grant.put("id", scope.get("id").asText());
		grant.put("scopeName", scope.get("scopeName").asText());
		grant.put("scopeCode", scope.get("scopeCode").asText());
		grant.put("scopeRoleList", roles);
		return grant;
	}

	/**
	 * pc and mobile are the 0 or 1 online flags the tests pass for the two terminals, and roles is
	 * a single role id as a string.
	 */
	private Map<String, Object> open(String id, int pc, int mobile, String roles) {
		Map<String, Object> open = new HashMap<>();
		open.put("id", id);
		open.put("pcOnline", pc);
		open.put("mobileOnline", mobile);
		open.put("serviceRoles", roles);
		return open;
	}

	@Test
	void catalogServicesScopesOnlineAndRemove() throws Exception {
		long n = System.nanoTime();
		// other and fresh are distinct names, so idOf never confuses the two services.
		String system = "sys" + n, role = String.valueOf(n), other = "svc-o-" + n, fresh = "svc-n-" + n;
		assertTrue(post(admin(), "/service/v2/submitBaseService", service(other, system, scope("a" + n), scope("b" + n))).get("success").asBoolean());
		// The newstudent service is later found by idOf under the system "newstudent", which shows
		// that submitService files it there whatever applySystem the body gives.
		Map<String, Object> newstudent = service(fresh, "ignored", scope("c" + n));
		newstudent.put("serviceTypeNewstudent", "2");
		newstudent.put("serviceContent", "content " + n);
		assertTrue(post(admin(), "/service/v2/submitService", newstudent).get("success").asBoolean());

		String otherId = idOf(system, other);
		JsonNode page = get(admin(), "/service/v2/page", "applySystem", system).get("data");
		// The total is 1 because only other lives in the new system. It has scope because it was
		// submitted with two scopes.
		assertEquals(1, page.get("total").asInt());
		assertTrue(page.get("records").get(0).get("hasScope").asBoolean());
		String freshId = idOf("newstudent", fresh);
		JsonNode detail = get(admin(), "/service/v2/getDetail", "id", freshId).get("data");
		assertEquals("2", detail.get("serviceTypeNewstudent").asText());
		assertEquals("content " + n, detail.get("serviceConfig").get("serviceContent").asText());
		// The submitted body set no roles, yet the detail is expected to report this fixed id in
		// serviceRoles.
		assertEquals("1169820295704428546", detail.get("serviceRoles").asText());

		JsonNode scopes = get(admin(), "/service/v2/getScopeListByServiceId", "serviceId", otherId).get("data");
		assertEquals(2, scopes.size());
		// Grants role to the first scope only. The read-back below and the single entry in
		// getMyScopeList depend on that.
		assertTrue(post(admin(), "/service/v2/setScope", Collections.singletonList(grant(scopes.get(0), role))).get("success").asBoolean());
		assertEquals(role, get(admin(), "/service/v2/getScopeListByServiceId", "serviceId", otherId).get("data").get(0).get("scopeRoleList").get(0).asText());

		// Opens other on PC only (1, 0) for role, which is why the user below sees it in
		// getService.
		assertTrue(post(admin(), "/service/v2/openService/other", open(otherId, 1, 0, role)).get("success").asBoolean());
		Map<String, Object> config = open(freshId, 0, 1, "1169820295704428546");
		config.put("serviceType", "1765316250987622401");
		config.put("serviceRemark", "remark " + n);
		// The service names itself as its one sub-service, and the detail read below reports
		// exactly one entry.
		config.put("serviceSubList", Collections.singletonList(Collections.singletonMap("serviceId", freshId)));
		assertTrue(post(admin(), "/service/v2/openService/newstudent", config).get("success").asBoolean());
		JsonNode opened = get(admin(), "/service/v2/getDetail", "id", freshId).get("data");
		assertEquals(1, opened.get("mobileOnline").asInt());
		assertEquals("remark " + n, opened.get("serviceConfig").get("serviceRemark").asText());
		assertEquals(1, opened.get("serviceSubList").size());

		// A student token carrying role, the role granted the scope "a" and the opened service.
		String user = token(n, "student", role);
		JsonNode mine = get(user, "/v2/api/service/getService", "applySystem", system).get("data");
		assertEquals(otherId, mine.get(0).get("id").asText());
		JsonNode myScopes = get(user, "/v2/api/service/getMyScopeList").get("data");
		assertEquals(1, myScopes.size());
		assertEquals("a" + n, myScopes.get(0).get("scopeCode").asText());

		// A url that belongs to no service passes the check.
		JsonNode check = get(user, "/service/v2/checkBeforeCondition", "url", "/none/" + n).get("data");
		assertTrue(check.get("data").asBoolean());

		// remove takes the ids as one comma-separated form value and reports the count removed in
		// msg. The three reads after it expect the page, the scope list and the detail all to be
		// gone.
		assertEquals("操作成功，删除2条", postForm(admin(), "/service/v2/remove", "ids", otherId + "," + freshId).get("msg").asText());
		assertEquals(0, get(admin(), "/service/v2/page", "applySystem", system).get("data").get("total").asInt());
		assertEquals(0, get(admin(), "/service/v2/getScopeListByServiceId", "serviceId", otherId).get("data").size());
		assertEquals("指定服务不存在", get(admin(), "/service/v2/getDetail", "id", otherId).get("msg").asText());
	}

	@Test
	void scopeGrantsReachOnlyTheGrantedRoleAndOpeningGrantsTheRoleTable() throws Exception {
		long n = System.nanoTime();
		// otherRole drops the first digit of role, so it is a different numeric role that has no
		// grant.
		String system = "sys" + n, role = String.valueOf(n), otherRole = role.substring(1), name = "svc-g-" + n;
		post(admin(), "/service/v2/submitBaseService", service(name, system, scope("g" + n)));
		String id = idOf(system, name);
		JsonNode scope = get(admin(), "/service/v2/getScopeListByServiceId", "serviceId", id).get("data").get(0);
		post(admin(), "/service/v2/setScope", Collections.singletonList(grant(scope, role)));

		// not online yet: the role is granted the scope, but no service is listed
		assertTrue(get(token(n, "student", role), "/v2/api/service/getService", "applySystem", system).get("data").isEmpty());
		assertEquals(1, get(token(n, "student", role), "/v2/api/service/getMyScopeList").get("data").size());
		assertTrue(get(token(n, "student", otherRole), "/v2/api/service/getMyScopeList").get("data").isEmpty());

		// Opening on mobile only makes the service appear for terminalType 2 and not for 1.
		post(admin(), "/service/v2/openService/other", open(id, 0, 1, role));
		assertEquals(1, get(token(n, "student", role), "/v2/api/service/getService", "applySystem", system, "terminalType", "2").get("data").size());
		assertTrue(get(token(n, "student", role), "/v2/api/service/getService", "applySystem", system, "terminalType", "1").get("data").isEmpty());
		assertTrue(get(token(n, "student", otherRole), "/v2/api/service/getService", "applySystem", system).get("data").isEmpty());
		// Re-submitting the base data with the same id and no scopes must keep the service open,
		// as the next assertion checks.
		Map<String, Object> edit = service(name, system);
		edit.put("id", id);
		assertTrue(post(admin(), "/service/v2/submitBaseService", edit).get("success").asBoolean());
		assertEquals(1, get(token(n, "student", role), "/v2/api/service/getService", "applySystem", system, "terminalType", "2").get("data").size());
		// opening grants the service and its scopes to their roles in the role table
		String sql = "select count(*) from SERVICE_SCOPE_ROLE where ROLE_ID = ? and SCOPE_ID in (?, ?)";
		// Two rows are expected for role: one keyed by the service id and one by its scope's id.
		assertEquals(2, jdbc.queryForObject(sql, Integer.class, role, id, scope.get("id").asText()));
		// Closing both terminals deletes both role rows and drops the service from the user's
		// list.
		post(admin(), "/service/v2/openService/other", open(id, 0, 0, role));
		assertEquals(0, jdbc.queryForObject(sql, Integer.class, role, id, scope.get("id").asText()));
		assertTrue(get(token(n, "student", role), "/v2/api/service/getService", "applySystem", system).get("data").isEmpty());
	}

	@Test
	void preconditionIsCheckedByTheServiceDataModel() throws Exception {
		long n = System.nanoTime();
		String system = "sys" + n, name = "svc-c-" + n, model = "pre" + n;
		// The student row takes id n, the same n given to token below, so the check reads this
		// student's number into :studentNo. The update further down flips the outcome.
		jdbc.update("insert into base_student (id, student_no, candidate_no, id_card) values (?, ?, ?, ?)", n, "S" + n, "C" + n, "I" + n);
		// For this student the model yields CHECK_RESULT 0 with FAIL_MSG 'not yet'; for any other
		// student number it yields 1 with a null message.
		jdbc.update("insert into base_data_model (model_code, model_sql) values (?, ?)", model,
			"select case when :studentNo = 'S" + n + "' then 0 else 1 end as CHECK_RESULT, case when :studentNo = 'S" + n + "' then 'not yet' end as FAIL_MSG");
		post(admin(), "/service/v2/submitBaseService", service(name, system));
		String id = idOf(system, name);
		post(admin(), "/service/v2/openService/other", open(id, 1, 0, "7"));
		// Links the service to the model by code, written straight to the table.
		jdbc.update("update service_mng set BEFORE_CONDITION = ? where id = ?", model, id);

		// The url equals the service's pcUrl, so the service and its model are found. The later
		// call uses the mobile url, so both urls resolve.
		JsonNode check = get(token(n, "student"), "/service/v2/checkBeforeCondition", "url", "/pc/" + name).get("data");
		assertFalse(check.get("data").asBoolean());
		assertEquals("not yet", check.get("msg").asText());
		assertEquals(system, check.get("applySystem").asText());
		jdbc.update("update base_student set student_no = 'other' where id = ?", n);
		JsonNode passed = get(token(n, "student"), "/service/v2/checkBeforeCondition", "url", "/m/" + name).get("data");
		assertTrue(passed.get("data").asBoolean());
		// The null FAIL_MSG of a passing check comes back as an empty msg.
		assertEquals("", passed.get("msg").asText());
	}

	@Test
	void aFailedNewstudentOpeningGrantsNothing() throws Exception {
		long n = System.nanoTime();
		String name = "svc-f-" + n, role = String.valueOf(n);
		Map<String, Object> newstudent = service(name, "newstudent");
		newstudent.put("serviceTypeNewstudent", "2");
		post(admin(), "/service/v2/submitService", newstudent);
		Map<String, Object> config = open(idOf("newstudent", name), 1, 0, role);
		config.put("serviceType", "1765316250987622401");
		// A remark of 1100 characters, which the opening is expected to reject, so the whole
		// opening fails.
		config.put("serviceRemark", String.join("", Collections.nCopies(1100, "x")));
		assertFalse(post(admin(), "/service/v2/openService/newstudent", config).get("success").asBoolean());
		// a grant made apart from the rolled-back opening would show by now
		Thread.sleep(1000);
		assertEquals(0, jdbc.queryForObject("select count(*) from SERVICE_SCOPE_ROLE where ROLE_ID = ?", Integer.class, role));
	}

	@Test
	void aNewstudentServiceWithoutItsConfigHasADetail() throws Exception {
		// Added through the older /service/mng/add with only a name and system, so the service has
		// no newstudent configuration. getDetail must still return it.
		String name = "svc-b-" + System.nanoTime();
		Map<String, Object> bare = new HashMap<>();
		bare.put("serviceName", name);
		bare.put("applySystem", "newstudent");
		post(admin(), "/service/mng/add", bare);
		assertEquals(name, get(admin(), "/service/v2/getDetail", "id", idOf("newstudent", name)).get("data").get("serviceName").asText());
	}

	@Test
	void submitServiceRefusesAServiceWithoutItsType() throws Exception {
		// Unlike the newstudent body in the first test, this body has no serviceTypeNewstudent,
		// and submitService must refuse it with the message asserted.
		JsonNode refused = post(admin(), "/service/v2/submitService", service("svc-r-" + System.nanoTime(), "x"));
		assertFalse(refused.get("success").asBoolean());
		assertEquals("服务属性不可为空", refused.get("msg").asText());
	}
}
