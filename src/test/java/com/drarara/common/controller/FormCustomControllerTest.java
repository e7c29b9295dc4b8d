/*
 * Tests custom forms: submitting a form again with its id stores a new version. The version page
 * lists one form's versions newest first, each with its own config, and the detail and page show
 * the latest version. Removal takes the form out of the page, and the version page refuses a call
 * without a formId.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FormCustomControllerTest extends ServiceTest {

	/**
	 * The config is a JSON string that the tests compare as plain text; every form is filed under
	 * the category "leave".
	 */
	private Map<String, Object> form(String name, String config, String explain) {
		Map<String, Object> form = new HashMap<>();
		form.put("formName", name);
		form.put("formCategory", "leave");
		form.put("formDescribe", "describe " + name);
		form.put("formConfig", config);
		form.put("versionExplain", explain);
		return form;
	}

	@Test
	void submitChangeAndRemoveACustomForm() throws Exception {
		String name = "form-" + System.nanoTime();
		assertTrue(post(admin(), "/formcustom/submit", form(name, "{\"f\":[\"reason\"]}", "first")).get("success").asBoolean());
		JsonNode listed = get(admin(), "/formcustom/page", "queryKey", name).get("data").get("records");
		assertEquals(1, listed.size());
		String id = listed.get(0).get("id").asText();

		Map<String, Object> changed = form(name, "{\"f\":[\"reason\",\"days\"]}", "add days");
		changed.put("id", id);
		// Resubmitting with the id makes the changed config version 2 of the same form.
		assertTrue(post(admin(), "/formcustom/submit", changed).get("success").asBoolean());

		JsonNode versions = get(admin(), "/formcustom/getVersionPage", "formId", id).get("data").get("records");
		assertEquals(2, versions.size());
		// Versions come newest first, so index 1 still holds the config of version 1.
		assertEquals(2, versions.get(0).get("formVersion").asInt());
		assertEquals("{\"f\":[\"reason\"]}", versions.get(1).get("formConfig").asText());

		JsonNode detail = get(admin(), "/formcustom/detail", "id", id).get("data");
		assertEquals("{\"f\":[\"reason\",\"days\"]}", detail.get("formConfig").asText());
		assertEquals("add days", detail.get("versionExplain").asText());
		// The page row reports the latest version number.
		assertEquals(2, get(admin(), "/formcustom/page", "queryKey", name).get("data").get("records").get(0).get("formVersion").asInt());

		assertTrue(postForm(admin(), "/formcustom/remove", "ids", id).get("success").asBoolean());
		assertEquals(0, get(admin(), "/formcustom/page", "queryKey", name).get("data").get("total").asInt());
	}

	@Test
	void versionsAreNumberedPerFormAndNeedAFormId() throws Exception {
		String one = "form-one-" + System.nanoTime(), two = "form-two-" + System.nanoTime();
		post(admin(), "/formcustom/submit", form(one, "{}", "v1"));
		post(admin(), "/formcustom/submit", form(two, "{}", "v1"));
		String twoId = get(admin(), "/formcustom/page", "queryKey", two).get("data").get("records").get(0).get("id").asText();
		JsonNode versions = get(admin(), "/formcustom/getVersionPage", "formId", twoId).get("data").get("records");
		assertEquals(1, versions.size());
		// Numbering is per form: the second form starts at version 1 even though another form was
		// created just before it.
		assertEquals(1, versions.get(0).get("formVersion").asInt());

		// No formId at all gives this refusal message.
		JsonNode refused = get(admin(), "/formcustom/getVersionPage");
		assertFalse(refused.get("success").asBoolean());
		assertEquals("表单id不能为空", refused.get("msg").asText());
	}
}
