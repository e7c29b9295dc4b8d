/*
 * Covers the portal service endpoints as an admin and as teacher tokens: add, update, detail,
 * page, the per-terminal user lists, recommend, favourites, click history, going offline and
 * removal. add creates each service online with only a pcUrl, so it shows for terminalType 1 and
 * not 2. Roles and names come from System.nanoTime, and a token made with the same role sees the
 * service. Some checks read service_mng and service_collect directly through JdbcTemplate.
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

class ServiceMngControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/** Adds an online portal service seen by the given role; returns its id. */
	private String add(String name, String role) throws Exception {
		Map<String, Object> service = new HashMap<>();
		service.put("serviceName", name);
		service.put("pcUrl", "/pc/" + name);
		service.put("serviceRoles", role);
		service.put("online", 1);
		assertTrue(post(admin(), "/service/mng/add", service).get("success").asBoolean());
		// The add endpoint returns no id, so it is read back by the name, which is unique per
		// test.
		return jdbc.queryForObject("select id from service_mng where service_name = ?", String.class, name);
	}

	@Test
	void portalServicesFavouritesAndClicks() throws Exception {
		long n = System.nanoTime();
		String role = String.valueOf(n), name = "mng-" + n, user = token(n, "teacher", role);
		String id = add(name, role);

		Map<String, Object> changed = new HashMap<>();
		changed.put("id", id);
		changed.put("remark", "remark " + n);
		assertTrue(post(admin(), "/service/mng/update", changed).get("success").asBoolean());
		assertEquals("remark " + n, get(admin(), "/service/mng/detail", "id", id).get("data").get("remark").asText());
		assertEquals(1, get(admin(), "/service/mng/page", "serviceName", name, "online", "1").get("data").get("total").asInt());

		// The user list is grouped, and the one service visible to this role is the first entry of
		// the first group.
		JsonNode groups = get(user, "/service/mng/user/services", "terminalType", "1").get("data");
		assertEquals(id, groups.get(0).get("services").get(0).get("id").asText());
		assertTrue(get(user, "/service/mng/user/services", "terminalType", "2").get("data").isEmpty());

		// The recommend list stays empty until the admin sets recommend to 1.
		assertTrue(get(user, "/service/mng/list/recommend", "terminalType", "1").get("data").isEmpty());
		assertEquals("操作成功", get(admin(), "/service/mng/change/recommend", "id", id, "recommend", "1").get("msg").asText());
		assertEquals(id, get(user, "/service/mng/list/recommend", "terminalType", "1").get("data").get(0).get("id").asText());

		assertTrue(get(user, "/service/collect/add", "serviceId", id).get("success").asBoolean());
		JsonNode collected = get(user, "/service/collect/list", "terminalType", "1").get("data");
		assertEquals(id, collected.get(0).get("id").asText());
		// Each entry of the favourites list carries collect true.
		assertTrue(collected.get(0).get("collect").asBoolean());
		assertTrue(get(user, "/service/collect/remove", "serviceId", id).get("success").asBoolean());
		assertTrue(get(user, "/service/collect/list", "terminalType", "1").get("data").isEmpty());

		assertTrue(get(user, "/service/click/history/add", "serviceId", id).get("success").asBoolean());
		assertEquals(id, get(user, "/service/click/history/latest", "terminalType", "1").get("data").get(0).get("id").asText());

		get(admin(), "/service/mng/change/online", "id", id, "online", "0");
		assertTrue(get(user, "/service/mng/user/services", "terminalType", "1").get("data").isEmpty());
		assertEquals("删除成功", get(admin(), "/service/mng/remove", "id", id).get("msg").asText());
		assertTrue(get(admin(), "/service/mng/detail", "id", id).get("data").isEmpty());
	}

	@Test
	void aFavouriteIsKeptOnceAndOnlyForItsUser() throws Exception {
		long n = System.nanoTime();
		String role = String.valueOf(n), id = add("fav-" + n, role);
		// A second teacher (user id n + 1) with the same role sees the service, but not the first
		// teacher's favourite.
		String user = token(n, "teacher", role), other = token(n + 1, "teacher", role);
		assertTrue(get(user, "/service/collect/add", "serviceId", id).get("success").asBoolean());
		// A second add by the same user is refused with a message, and the table keeps a single
		// undeleted row.
		assertEquals("已经收藏", get(user, "/service/collect/add", "serviceId", id).get("msg").asText());
		assertEquals(1, jdbc.queryForObject("select count(*) from service_collect where service_id = ? and is_deleted = 0", Integer.class, id));
		assertEquals(1, get(user, "/service/collect/list", "terminalType", "1").get("data").size());
		assertTrue(get(other, "/service/collect/list", "terminalType", "1").get("data").isEmpty());
		// The collect flag on the shared service list is per user, so it is false for the other
		// teacher.
		assertFalse(get(other, "/service/mng/user/services", "terminalType", "1").get("data").get(0).get("services").get(0).get("collect").asBoolean());
	}

	@Test
	void latestVisitsComeNewestFirstOncePerServiceUpToTheLimit() throws Exception {
		long n = System.nanoTime();
		String role = String.valueOf(n), user = token(n, "teacher", role);
		String a = add("click-a-" + n, role), b = add("click-b-" + n, role), c = add("click-c-" + n, role);
		// Clicks a, b, c, then a again. latest lists each service once, newest visit first, so the
		// order is a, c, b, and limit 2 cuts that to two.
		for (String id : new String[]{a, b, c, a}) {
			get(user, "/service/click/history/add", "serviceId", id);
		}
		JsonNode latest = get(user, "/service/click/history/latest", "terminalType", "1").get("data");
		assertEquals(3, latest.size());
		assertEquals(a, latest.get(0).get("id").asText());
		assertEquals(c, latest.get(1).get("id").asText());
		assertEquals(b, latest.get(2).get("id").asText());
		assertEquals(2, get(user, "/service/click/history/latest", "terminalType", "1", "limit", "2").get("data").size());
	}

	@Test
	void listsRefuseAnUnknownTerminal() throws Exception {
		// All four lists reject terminalType 3 with the same message.
		for (String path : new String[]{"/service/mng/user/services", "/service/mng/list/recommend", "/service/collect/list", "/service/click/history/latest"}) {
			assertEquals("入参terminalType不规范", get(admin(), path, "terminalType", "3").get("msg").asText());
		}
	}
}
