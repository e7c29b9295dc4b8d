/*
 * Tests form templates: two are saved under a shared key and found by queryKey. One of them has
 * its content replaced through updateContent and is then removed, leaving one.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FormTemplateControllerTest extends ServiceTest {

	private Map<String, Object> template(String name, String content) {
		Map<String, Object> template = new HashMap<>();
		template.put("templateName", name);
		template.put("templateContent", content);
		return template;
	}

	@Test
	void saveEditContentAndRemoveTemplates() throws Exception {
		String key = "tpl-" + System.nanoTime();
		assertTrue(post(admin(), "/formtemplate/save", template(key + "-a", "{\"v\":1}")).get("success").asBoolean());
		assertTrue(post(admin(), "/formtemplate/save", template(key + "-b", "{\"v\":1}")).get("success").asBoolean());
		JsonNode page = get(admin(), "/formtemplate/page", "queryKey", key).get("data");
		assertEquals(2, page.get("total").asInt());

		// Detail can look a template up by its exact name.
		String id = get(admin(), "/formtemplate/detail", "templateName", key + "-b").get("data").get("id").asText();
		// only the content is written: the name sent along stays unused
		String content = "{\"tip\":\"<span style=\\\"color:red\\\">2</span>\"}";
		Map<String, Object> edit = template("other name", content);
		edit.put("id", id);
		assertTrue(post(admin(), "/formtemplate/updateContent", edit).get("success").asBoolean());
		JsonNode detail = get(admin(), "/formtemplate/detail", "id", id).get("data");
		assertEquals(content, detail.get("templateContent").asText());
		// The template keeps its stored name.
		assertEquals(key + "-b", detail.get("templateName").asText());

		assertTrue(postForm(admin(), "/formtemplate/remove", "ids", id).get("success").asBoolean());
		// Of the two templates under the key, one remains.
		assertEquals(1, get(admin(), "/formtemplate/page", "queryKey", key).get("data").get("total").asInt());
	}
}
