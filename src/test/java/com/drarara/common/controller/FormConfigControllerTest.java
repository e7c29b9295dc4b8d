/*
 * Tests form field configuration: fields are stored per formType with four "0"/"1" switches and a
 * sortNum. They are read back by type through the /v1/api listing, paged, renamed, toggled one
 * switch at a time and removed. Form types built from nanoTime keep each test's fields apart.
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

class FormConfigControllerTest extends ServiceTest {

	/**
	 * Builds a field with isEnable and isShow at "1" and isReadonly and isNull at "0". The toggle
	 * test starts its expected map from these same values.
	 */
	private Map<String, Object> field(String type, String code, int sort) {
		Map<String, Object> field = new HashMap<>();
		field.put("formType", type);
		field.put("fieldCode", code);
		field.put("fieldName", "name " + code);
		field.put("isEnable", "1");
		field.put("isShow", "1");
		field.put("isReadonly", "0");
		field.put("isNull", "0");
		field.put("sortNum", sort);
		return field;
	}

	/**
	 * Returns the data array of the fields configured for one form type.
	 */
	private JsonNode byType(String type) throws Exception {
		return get(admin(), "/v1/api/common/formConfig/getConfigListByType", "formType", type).get("data");
	}

	@Test
	void configureFieldsOfTwoFormTypes() throws Exception {
		String a = "fc-a-" + System.nanoTime(), b = "fc-b-" + System.nanoTime();
		assertTrue(post(admin(), "/formConfig/submit", field(a, "phone", 2)).get("success").asBoolean());
		assertTrue(post(admin(), "/formConfig/submit", field(a, "name", 1)).get("success").asBoolean());
		assertTrue(post(admin(), "/formConfig/save", field(b, "title", 1)).get("success").asBoolean());

		JsonNode fieldsOfA = byType(a);
		assertEquals(2, fieldsOfA.size());
		// "name" was submitted after "phone" but with sortNum 1 against 2, so it is listed first:
		// the listing is ordered by sortNum.
		assertEquals("name", fieldsOfA.get(0).get("fieldCode").asText());
		assertEquals(2, get(admin(), "/formConfig/page", "formType", a).get("data").get("total").asInt());
		assertEquals(1, get(admin(), "/formConfig/list", "formType", b).get("data").get("total").asInt());

		String id = byType(b).get(0).get("id").asText();
		Map<String, Object> renamed = new HashMap<>();
		renamed.put("id", id);
		renamed.put("fieldName", "renamed");
		// The update carries only id and fieldName, and the new name is read back from the detail.
		assertTrue(post(admin(), "/formConfig/update", renamed).get("success").asBoolean());
		assertEquals("renamed", get(admin(), "/formConfig/detail", "id", id).get("data").get("fieldName").asText());

		assertTrue(postForm(admin(), "/formConfig/remove", "ids", id).get("success").asBoolean());
		// After removal, type b has no fields left.
		assertEquals(0, byType(b).size());
	}

	@Test
	void eachToggleChangesOnlyItsOwnSwitch() throws Exception {
		String type = "fc-t-" + System.nanoTime();
		post(admin(), "/formConfig/submit", field(type, "name", 1));
		String id = byType(type).get(0).get("id").asText();
		// Each pair maps an endpoint suffix to the switch it sets.
		String[][] toggles = {{"changeEnable", "isEnable"}, {"changeShow", "isShow"}, {"changeReadonly", "isReadonly"}, {"changeNull", "isNull"}};
		Map<String, String> expected = new HashMap<>();
		expected.put("isEnable", "1");
		expected.put("isShow", "1");
		expected.put("isReadonly", "0");
		expected.put("isNull", "0");
		for (String[] toggle : toggles) {
			Map<String, Object> dto = new HashMap<>();
			dto.put("id", id);
			// Sends the opposite of the current expected value: a switch at "0" is sent "1", and
			// anything else is sent "0". For example, isEnable starts at "1", so "0" is sent.
			dto.put(toggle[1], "0".equals(expected.get(toggle[1])) ? "1" : "0");
			assertTrue(post(admin(), "/formConfig/" + toggle[0], dto).get("success").asBoolean());
			expected.put(toggle[1], (String) dto.get(toggle[1]));
			JsonNode detail = get(admin(), "/formConfig/detail", "id", id).get("data");
			// All four switches are checked after every toggle. A toggle that also changed another
			// switch fails with a message naming both the toggle and the flag.
			for (Map.Entry<String, String> flag : expected.entrySet()) {
				assertEquals(flag.getValue(), detail.get(flag.getKey()).asText(), toggle[0] + " " + flag.getKey());
			}
		}
		// a toggle of a field that does not exist changes nothing
		Map<String, Object> unknown = new HashMap<>();
		unknown.put("id", "1");
		unknown.put("isEnable", "0");
		// The toggle on id "1" reports failure.
		assertFalse(post(admin(), "/formConfig/changeEnable", unknown).get("success").asBoolean());
	}

	@Test
	void fieldListNeedsATypeAndThePageDefaultsToTypeZero() throws Exception {
		// A type made only of a space is refused as if no type were given.
		JsonNode refused = get(admin(), "/v1/api/common/formConfig/getConfigListByType", "formType", " ");
		assertFalse(refused.get("success").asBoolean());
		assertEquals("未指定表单类型！", refused.get("msg").asText());

		String code = "fc-zero-" + System.nanoTime();
		post(admin(), "/formConfig/submit", field("0", code, 1));
		// A field of type "0" appears in the page requested without any formType. Size 1000 widens
		// the page so the new record is not cut off.
		assertTrue(get(admin(), "/formConfig/page", "size", "1000").get("data").get("records").toString().contains(code));
	}
}
