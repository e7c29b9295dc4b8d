/*
 * Stand-in: replaces the served blade-core-secure 3.7.1 AuthFun under the same name (it comes first on
 * the class path), keeping its members and adding permissionAll() and permissionAllV2(), which stand in
 * for the system service's permission check: they pass when the request carries a signed-in user.
 */
package org.springblade.core.secure.auth;

import org.springblade.core.launch.constant.TokenConstant;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.constant.RoleConstant;
import org.springblade.core.tool.utils.CollectionUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.core.tool.utils.WebUtil;

import javax.servlet.http.HttpServletRequest;

public class AuthFun {

	public boolean permissionAll() {
		return SecureUtil.getUser() != null;
	}

	public boolean permissionAllV2() {
		return permissionAll();
	}

	public boolean permitAll() {
		return true;
	}

	public boolean denyAll() {
		return hasRole(RoleConstant.ADMIN);
	}

	public boolean hasRole(String role) {
		return hasAnyRole(role);
	}

	public boolean hasAnyRole(String... role) {
		BladeUser user = SecureUtil.getUser();
		if (user == null || StringUtil.isBlank(user.getRoleName())) {
			return false;
		}
		String[] roles = Func.toStrArray(user.getRoleName());
		for (String r : role) {
			if (CollectionUtil.contains(roles, r)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasCrypto() {
		HttpServletRequest request = WebUtil.getRequest();
		if (request == null) {
			return false;
		}
		String auth = request.getHeader(TokenConstant.HEADER);
		if (StringUtil.isBlank(auth)) {
			auth = request.getParameter(TokenConstant.HEADER);
		}
		return SecureUtil.isCrypto(auth);
	}
}
