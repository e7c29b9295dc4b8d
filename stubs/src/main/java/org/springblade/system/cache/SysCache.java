/*
 * Stand-in for the system service's SysCache (blade-system-api): reads parameters, roles and tenants from
 * the stand-in tables blade_param, blade_role and blade_tenant (stubs-schema.sql) of this service's database.
 */
package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Role;
import org.springblade.system.entity.Tenant;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

public class SysCache {

	static JdbcTemplate jdbc() {
		return SpringUtil.getBean(JdbcTemplate.class);
	}

	static <T> T first(List<T> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	public static String getParamByKey(String paramKey) {
		return first(jdbc().queryForList("select param_value from blade_param where param_key = ? and is_deleted = 0", String.class, paramKey));
	}

	public static Role getRole(Long id) {
		return first(jdbc().query("select * from blade_role where id = ?", new BeanPropertyRowMapper<>(Role.class), id));
	}

	public static Tenant getTenant(String tenantId) {
		return first(jdbc().query("select * from blade_tenant where tenant_id = ?", new BeanPropertyRowMapper<>(Tenant.class), tenantId));
	}
}
