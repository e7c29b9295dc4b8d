/*
 * Stand-in for the user service's Feign client (blade-user-api); its target is UserClient in stubs/, reached
 * through the setting that resolves blade-user to this service.
 */
package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("blade-user")
public interface IUserClient {

	String USER_INFO_BY_ACCOUNT = "/client/user-info-by-account";

	@GetMapping(USER_INFO_BY_ACCOUNT)
	R<User> userByAccount(@RequestParam("tenantId") String tenantId, @RequestParam("account") String account);
}
