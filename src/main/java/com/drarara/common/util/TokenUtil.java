/*
 * Asks an authentication service for a token for one account. It posts an account grant with HTTP
 * Basic client credentials and the caller's tenant in a header. The endpoint, client and fallback
 * tenant are read from the Spring Environment on every call, so no state is kept between calls.
 */
package com.drarara.common.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springblade.core.boot.tenant.TenantConstant;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.core.env.Environment;

/**
 * 令牌工具类：向认证服务申请指定账号的令牌
 */
public class TokenUtil {

	/**
	 * 申请当前租户下指定账号的令牌（认证服务地址与客户端由配置 drarara.token.* 指定，无租户时用其 tenant-id）
	 *
	 * @param account 账号
	 * @return 认证服务返回的令牌信息（access_token、refresh_token 等），失败时为 null
	 */
	public static JSONObject getAccessToken(String account) {
		Environment env = SpringUtil.getContext().getEnvironment();
		// The id and secret are joined with a colon, the form HTTP Basic expects before Base64
		// encoding.
		String client = env.getProperty("drarara.token.client-id") + ":" + env.getProperty("drarara.token.client-secret");
		// The tenant comes from the signed-in user. If that is blank, it comes from
		// drarara.token.tenant-id, and failing that from the framework's default tenant id.
		HttpResponse response = HttpRequest.post(env.getProperty("drarara.token.url"))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)))
			.header("Tenant-Id", StrUtil.blankToDefault(AuthUtil.getTenantId(), env.getProperty("drarara.token.tenant-id", TenantConstant.DEFAULT_TENANT_ID)))
			.form("grant_type", "account")
			.form("account", account)
			.execute();
		// Any status outside 2xx gives null, not an exception, so callers must check for null.
		if (!response.isOk()) {
			return null;
		}
		// The body is parsed as one JSON object holding the token fields.
		return JSONUtil.parseObj(response.body());
	}
}
