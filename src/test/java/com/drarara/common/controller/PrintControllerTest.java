/*
 * Covers print templates by code and type, print data read from a data-set model inserted over
 * JDBC, and print records saved through the open log endpoint and the record endpoints. Content is
 * read and written by template code through both the admin and the open endpoints. Codes, types
 * and users come from nanoTime, so the counts only see rows from the current run.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Print templates, print data of data-set models and the print log. */
class PrintControllerTest extends ServiceTest {

	/**
	 * Written as model_type by model(), which marks the inserted model as one of the print data
	 * type.
	 */
	private static final String PRINT_DATA_TYPE = "1527568771395477506";

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * A null argument stays in the map as a null entry, as the saveContent call below sends for
	 * the type.
	 */
	private Map<String, Object> template(String code, String type, String content) {
		Map<String, Object> template = new HashMap<>();
		template.put("templateCode", code);
		template.put("templateType", type);
		template.put("templateContent", content);
		return template;
	}

	/** A data-set model of print type over a one-row query, with its shown columns. */
	private String model() {
		String model = "pm-" + System.nanoTime();
		// The query yields one row, k 's1' with n 'Ann', and only when the named parameter
		// :printKey equals 's1'.
		jdbc.update("insert into base_data_model (model_code, model_type, model_sql) values (?, ?, ?)", model, PRINT_DATA_TYPE,
			"select k as PRINT_KEY, n as NAME from (select 's1' as k, 'Ann' as n) t where k = :printKey");
		// Head row mapping the NAME column to its label. The empty-result test below gets this
		// label back as data.
		jdbc.update("insert into base_data_model_head (model_code, prop, label, sort) values (?, 'NAME', '姓名', 1)", model);
		return model;
	}

	@Test
	void templatesPrintDataAndPrintLog() throws Exception {
		// One unique type shared by two template codes, so the page and list counts for it are
		// exactly 2.
		String type = "pt-" + System.nanoTime(), a = type + "-a", b = type + "-b";
		assertTrue(post(admin(), "/printtemplate/submit", template(a, type, "{panel:a}")).get("success").asBoolean());
		assertTrue(post(admin(), "/printtemplate/submit", template(b, type, "{panel:b}")).get("success").asBoolean());
		assertEquals(2, get(admin(), "/printtemplate/page", "templateType", type).get("data").get("total").asInt());
		assertEquals(2, get(admin(), "/printtemplate/getListByType", "templateType", type).get("data").size());
		JsonNode detail = get(admin(), "/printtemplate/detail", "templateCode", a).get("data");
		// The detail leaves templateContent empty; the stored content comes only from
		// getContentByCode.
		assertEquals("", detail.get("templateContent").asText());
		assertEquals("{panel:a}", get(admin(), "/printtemplate/getContentByCode", "templateCode", a).get("data").asText());

		// saveContent finds the template by code and replaces its content, with no type sent.
		assertTrue(post(admin(), "/printtemplate/saveContent", template(a, null, "{panel:new}")).get("success").asBoolean());
		// The open endpoint, called without a token, returns the newly saved content.
		assertEquals("{panel:new}", get(null, "/v1/openApi/getPrintContentByCode", "templateCode", a).get("data").asText());
		// Removing a by the id from its detail leaves only b under the type.
		assertTrue(postForm(admin(), "/printtemplate/remove", "ids", detail.get("id").asText()).get("success").asBoolean());
		assertEquals(1, get(admin(), "/printtemplate/getListByType", "templateType", type).get("data").size());

		String model = model();
		assertEquals("Ann", get(null, "/v1/openApi/getPrintData", "modelCode", model, "printKey", "s1").get("data").get("NAME").asText());
		// modelCode travels in the query string and printKey in the JSON body. The first element
		// is the PRINT_KEY value of the matching row.
		assertEquals("s1", post(null, "/v1/openApi/getQueryIdList?modelCode=" + model, Collections.singletonMap("printKey", "s1"))
			.get("data").get(0).asText());

		// the open print log and a saved record of one caller: only the log has its print time set
		long user = System.nanoTime();
		assertTrue(post(token(user, "administrator"), "/v1/openApi/savePrintLog", Collections.emptyMap()).get("success").asBoolean());
		assertTrue(post(token(user, "administrator"), "/printrecord/save", Collections.emptyMap()).get("success").asBoolean());
		JsonNode records = get(admin(), "/printrecord/page", "createUser", String.valueOf(user)).get("data").get("records");
		assertEquals(2, records.size());
		// The response order of the two records is not relied on. If record 0 has an empty
		// printTime it is the saved one and record 1 is the log; otherwise record 0 is the log.
		JsonNode log = records.get(0).get("printTime").asText().isEmpty() ? records.get(1) : records.get(0);
		String logId = log.get("id").asText();
		// The reference comparison holds because log is one of the two nodes of records itself.
		String savedId = records.get(0) == log ? records.get(1).get("id").asText() : records.get(0).get("id").asText();
		assertFalse(get(admin(), "/printrecord/detail", "id", logId).get("data").get("printTime").asText().isEmpty());
		assertEquals("", get(admin(), "/printrecord/detail", "id", savedId).get("data").get("printTime").asText());

		Map<String, Object> change = new HashMap<>();
		change.put("id", savedId);
		change.put("printTime", "2024-05-06 07:08:09");
		assertTrue(post(admin(), "/printrecord/update", change).get("success").asBoolean());
		// list filtered by id returns the single updated record with the time just set.
		assertEquals("2024-05-06 07:08:09", get(admin(), "/printrecord/list", "id", savedId).get("data").get("records").get(0).get("printTime").asText());
		change.put("printTime", "2024-05-06 10:00:00");
		// submit with an existing id changes that record's print time.
		assertTrue(post(admin(), "/printrecord/submit", change).get("success").asBoolean());
		assertEquals("2024-05-06 10:00:00", get(admin(), "/printrecord/detail", "id", savedId).get("data").get("printTime").asText());
		assertTrue(postForm(admin(), "/printrecord/remove", "ids", savedId + "," + logId).get("success").asBoolean());
		// Both ids went in one comma-separated value, so no record of the user remains.
		assertTrue(get(admin(), "/printrecord/page", "createUser", String.valueOf(user)).get("data").get("records").isEmpty());
	}

	@Test
	void copyMakesANewTemplateUnderItsOwnCode() throws Exception {
		String code = "pt-copy-" + System.nanoTime();
		post(admin(), "/printtemplate/submit", template(code, "copy", "body"));
		String id = get(admin(), "/printtemplate/detail", "templateCode", code).get("data").get("id").asText();

		JsonNode copy = get(admin(), "/printtemplate/copy", "id", id).get("data");
		assertNotEquals(id, copy.get("id").asText());
		assertNotEquals(code, copy.get("templateCode").asText());
		// The copy gets a new id and a code that extends the source code, and keeps the source
		// content.
		assertTrue(copy.get("templateCode").asText().startsWith(code));
		assertEquals("body", get(admin(), "/printtemplate/getContentByCode", "templateCode", copy.get("templateCode").asText()).get("data").asText());

		// No template is expected under id "1", so copy fails with its message.
		JsonNode none = get(admin(), "/printtemplate/copy", "id", "1");
		assertFalse(none.get("success").asBoolean());
		assertEquals("指定打印模板不存在", none.get("msg").asText());
	}

	@Test
	void contentByCodeNeedsACodeAndAnswersNullForAnUnknownOne() throws Exception {
		// Both the admin path and the open path are held to the same two rules.
		for (String path : new String[]{"/printtemplate/getContentByCode", "/v1/openApi/getPrintContentByCode"}) {
			assertEquals("模板编号不能为空", get(admin(), path, "templateCode", "").get("msg").asText());
			JsonNode unknown = get(admin(), path, "templateCode", "pt-none-" + System.nanoTime());
			assertTrue(unknown.get("success").asBoolean());
			// An unknown code still succeeds, with empty data rather than an error.
			assertTrue(unknown.get("data").isEmpty());
		}
		// one code names one template
		String code = "pt-dup-" + System.nanoTime();
		assertTrue(post(admin(), "/printtemplate/submit", template(code, "dup", "one")).get("success").asBoolean());
		// A second submit under a code already in use is refused.
		JsonNode again = post(admin(), "/printtemplate/submit", template(code, "dup", "two"));
		assertFalse(again.get("success").asBoolean());
		assertEquals("模板编号已存在，不可重复添加", again.get("msg").asText());
		// saveContent under a code no template has fails.
		assertFalse(post(admin(), "/printtemplate/saveContent", template("pt-none-" + System.nanoTime(), null, "x")).get("success").asBoolean());
	}

	@Test
	void printDataOfAnUnknownModelFailsAndAnEmptyResultGivesTheHeaders() throws Exception {
		String unknown = "pm-none-" + System.nanoTime();
		// Both open print endpoints answer an unknown model with the same message.
		assertEquals("指定数据源模型不存在", get(null, "/v1/openApi/getPrintData", "modelCode", unknown, "printKey", "s1").get("msg").asText());
		assertEquals("指定数据源模型不存在", post(null, "/v1/openApi/getQueryIdList?modelCode=" + unknown, Collections.emptyMap()).get("msg").asText());

		// printKey "nobody" matches no row, so data is the head map from prop to label.
		JsonNode headers = get(null, "/v1/openApi/getPrintData", "modelCode", model(), "printKey", "nobody").get("data");
		assertEquals("姓名", headers.get("NAME").asText());
	}
}
