/*
 * Drives the form-data endpoints over HTTP against a real database. A helper creates a collection
 * service and attaches the shared test form, then students submit three fields each. The admin
 * then saves filter conditions, pages with filters, counts attachments, downloads a zip and
 * exports a sheet. Students and extra number values are inserted straight through JdbcTemplate,
 * and ids and names come from System.nanoTime so each run gets fresh keys. The second test checks
 * the refusals: no form id, a repeat where repeats are off, replacement where they are on, and
 * removal of a form holding data.
 */
package com.drarara.common.controller;

import com.alibaba.excel.EasyExcel;
import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommonServiceFormDataControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/** A collection service with the test form; answers its id. */
	private String form(String canRepeatSubmit) throws Exception {
		// The unique name is how the page query below finds the new service, because the submit
		// response is not read for an id.
		String name = "fd-" + System.nanoTime();
		Map<String, Object> service = CommonServiceConfigControllerTest.service(name, name);
		// "1" lets a user submit again and replace the earlier data, "0" refuses a second
		// submission, as the refusals test shows.
		service.put("canRepeatSubmit", canRepeatSubmit);
		post(admin(), "/commonServiceConfig/submit", service);
		String id = get(admin(), "/commonServiceConfig/page", "queryKey", name).get("data").get("records").get(0).get("id").asText();
		Map<String, Object> form = new HashMap<>();
		form.put("id", id);
		form.put("serviceContent", CommonServiceConfigControllerTest.FORM);
		// The form config can only be saved once the service exists, because it is addressed by
		// the id just looked up.
		post(admin(), "/commonServiceConfig/saveFormConfig", form);
		return id;
	}

	/**
	 * The same prop goes into both formField and dataName, so filters, conditions and the sheet
	 * can match a value by either key.
	 */
	private Map<String, Object> field(String prop, String type, String value) {
		Map<String, Object> field = new HashMap<>();
		field.put("formField", prop);
		field.put("fieldType", type);
		field.put("dataName", prop);
		field.put("dataValue", value);
		return field;
	}

	/**
	 * Posts the fields in a fixed order (hometown, photo, arrival) for the given user id with the
	 * student role, so later reads can pick hometown as element 0; photos is a comma-joined list
	 * of file URIs, or empty.
	 */
	private JsonNode saveData(long user, String formId, String hometown, String photos, String arrival) throws Exception {
		List<Map<String, Object>> fields = new ArrayList<>();
		fields.add(field("hometown", "input", hometown));
		fields.add(field("photo", "upload", photos));
		fields.add(field("arrival", "date", arrival));
		Map<String, Object> data = new HashMap<>();
		data.put("formId", formId);
		data.put("formDataList", fields);
		return post(token(user, "student"), "/commonServiceFormData/saveData", data);
	}

	/**
	 * Writes the text to a new temp file and answers its file: URI, which the attachment count and
	 * zip endpoints read as one attachment.
	 */
	private String file(String text) throws Exception {
		Path path = Files.createTempFile("att", ".txt");
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
		return path.toUri().toString();
	}

	/**
	 * sortNum sets the order in which saved conditions come back, lowest first.
	 */
	private Map<String, Object> condition(String prop, String type, String label, int sortNum) {
		Map<String, Object> condition = new HashMap<>();
		condition.put("fieldProp", prop);
		condition.put("fieldType", type);
		condition.put("fieldLabel", label);
		condition.put("sortNum", sortNum);
		return condition;
	}

	/**
	 * A single dynamic condition: for input fields value is matched as text, while for date and
	 * number fields value and value2 bound a range.
	 */
	private Map<String, Object> query(String formId, String prop, String type, String value, String value2) {
		Map<String, Object> condition = new HashMap<>();
		condition.put("fieldType", type);
		condition.put("fieldProp", prop);
		condition.put("fieldValue", value);
		condition.put("fieldValue2", value2);
		Map<String, Object> query = new HashMap<>();
		query.put("formId", formId);
		query.put("dynamicQueryList", Collections.singletonList(condition));
		return query;
	}

	@Test
	void collectFilterCountZipAndExport() throws Exception {
		// Repeats are allowed here, though each student submits only once in this test.
		String formId = form("1");
		long u1 = System.nanoTime(), u2 = u1 + 1;
		// Student rows supply the names that the page, the zip folder names and the export show;
		// without them studentName would have nothing to join to.
		jdbc.update("insert into base_student (id, student_no, student_name) values (?, ?, ?), (?, ?, ?)",
			u1, "S" + u1, "Ann", u2, "S" + u2, "Bob");
		// Ann has two comma-joined attachments and Bob one, which the count and zip steps below
		// rely on.
		assertTrue(saveData(u1, formId, "Hangzhou", file("a1") + "," + file("a2"), "2024-09-01").get("success").asBoolean());
		assertTrue(saveData(u2, formId, "Ningbo", file("b1"), "2024-09-05").get("success").asBoolean());

		// each user gets back only their own rows
		JsonNode mine = get(token(u1, "student"), "/commonServiceFormData/getMyFormData", "formId", formId).get("data");
		// Three rows, one per field of Ann's single submission.
		assertEquals(3, mine.size());
		mine.forEach(row -> assertEquals(String.valueOf(u1), row.get("studentId").asText()));
		// Element 0 is the hometown field because saveData posts it first.
		assertEquals("Ningbo", get(token(u2, "student"), "/commonServiceFormData/getMyFormData", "formId", formId).get("data").get(0).get("dataValue").asText());

		Map<String, Object> condition = new HashMap<>();
		condition.put("formId", formId);
		List<Map<String, Object>> conditions = new ArrayList<>();
		conditions.add(condition("hometown", "input", "Hometown", 2));
		conditions.add(condition("arrival", "date", "Arrival", 1));
		// A condition with an empty prop is dropped on save, so only two are kept.
		conditions.add(condition("", "input", "no prop", 3));
		condition.put("conditionList", conditions);
		assertTrue(post(admin(), "/commonServiceFormData/saveCondition", condition).get("success").asBoolean());
		JsonNode kept = get(admin(), "/commonServiceFormData/getConditionsByFormId", "formId", formId).get("data");
		assertEquals(2, kept.size());
		// arrival comes first because its sortNum is 1 against hometown's 2.
		assertEquals("arrival", kept.get(0).get("fieldProp").asText());
		assertEquals("Hometown", kept.get(1).get("fieldLabel").asText());
		// a save without its list fails and keeps the saved conditions
		condition.remove("conditionList");
		// The failed save must not touch the stored conditions, so the count stays 2.
		assertFalse(post(admin(), "/commonServiceFormData/saveCondition", condition).get("success").asBoolean());
		assertEquals(2, get(admin(), "/commonServiceFormData/getConditionsByFormId", "formId", formId).get("data").size());

		// "angzh" is a substring of "Hangzhou" and not of "Ningbo", so the text filter matches
		// only Ann: total 1.
		JsonNode page = post(admin(), "/commonServiceFormData/page", query(formId, "hometown", "input", "angzh", null)).get("data");
		assertEquals(1, page.get("total").asInt());
		JsonNode record = page.get("records").get(0);
		// Records are one per student, keyed by student id, and each carries all three of that
		// student's fields.
		assertEquals(String.valueOf(u1), record.get("id").asText());
		assertEquals("Ann", record.get("studentName").asText());
		assertEquals(3, record.get("formDataList").size());
		// The range 2024-09-02 to 2024-09-30 leaves out Ann's 2024-09-01 and keeps Bob's
		// 2024-09-05.
		JsonNode range = post(admin(), "/commonServiceFormData/page", query(formId, "arrival", "date", "2024-09-02", "2024-09-30")).get("data");
		assertEquals(String.valueOf(u2), range.get("records").get(0).get("id").asText());

		String ids = u1 + "," + u2;
		// The answer maps each student id to its attachment count as text: Ann "2" from her two
		// URIs, Bob "1".
		JsonNode cnt = get(admin(), "/commonServiceFormData/getCntAttachment", "formId", formId, "ids", ids).get("data");
		assertEquals("2", cnt.get(String.valueOf(u1)).asText());
		assertEquals("1", cnt.get(String.valueOf(u2)).asText());

		// nameType studentName makes the zip group files in one folder per student name.
		MockHttpServletResponse zip = mvc.perform(MockMvcRequestBuilders.get("/commonServiceFormData/getZip").header("blade-auth", admin())
			.param("formId", formId).param("nameType", "studentName").param("ids", ids)).andReturn().getResponse();
		List<String> entries = new ArrayList<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getContentAsByteArray()))) {
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				entries.add(e.getName());
			}
		}
		// One entry per attachment, numbered from 1 within each student's folder: Ann/1_, Ann/2_,
		// Bob/1_.
		assertEquals(3, entries.size());
		assertTrue(entries.get(0).startsWith("Ann/1_") && entries.get(1).startsWith("Ann/2_") && entries.get(2).startsWith("Bob/1_"));

		Map<String, Object> all = new HashMap<>();
		all.put("formId", formId);
		MockHttpServletResponse excel = mvc.perform(MockMvcRequestBuilders.post("/commonServiceFormData/exportFormData").header("blade-auth", admin())
			.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(all))).andReturn().getResponse();
		// headRowNumber(0) returns the header row as data, so three rows are the header plus one
		// per student.
		List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(excel.getContentAsByteArray())).sheet().headRowNumber(0).doReadSync();
		assertEquals(3, rows.size());
		// Two fixed columns come first, then the labels of the kept conditions; the condition with
		// no prop has no column.
		assertEquals("[学号, 姓名, Hometown, Arrival]", rows.get(0).values().toString());
		assertTrue(rows.toString().contains("Hangzhou") && rows.toString().contains("Ningbo"));

		// a number field's range compares numbers, not text
		jdbc.update("insert into COMMON_SERVICE_FORM_DATA (ID, STUDENT_ID, FORM_ID, FORM_FIELD, FIELD_TYPE, DATA_VALUE) values (?, ?, ?, 'score', 'number', '90'), (?, ?, ?, 'score', 'number', '95')",
			u1, u1, formId, u2, u2, formId);
		// 90 and 95 both lie numerically between 50 and 100; as text both would sort after "100",
		// so a text comparison would find neither instead of the expected 2.
		assertEquals(2, post(admin(), "/commonServiceFormData/page", query(formId, "score", "number", "50", "100")).get("data").get("total").asInt());
	}

	@Test
	void refusals() throws Exception {
		// This user has no base_student row; only the submission rules are under test here.
		long user = System.nanoTime();
		// no form id
		JsonNode none = saveData(user, null, "x", "", "");
		assertFalse(none.get("success").asBoolean());
		assertEquals("表单id不可为空", none.get("msg").asText());

		// a form that does not allow a second submission
		String once = form("0");
		assertTrue(saveData(user, once, "first", "", "").get("success").asBoolean());
		JsonNode again = saveData(user, once, "second", "", "");
		// The first submission to the "0" form counts, so the second gets the no-repeat message.
		assertEquals("该表单不可重复提交", again.get("msg").asText());

		// a form that does: the new submission replaces the old
		String repeat = form("1");
		saveData(user, repeat, "first", "", "");
		saveData(user, repeat, "second", "", "");
		JsonNode mine = get(token(user, "student"), "/commonServiceFormData/getMyFormData", "formId", repeat).get("data");
		// Three rows rather than six: the second submission replaced the first, and element 0 now
		// holds its hometown.
		assertEquals(3, mine.size());
		assertEquals("second", mine.get(0).get("dataValue").asText());

		// a form that collected data cannot be removed
		JsonNode removed = postForm(admin(), "/commonServiceConfig/remove", "ids", repeat);
		assertFalse(removed.get("success").asBoolean());
		assertEquals("被引用过的表单不可删除", removed.get("msg").asText());
	}
}
