/*
 * Works on rich texts stored under a text code, through the REST endpoints and through the
 * IRichTextClient Feign client. Submit refuses a second text under a code unless the body carries
 * that text's own id, while saveOrUpdate can add more rows under one code. Code lookups then
 * return the newest of them.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.drarara.common.entity.RichText;
import com.drarara.common.feign.IRichTextClient;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RichTextControllerTest extends ServiceTest {

	@Autowired
	private IRichTextClient richTextClient;

	/**
	 * The name is built from the code; the tests vary only code and content.
	 */
	private Map<String, Object> text(String code, String content) {
		Map<String, Object> text = new HashMap<>();
		text.put("textCode", code);
		text.put("textName", "name " + code);
		text.put("textContent", content);
		return text;
	}

	@Test
	void submitListChangeAndRemove() throws Exception {
		String a = "rt-a-" + System.nanoTime(), b = "rt-b-" + System.nanoTime();
		// The content is percent-encoded here, and the detail below reads it back as "first text",
		// so it is decoded on the way in or out.
		assertTrue(post(admin(), "/richtext/submit", text(a, "first%20text")).get("success").asBoolean());
		assertTrue(post(admin(), "/richtext/submit", text(b, "second")).get("success").asBoolean());

		// queryKey "rt-" matches both codes along with other rt- rows of earlier runs. Size 100
		// and a search of the record JSON text check that both are present.
		JsonNode page = get(admin(), "/richtext/page", "queryKey", "rt-", "size", "100").get("data");
		String all = page.get("records").toString();
		assertTrue(all.contains(a) && all.contains(b));

		JsonNode detail = get(admin(), "/richtext/detail", "textCode", a).get("data");
		assertEquals("first text", detail.get("textContent").asText());
		// getTextByCode returns the same row as detail, compared by id.
		assertEquals(detail.get("id"), get(admin(), "/richtext/getTextByCode", "textCode", a).get("data").get("id"));
		assertEquals(1, get(admin(), "/richtext/getTextByParam", "textCode", b).get("data").size());

		Map<String, Object> changed = text(a, "changed");
		changed.put("id", detail.get("id").asText());
		// saveOrUpdate answers a boolean in data, not just success.
		assertTrue(post(admin(), "/richtext/saveOrUpdate", changed).get("data").asBoolean());
		assertEquals("changed", get(admin(), "/richtext/getTextByCode", "textCode", a).get("data").get("textContent").asText());

		assertTrue(postForm(admin(), "/richtext/remove", "ids", detail.get("id").asText()).get("success").asBoolean());
		// Once removed, the code lookup answers empty data.
		assertTrue(get(admin(), "/richtext/getTextByCode", "textCode", a).get("data").isEmpty());
	}

	@Test
	void submitRefusesAnotherTextUnderTheSameCode() throws Exception {
		String code = "rt-dup-" + System.nanoTime();
		assertTrue(post(admin(), "/richtext/submit", text(code, "one")).get("success").asBoolean());
		JsonNode again = post(admin(), "/richtext/submit", text(code, "two"));
		assertFalse(again.get("success").asBoolean());
		assertEquals("指定场景文本信息已存在，不可重复添加", again.get("msg").asText());

		// the same code with its own id is an update, through the Feign client as through the controller
		RichText own = richTextClient.getTextByCode(code).getData();
		own.setTextContent("updated");
		R<?> updated = richTextClient.submitByCode(own);
		assertTrue(updated.isSuccess());
		assertEquals("updated", richTextClient.getTextByCode(code).getData().getTextContent());
	}

	@Test
	void codeLookupPicksTheNewestAndRefusesAnEmptyCode() throws Exception {
		String code = "rt-many-" + System.nanoTime();
		// saveOrUpdate without an id adds a second row under the same code instead of refusing it.
		post(admin(), "/richtext/saveOrUpdate", text(code, "old"));
		// More than a second passes between the two saves, and both lookups below then return the
		// later row, "new".
		Thread.sleep(1100);
		post(admin(), "/richtext/saveOrUpdate", text(code, "new"));
		assertEquals("new", get(admin(), "/richtext/getTextByCode", "textCode", code).get("data").get("textContent").asText());
		assertEquals("new", get(admin(), "/richtext/getTextByParam", "textCode", code).get("data").get(0).get("textContent").asText());

		JsonNode empty = get(admin(), "/richtext/getTextByCode", "textCode", "");
		// An empty code is refused with a message.
		assertEquals("场景编码不能为空", empty.get("msg").asText());
	}

	@Test
	void guardedEndpointsRefuseACallWithoutToken() throws Exception {
		// Without a token the answer's code field is 401 on both the read and the write path.
		assertEquals(401, get(null, "/richtext/page").get("code").asInt());
		assertEquals(401, post(null, "/richtext/submit", text("rt-none", "x")).get("code").asInt());
	}
}
