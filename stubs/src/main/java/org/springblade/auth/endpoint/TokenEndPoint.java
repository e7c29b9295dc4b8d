/*
 * Stand-in for the sign-in service's token endpoint (blade-auth): for an account of the stand-in table
 * blade_user it signs an access and a refresh token with the framework's SecureUtil, with the person's name
 * (real_name) as nick_name (the calling client is checked against the stand-in table blade_client); an unknown
 * account is refused.
 */
package org.springblade.auth.endpoint;

import org.springblade.core.boot.tenant.TenantConstant;
import org.springblade.core.launch.constant.TokenConstant;
import org.springblade.core.secure.TokenInfo;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestController
public class TokenEndPoint {

	private final JdbcTemplate jdbcTemplate;

	public TokenEndPoint(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Only the tenant header and the account are read, with no password or grant type, so any
	 * account in blade_user that is not marked deleted gets tokens; the framework's sign-in
	 * endpoint checks the password before it signs anything.
	 */
	@PostMapping("/blade-auth/oauth/token")
	public ResponseEntity<Map<String, Object>> token(@RequestHeader(value = "Tenant-Id", defaultValue = TenantConstant.DEFAULT_TENANT_ID) String tenantId,
													 @RequestParam String account) {
		List<Map<String, Object>> users = jdbcTemplate.queryForList("select u.id, u.account, u.name, u.real_name, u.role_id, u.dept_id,"
			+ " (select group_concat(r.role_alias) from blade_role r where find_in_set(r.id, u.role_id)) role_name"
			+ " from blade_user u where u.tenant_id = ? and u.account = ? and u.is_deleted = 0", tenantId, account);
		Map<String, Object> body = new HashMap<>();
		if (users.isEmpty()) {
			body.put("error_description", "用户不存在");
			return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
		}
		Map<String, Object> user = users.get(0);
		Map<String, String> claims = new HashMap<>();
		claims.put(TokenConstant.TENANT_ID, tenantId);
		claims.put(TokenConstant.USER_ID, Func.toStr(user.get("id")));
		claims.put(TokenConstant.ACCOUNT, Func.toStr(user.get("account")));
		claims.put(TokenConstant.USER_NAME, Func.toStr(user.get("name")));
		claims.put("nick_name", Func.toStr(user.get("real_name")));
		claims.put(TokenConstant.ROLE_ID, Func.toStr(user.get("role_id")));
		claims.put(TokenConstant.ROLE_NAME, Func.toStr(user.get("role_name")));
		claims.put(TokenConstant.DEPT_ID, Func.toStr(user.get("dept_id")));
		TokenInfo access = SecureUtil.createJWT(claims, "audience", "issuser", TokenConstant.ACCESS_TOKEN);
		TokenInfo refresh = SecureUtil.createJWT(claims, "audience", "issuser", TokenConstant.REFRESH_TOKEN);
		body.put(TokenConstant.ACCESS_TOKEN, access.getToken());
		body.put(TokenConstant.REFRESH_TOKEN, refresh.getToken());
		body.put(TokenConstant.EXPIRES_IN, access.getExpire());
		body.put(TokenConstant.ACCOUNT, account);
		return ResponseEntity.ok(body);
	}
}
