/*
 * Stand-in for the basedata service's DataSetUtils: a data-set model is a named query kept in the stand-in
 * table base_data_model (its SQL takes named parameters such as :printKey); getData runs it with the given
 * parameters and returns its rows, getShowHeadList its shown columns from base_data_model_head.
 */
package com.drarara.basedata.excel.utils;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DataSetUtils {

	private static JdbcTemplate jdbc() {
		return SpringUtil.getBean(JdbcTemplate.class);
	}

	public static Boolean checkModelExists(String modelCode, String modelType) {
		return jdbc().queryForObject("select count(*) from base_data_model where model_code = ? and model_type = ?",
			Integer.class, modelCode, modelType) > 0;
	}

	public static List<Map<String, Object>> getData(String modelCode, Map<String, ?> params) {
		List<String> sql = jdbc().queryForList("select model_sql from base_data_model where model_code = ?", String.class, modelCode);
		if (sql.isEmpty()) {
			return new ArrayList<>();
		}
		return new NamedParameterJdbcTemplate(jdbc()).queryForList(sql.get(0), params);
	}

	public static List<Map<String, String>> getShowHeadList(String modelCode) {
		return jdbc().queryForList("select prop, label from base_data_model_head where model_code = ? and is_show = 1 order by sort", modelCode)
			.stream().map(row -> {
				Map<String, String> head = new LinkedHashMap<>();
				head.put("prop", (String) row.get("prop"));
				head.put("label", (String) row.get("label"));
				return head;
			}).collect(Collectors.toList());
	}
}
