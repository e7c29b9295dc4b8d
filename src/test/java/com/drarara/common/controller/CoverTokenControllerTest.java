/*
 * Checks that coverIdToken issues an access and refresh token for the blade_user row behind the
 * caller: the row with the caller's id, or, in another tenant, the row there with the same
 * account. An id with no row gets an empty access token, and a call without a token gets code 401.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springblade.core.secure.utils.SecureUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CoverTokenControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void knownAccountGetsTokensOfItsOwnAndAnUnknownOneGetsNone() throws Exception {
		// id + 1 is never inserted, so it serves as the unknown user, while id + 2 is the second
		// tenant's row.
		long id = System.nanoTime() % 1_000_000_000L;
		jdbcTemplate.update("insert into blade_user (id, tenant_id, account, name, role_id) values (?, '000000', ?, 'n', '1')", id, "user" + id);

		JsonNode known = get(token(id, "student"), "/coverToken/coverIdToken").get("data");
		// The access token's user_id claim must name the inserted user.
		assertEquals(String.valueOf(id), SecureUtil.parseJWT(known.get("accessToken").asText()).get("user_id"));
		assertTrue(known.get("refreshToken").asText().length() > 0);
		// the same account in the caller's other tenant is another user
		jdbcTemplate.update("insert into blade_user (id, tenant_id, account, name, role_id) values (?, '654321', ?, 'n', '1')", id + 2, "user" + id);
		// The caller's id is id in tenant 654321, yet the token goes to id + 2, which holds the
		// same account there.
		JsonNode tenant = get(token(id, "student", "1", "654321"), "/coverToken/coverIdToken").get("data");
		assertEquals(String.valueOf(id + 2), SecureUtil.parseJWT(tenant.get("accessToken").asText()).get("user_id"));

		JsonNode unknown = get(token(id + 1, "student"), "/coverToken/coverIdToken").get("data");
		// An unknown user still gets a data object, only with an empty access token.
		assertEquals("", unknown.get("accessToken").asText());
		assertEquals(401, get(null, "/coverToken/coverIdToken").get("code").asInt());
	}
}
