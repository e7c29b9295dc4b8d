/*
 * Tests the dorm lookup and the blob photo endpoints against rows written directly by JDBC. Ids
 * come from the clock so runs do not collide.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CommonControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void dormOfAPersonThroughTheCustomServiceAndThroughTheModel() throws Exception {
		long id = System.nanoTime() % 1_000_000_000L;
		jdbcTemplate.update("insert into custom_person_dorm (user_id, user_no, dorm_info) values (?, ?, ?)", id, "N" + id, "B-" + id);
		// Deleting first leaves exactly one model row with this code to drive the lookup by
		// userNo.
		jdbcTemplate.update("delete from base_data_model where model_code = 'getDormByUserId'");
		jdbcTemplate.update("insert into base_data_model (model_code, model_type, model_sql) values ('getDormByUserId', 'dorm',"
			+ " 'select dorm_info DORM_INFO from custom_person_dorm where user_no = :userNo')");

		// With type custom the lookup uses userId. The next call passes only userNo and goes
		// through the base_data_model SQL.
		assertEquals("B-" + id, postForm(admin(), "/common/getDormByUserId", "userId", String.valueOf(id), "type", "custom").get("data").asText());
		assertEquals("B-" + id, postForm(admin(), "/common/getDormByUserId", "userNo", "N" + id).get("data").asText());
		// Giving neither userId nor userNo yields this message.
		assertEquals("人员标识不能为空", postForm(admin(), "/common/getDormByUserId").get("msg").asText());
	}

	@Test
	void storedPhotoComesBackAsBase64() throws Exception {
		// The table is created on demand, so repeated runs add more P1 rows to it.
		jdbcTemplate.execute("create table if not exists test_photo (user_no varchar(20), photo blob)");
		jdbcTemplate.update("insert into test_photo values ('P1', ?)", "IMG".getBytes());
		Map<String, String> query = new HashMap<>();
		query.put("tableName", "test_photo");
		query.put("photoColumn", "photo");
		query.put("conditionColumn", "user_no");
		query.put("conditionValue", "P1");
		// The stored bytes "IMG" come back as their Base64 text, SU1H.
		assertEquals("SU1H", post(admin(), "/photo/getBlobPhoto", query).get("data").asText());
		// The client path answers the same without a token.
		assertEquals("SU1H", post(null, "/client/getBlobPhoto", query).get("data").asText());
	}
}
