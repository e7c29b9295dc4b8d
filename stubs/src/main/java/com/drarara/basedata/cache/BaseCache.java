/*
 * Stand-in for the basedata service's BaseCache: students from the stand-in table base_student, dictionary
 * labels from the stand-in tables blade_dict and blade_dict_biz.
 */
package com.drarara.basedata.cache;

import com.drarara.basedata.entity.Student;
import com.drarara.basedata.vo.StuNosVO;
import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

public class BaseCache {

	private static JdbcTemplate jdbc() {
		return SpringUtil.getBean(JdbcTemplate.class);
	}

	private static <T> T first(List<T> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	public static Student getBaseStudentById(Long id) {
		return first(jdbc().query("select * from base_student where id = ?", new BeanPropertyRowMapper<>(Student.class), id));
	}

	public static StuNosVO getStudentNosById(Long id) {
		return first(jdbc().query("select * from base_student where id = ?", new BeanPropertyRowMapper<>(StuNosVO.class), id));
	}

	/** The label of a dictionary key, looked up in the system and then the business dictionary. */
	public static String getDictSysAndBiz(String code, String dictKey) {
		return first(jdbc().queryForList("select dict_value from (select dict_value, 1 k from blade_dict where code = ? and dict_key = ? and is_deleted = 0"
			+ " union all select dict_value, 2 k from blade_dict_biz where code = ? and dict_key = ? and is_deleted = 0) d order by k", String.class, code, dictKey, code, dictKey));
	}
}
