/*
 * Exchanges the identity of the currently authenticated user for a new access and refresh token
 * pair from TokenUtil, looked up by account name. The response always holds both keys: null values
 * when there is no user, and empty strings when the token lookup returns nothing.
 */
package com.drarara.common.controller;

import cn.hutool.json.JSONObject;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.util.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * token置换控制器
 * token 置换
 *
 */
@RestController
@RequestMapping("/coverToken")
@PreAuth("permissionAll()")
@Api(value = "token 置换", tags = "token置换")
public class CoverTokenController {

	/**
	 * x-id-token置换为blade-auth
	 */
	@ApiLog("x-id-token置换为blade-auth")
	@GetMapping("/coverIdToken")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "x-id-token置换为blade-auth", notes = "")
	public R coverIdToken() {
		// Holds exactly the two keys set in either branch below.
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// AuthUtil.getUser returns null when the request carries no resolvable user.
		BladeUser user = AuthUtil.getUser();
		// Only a resolved user has an account to request tokens for.
		if (user != null) {
			// 获取accessToken
			JSONObject tokenJson = TokenUtil.getAccessToken(user.getAccount());
			// These defaults make a failed lookup return "" rather than null, which keeps it
			// distinct from the no-user branch.
			String accessToken = "";
			String refreshToken = "";
			// isNotEmpty covers both a null result and an empty JSON object.
			if (Func.isNotEmpty(tokenJson)) {
				// getStr yields null if the key is absent, so a partial response can still put
				// null here.
				accessToken = tokenJson.getStr("access_token");
				refreshToken = tokenJson.getStr("refresh_token");
			}
			resultMap.put("accessToken", accessToken);
			resultMap.put("refreshToken", refreshToken);
		} else {
			// Null values here mean there was no authenticated user.
			resultMap.put("accessToken", null);
			resultMap.put("refreshToken", null);
		}

		// Wrapped as success data in every case, so callers must check the token values, not the
		// status.
		return R.data(resultMap);
	}

}
