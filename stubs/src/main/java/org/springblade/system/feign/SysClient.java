/*
 * Stand-in for the system service (blade-system): answers ISysClient's path from the stand-in table blade_role.
 */
package org.springblade.system.feign;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

import java.util.Collections;
import java.util.List;

@RestController
public class SysClient implements ISysClient {

	private final JdbcTemplate jdbcTemplate;

	public SysClient(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@Override
	public R<List<String>> getRoleAliases(String roleIds) {
		return R.data(new NamedParameterJdbcTemplate(jdbcTemplate).queryForList("select role_alias from blade_role where id in (:ids)",
			Collections.singletonMap("ids", Func.toLongList(roleIds)), String.class));
	}
}
