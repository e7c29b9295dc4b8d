/*
 * Checks the app privilege endpoints with the admin token: its own user info, its role names, and
 * the menus under an app menu code filtered to its roles. It also checks the message answered
 * without a token.
 */
package com.drarara.common.api;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ApiAppPrivilegeControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void callerSeesItselfItsRolesAndTheMenusOfItsRoles() throws Exception {
		// Menu ids are app, app+1 and app+2: a root with code "app"+app and two children, of which
		// only app+1 is granted to role 1.
		long app = System.nanoTime() % 1_000_000_000L;
		// insert ignore keeps an existing role 1, the role id token() puts in the admin token.
		jdbcTemplate.update("insert ignore into blade_role (id, role_name, role_alias) values (1, 'admin', 'administrator')");
		jdbcTemplate.update("insert into blade_menu (id, parent_id, code, name, sort) values (?, 0, ?, 'app', 0), (?, ?, 'a', 'mine', 1), (?, ?, 'b', 'other', 2)",
			app, "app" + app, app + 1, app, app + 2, app);
		jdbcTemplate.update("insert into blade_role_menu (menu_id, role_id) values (?, 1)", app + 1);

		assertEquals("user1", get(admin(), "/v1/api/app/privilege/getMyUserInfo").get("data").get("account").asText());
		assertEquals("administrator", get(admin(), "/v1/api/app/privilege/getMyRoleInfo").get("data").get(0).asText());
		JsonNode menus = get(admin(), "/v1/api/app/privilege/getAppMenuList", "SID", "app" + app).get("data");
		assertEquals(1, menus.size());
		assertEquals("mine", menus.get(0).get("name").asText());
		// Without a token no roles are found, so the menu list answers this message.
		assertEquals("用户角色获取失败", get(null, "/v1/api/app/privilege/getAppMenuList", "SID", "app" + app).get("msg").asText());
	}
}
