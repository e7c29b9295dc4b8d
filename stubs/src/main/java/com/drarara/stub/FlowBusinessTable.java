/*
 * Shared by the stand-ins of the services behind this service's flow Feign clients (drarara-dorm-stay,
 * -newstudent, -custom, -stuwork-daily, -dorm-daily): keeps the business record of a flow application in a
 * stand-in table of the business table's name (stubs-schema.sql), as those services keep it in theirs.
 * What an application sends is kept as JSON (apply_data); an "approve" call (type=approve, applyTableId)
 * merges its fields into the record; the detail call answers the record's fields.
 */
package com.drarara.stub;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowBusinessTable {

	private static final ObjectMapper JSON = new ObjectMapper();

	private final JdbcTemplate jdbc;
	private final String table;

	public FlowBusinessTable(JdbcTemplate jdbc, String table) {
		this.jdbc = jdbc;
		this.table = table;
	}

	/** Keeps an application (new, or again under its tableId) or an approval step; answers the record's id. */
	public R<String> keep(Map<String, String> data) {
		if ("approve".equals(data.get("type"))) {
			Map<String, String> row = find(Long.valueOf(data.get("applyTableId")));
			if (row == null) {
				return R.fail("申请数据不存在");
			}
			row.putAll(data);
			write(Long.valueOf(data.get("applyTableId")), row, false);
			return R.data(data.get("applyTableId"));
		}
		boolean exists = data.get("tableId") != null && find(Long.valueOf(data.get("tableId"))) != null;
		long id = data.get("tableId") != null ? Long.parseLong(data.get("tableId")) : IdWorker.getId();
		write(id, data, !exists);
		return R.data(String.valueOf(id));
	}

	/** The fields of a record, with its id and current approval status. */
	public R<Map<String, String>> detail(Long id) {
		Map<String, String> row = find(id);
		return row == null ? R.fail("申请数据不存在") : R.data(row);
	}

	private Map<String, String> find(Long id) {
		List<Map<String, Object>> rows = jdbc.queryForList("select * from " + table + " where id = ? and is_deleted = 0", id);
		if (rows.isEmpty()) {
			return null;
		}
		try {
			Map<String, String> data = JSON.readValue((String) rows.get(0).get("apply_data"), new TypeReference<LinkedHashMap<String, String>>() {
			});
			data.put("id", String.valueOf(id));
			return data;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void write(long id, Map<String, String> data, boolean insert) {
		String json;
		try {
			json = JSON.writeValueAsString(data);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Long studentId = number(data.get("studentId")), bedId = number(data.get("bedId")), newBedId = number(data.get("newBedId"));
		if (insert) {
			jdbc.update("insert into " + table + " (id, student_id, apply_data, approval_status, bed_id, new_bed_id, create_time, is_deleted)"
				+ " values (?, ?, ?, ?, ?, ?, now(), 0)", id, studentId, json, data.get("approvalStatus"), bedId, newBedId);
		} else {
			jdbc.update("update " + table + " set apply_data = ?, approval_status = ?, bed_id = coalesce(?, bed_id),"
				+ " new_bed_id = coalesce(?, new_bed_id), update_time = now() where id = ?", json, data.get("approvalStatus"), bedId, newBedId, id);
		}
	}

	private static Long number(String value) {
		return value != null && value.matches("\\d+") ? Long.valueOf(value) : null;
	}
}
