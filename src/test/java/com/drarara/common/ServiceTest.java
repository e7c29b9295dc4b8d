package com.drarara.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;


/**
 * One Spring context for every test: the service on a defined port (its Feign clients call it back),
 * MariaDB and Redis started by bin/services.sh. Calls go through the real controllers with a signed token.
 */
@SpringBootTest(classes = CommonApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
	properties = {"spring.application.name=drarara-common", "spring.main.allow-bean-definition-overriding=true", "spring.profiles.active=dev", "blade.env=dev", "knife4j.enable=true",
		"spring.datasource.druid.web-stat-filter.enabled=false"})
@AutoConfigureMockMvc
public abstract class ServiceTest {

	@DynamicPropertySource
	static void port(DynamicPropertyRegistry registry) {
		// TEST_PORT overrides the default 18201. With DEFINED_PORT the service really listens on
		// this port, which its own Feign clients need.
		registry.add("server.port", () -> System.getenv().getOrDefault("TEST_PORT", "18201"));
	}

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected ObjectMapper json;

	@Value("${blade.token.sign-key}")
	private String signKey;

	/** A token of the given user and role, as the sign-in service issues it. */
	protected String token(long userId, String roleName) {
		return token(userId, roleName, "1");
	}

	/** A token of the given user holding the given role ids (comma-separated). */
	protected String token(long userId, String roleName, String roleId) {
		return token(userId, roleName, roleId, "000000");
	}

	/** A token of the given user of the given tenant. */
	protected String token(long userId, String roleName, String roleId, String tenantId) {
		Map<String, Object> claims = new HashMap<>();
		// Every claim is a string, user_id included. Account and names come from the id, e.g. id 7
		// gives account user7 and nick name name7.
		claims.put("user_id", String.valueOf(userId));
		claims.put("account", "user" + userId);
		claims.put("user_name", "user" + userId);
		claims.put("nick_name", "name" + userId);
		claims.put("role_name", roleName);
		claims.put("role_id", roleId);
		claims.put("dept_id", "1");
		claims.put("tenant_id", tenantId);
		claims.put("client_id", "saber");
		// The token expires one hour after creation (3600_000 ms). hmacShaKeyFor rejects keys
		// under 256 bits, so sign-key must be at least 32 UTF-8 bytes.
		return "bearer " + Jwts.builder().addClaims(claims).setExpiration(new Date(System.currentTimeMillis() + 3600_000))
			.signWith(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8)), SignatureAlgorithm.HS256).compact();
	}

	protected String admin() {
		// User 1 with role id 1 and account user1: the privilege test expects that account and
		// links its menus to role 1.
		return token(1L, "administrator");
	}

	/** GET with query parameters given as name, value pairs; returns the parsed body. */
	protected JsonNode get(String token, String path, String... params) throws Exception {
		MockHttpServletRequestBuilder req = MockMvcRequestBuilders.get(path);
		// Pairs are read two at a time, so an odd trailing name is dropped, e.g. ("a", "1", "b")
		// sends only a=1.
		for (int i = 0; i + 1 < params.length; i += 2) {
			req.param(params[i], params[i + 1]);
		}
		return call(token, req);
	}

	/** POST of a JSON body; returns the parsed body. */
	protected JsonNode post(String token, String path, Object body) throws Exception {
		return call(token, MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
	}

	/** POST of form parameters given as name, value pairs; returns the parsed body. */
	protected JsonNode postForm(String token, String path, String... params) throws Exception {
		MockHttpServletRequestBuilder req = MockMvcRequestBuilders.post(path);
		for (int i = 0; i + 1 < params.length; i += 2) {
			req.param(params[i], params[i + 1]);
		}
		return call(token, req);
	}

	protected JsonNode call(String token, MockHttpServletRequestBuilder req) throws Exception {
		if (token != null) {
			req.header("blade-auth", token);
		}
		// the whole path is the servlet path, as in the running service (the framework's skip-urls match it)
		req.with(request -> {
			request.setServletPath(request.getRequestURI());
			return request;
		});
		// The status code is not checked; failures show up only in the parsed body, for instance
		// in its msg field.
		String body = mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body becomes a JSON null node instead of going to the parser.
		return body.isEmpty() ? json.nullNode() : json.readTree(body);
	}
}
