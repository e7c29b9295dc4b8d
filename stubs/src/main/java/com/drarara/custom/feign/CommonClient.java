/*
 * Stand-in for the drarara-custom service's common client (/common-client/get-dorm-by-user): answers a
 * person's dorm from the stand-in table custom_person_dorm, matching any identifier the query carries.
 */
package com.drarara.custom.feign;

import com.drarara.common.vo.CommonQueryVO;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;

@RestController
public class CommonClient {

	private final JdbcTemplate jdbcTemplate;

	public CommonClient(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@PostMapping("/common-client/get-dorm-by-user")
	public R<String> getDormByUser(@RequestBody CommonQueryVO query) {
		List<String> dorms = jdbcTemplate.queryForList("select dorm_info from custom_person_dorm where user_id = ? or user_no = ?"
				+ " or id_card = ? or candidate_no = ? or other_key = ?", String.class,
			query.getUserId(), query.getUserNo(), query.getIdCard(), query.getCandidateNo(), query.getOtherKey());
		return R.data(dorms.isEmpty() ? null : dorms.get(0));
	}
}
