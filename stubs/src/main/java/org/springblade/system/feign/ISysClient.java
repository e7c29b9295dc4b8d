/*
 * Stand-in for the system service's Feign client (blade-system-api); its target is SysClient in stubs/, reached
 * through the setting that resolves blade-system to this service.
 */
package org.springblade.system.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

@FeignClient("blade-system")
public interface ISysClient {

	String GET_ROLE_ALIASES = "/client/getRoleAliases";

	@GetMapping(GET_ROLE_ALIASES)
	R<List<String>> getRoleAliases(@RequestParam("roleIds") String roleIds);
}
