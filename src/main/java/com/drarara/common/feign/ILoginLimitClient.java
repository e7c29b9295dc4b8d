/*
 * Declares a two-method OpenFeign client for the "drarara-common" service; both calls are HTTP
 * GETs under "/client" and return a raw R.
 */
package com.drarara.common.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("drarara-common")
public interface ILoginLimitClient {

	String API_PREFIX = "/client";
	String LOGIN_IS_LIMIT = API_PREFIX + "/is-limit";

	String LOGIN_LIMIT_DETAIL = API_PREFIX + "/login-limit-detail";

	@GetMapping(LOGIN_LIMIT_DETAIL)
	R detail();

	/**
	 * studentId is sent as a query parameter whose name must match the server side.
	 */
	@GetMapping(LOGIN_IS_LIMIT)
	@SuppressWarnings("all")
	R isLimit(@RequestParam("studentId") Long studentId);

}
