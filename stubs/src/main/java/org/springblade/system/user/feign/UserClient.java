/*
 * Stand-in for the user service (blade-user): answers IUserClient's path from the stand-in table blade_user.
 */
package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;

@RestController
public class UserClient implements IUserClient {

	private final JdbcTemplate jdbcTemplate;

	public UserClient(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@Override
	public R<User> userByAccount(String tenantId, String account) {
		List<User> users = jdbcTemplate.query("select * from blade_user where tenant_id = ? and account = ? and is_deleted = 0",
			new BeanPropertyRowMapper<>(User.class), tenantId, account);
		return R.data(users.isEmpty() ? null : users.get(0));
	}
}
