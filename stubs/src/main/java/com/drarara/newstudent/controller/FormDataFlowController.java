/*
 * Stand-in for the drarara-newstudent service's form-bound flow endpoints (/v2/greenchannel/data/flowGreenChannel,
 * /formdata/flowFormData, /formdata/sync), called by this service's NewstudentFeign for flows v2: what a student
 * fills in for a form is kept as a record (newstudent_form_record, form_type 1 green channel, 2 collection form)
 * with its field values (newstudent_form_data, from the applyMap's dataList) and the rows of dynamic sub-form
 * fields (newstudent_form_data_child, from a field's childDataList); sync marks the student's records of the form
 * as synchronised. Served because it is listed in stubs/.../AutoConfiguration.imports; application.yml resolves
 * drarara-newstudent to this service's own address.
 */
package com.drarara.newstudent.controller;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RestController
public class FormDataFlowController {

	private static final ObjectMapper JSON = new ObjectMapper();

	private final JdbcTemplate jdbc;

	public FormDataFlowController(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
	}

	@PostMapping("/v2/greenchannel/data/flowGreenChannel")
	@Transactional(rollbackFor = Exception.class)
	public R<String> flowGreenChannel(@RequestBody Map<String, Object> dto) throws JsonProcessingException {
		return keep("1", dto);
	}

	@PostMapping("/formdata/flowFormData")
	@Transactional(rollbackFor = Exception.class)
	public R<String> flowFormData(@RequestBody Map<String, Object> map) throws JsonProcessingException {
		return keep("2", map);
	}

	@GetMapping("/formdata/sync")
	public void sync(@RequestParam("formId") Long formId, @RequestParam("studentId") Long studentId) {
		jdbc.update("update newstudent_form_record set sync_time = now() where form_id = ? and student_id = ? and is_deleted = 0", formId, studentId);
	}

	/** Keeps a new record, or the record of tableId again with its values replaced; answers the record's id. */
	@SuppressWarnings("unchecked")
	private R<String> keep(String formType, Map<String, Object> data) throws JsonProcessingException {
		Object formId = data.get("formId"), studentId = data.get("studentId"), tableId = data.get("tableId");
		if (formId == null || studentId == null) {
			return R.fail("表单或学生为空");
		}
		String json = JSON.writeValueAsString(data);
		long id;
		if (tableId != null && jdbc.queryForObject("select count(*) from newstudent_form_record where id = ?", Long.class, Long.valueOf(tableId.toString())) > 0) {
			id = Long.parseLong(tableId.toString());
			jdbc.update("update newstudent_form_record set apply_data = ?, approval_status = ?, update_time = now() where id = ?", json, data.get("approvalStatus"), id);
			jdbc.update("delete from newstudent_form_data_child where data_id in (select id from newstudent_form_data where record_id = ?)", id);
			jdbc.update("delete from newstudent_form_data where record_id = ?", id);
		} else {
			id = tableId != null ? Long.parseLong(tableId.toString()) : IdWorker.getId();
			jdbc.update("insert into newstudent_form_record (id, form_id, student_id, form_type, apply_data, approval_status, create_time, is_deleted)"
				+ " values (?, ?, ?, ?, ?, ?, now(), 0)", id, formId, studentId, formType, json, data.get("approvalStatus"));
		}
		List<Map<String, Object>> fields = data.get("dataList") instanceof List ? (List<Map<String, Object>>) data.get("dataList") : Collections.emptyList();
		for (int i = 0; i < fields.size(); i++) {
			Map<String, Object> field = fields.get(i);
			long dataId = IdWorker.getId();
			jdbc.update("insert into newstudent_form_data (id, record_id, form_id, student_id, form_field, field_type, data_name, data_value, sort, is_deleted)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, 0)", dataId, id, formId, studentId, field.get("formField"), field.get("fieldType"),
				field.get("dataName"), text(field.get("dataValue")), i);
			if (field.get("childDataList") instanceof List) {
				for (Map<String, Object> child : (List<Map<String, Object>>) field.get("childDataList")) {
					jdbc.update("insert into newstudent_form_data_child (id, data_id, form_field, field_type, data_name, data_value, row_num, is_deleted)"
						+ " values (?, ?, ?, ?, ?, ?, ?, 0)", IdWorker.getId(), dataId, child.get("formField"), child.get("fieldType"),
						child.get("dataName"), text(child.get("dataValue")), text(child.get("rowNum")));
				}
			}
		}
		return R.data(String.valueOf(id));
	}

	private static String text(Object value) {
		return value == null ? null : value.toString();
	}
}
