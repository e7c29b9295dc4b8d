/*
 * Stand-in for the basedata service's side of IProvinceCityCountyClient: looks the codes up in the
 * stand-in table base_province_city_county (code, name). Registered as a bean by
 * stubs/src/main/resources/META-INF/spring/...AutoConfiguration.imports.
 */
package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityCountyClient implements IProvinceCityCountyClient {

	private final JdbcTemplate jdbc;

	public ProvinceCityCountyClient(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
	}

	@Override
	public R<String> getNamesByCodes(String codes) {
		List<String> names = new ArrayList<>();
		for (String code : codes.split(",")) {
			names.addAll(jdbc.queryForList("select name from base_province_city_county where code = ?", String.class, code.trim()));
		}
		return R.data(String.join("/", names));
	}
}
