/*
 * Tests collection service configs and their versions through the controllers. Two services are
 * submitted under a run-unique type, a form definition is saved on one, and the other is renamed.
 * Versions are then submitted, where opening one closes the other, then updated and removed, and
 * finally one service is removed. Ids are read back from page endpoints, so each step depends on
 * the earlier ones.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommonServiceConfigControllerTest extends ServiceTest {

	/**
	 * A form definition with two top-level columns and one grouped column. The test stores it as
	 * text and expects it back unchanged.
	 */
	static final String FORM = "{\"column\":[{\"type\":\"input\",\"label\":\"Hometown\",\"prop\":\"hometown\"},"
		+ "{\"type\":\"upload\",\"label\":\"Photo\",\"prop\":\"photo\"}],"
		+ "\"group\":[{\"label\":\"More\",\"column\":[{\"type\":\"date\",\"label\":\"Arrival\",\"prop\":\"arrival\"}]}]}";

	/**
	 * An enabled service whose code and name are both the given name, so a queryKey search finds
	 * it.
	 */
	static Map<String, Object> service(String type, String name) {
		Map<String, Object> service = new HashMap<>();
		service.put("serviceType", type);
		service.put("serviceCode", name);
		service.put("serviceName", name);
		service.put("isEnable", "1");
		return service;
	}

	/** Submits a collection service and answers its id. */
	String submitService(String type, String name) throws Exception {
		// Takes the first record of a search by the run-unique name as the service just submitted.
		assertTrue(post(admin(), "/commonServiceConfig/submit", service(type, name)).get("success").asBoolean());
		return get(admin(), "/commonServiceConfig/page", "queryKey", name).get("data").get("records").get(0).get("id").asText();
	}

	/**
	 * isOpen "1" asks for the version to be the open one.
	 */
	private Map<String, Object> version(String type, String serviceId, String name, String isOpen) {
		Map<String, Object> version = new HashMap<>();
		version.put("serviceType", type);
		version.put("serviceId", serviceId);
		version.put("serviceVersion", name);
		version.put("isOpen", isOpen);
		return version;
	}

	@Test
	void configsAndVersions() throws Exception {
		String type = "cs-" + System.nanoTime();
		String a = submitService(type, type + "-a"), b = submitService(type, type + "-b");

		Map<String, Object> form = new HashMap<>();
		form.put("id", a);
		// a form definition is kept as sent
		String content = FORM.replace("Photo", "Height & weight (<2m)");
		// & and < are put in so any escaping would break the equality below.
		form.put("serviceContent", content);
		assertTrue(post(admin(), "/commonServiceConfig/saveFormConfig", form).get("success").asBoolean());
		assertEquals(content, get(admin(), "/commonServiceConfig/getFormConfigById", "serviceId", a).get("data").asText());
		// hasContent 1 lists only services with a saved form, here only a.
		JsonNode withContent = get(admin(), "/commonServiceConfig/page", "serviceType", type, "hasContent", "1").get("data");
		assertEquals(1, withContent.get("total").asInt());
		assertEquals(a, withContent.get("records").get(0).get("id").asText());

		Map<String, Object> renamed = service(type, type + "-b2");
		renamed.put("id", b);
		assertTrue(post(admin(), "/commonServiceConfig/update", renamed).get("success").asBoolean());
		// After the rename, both forms are still listed for the type.
		assertEquals(2, get(admin(), "/commonServiceConfigVersion/getFormList", "serviceType", type).get("data").size());

		// opening the second version closes the first
		assertTrue(post(admin(), "/commonServiceConfigVersion/submit", version(type, a, "v1", "1")).get("success").asBoolean());
		// Submitted after v1 with isOpen 1, v2 becomes the open version and v1 is set to "0".
		assertTrue(post(admin(), "/commonServiceConfigVersion/submit", version(type, b, "v2", "1")).get("success").asBoolean());
		JsonNode versions = get(admin(), "/commonServiceConfigVersion/getFormVersionList", "serviceType", type).get("data");
		assertEquals(2, versions.size());
		Map<String, String> open = new HashMap<>();
		versions.forEach(v -> open.put(v.get("serviceVersion").asText(), v.get("isOpen").asText()));
		assertEquals("0", open.get("v1"));
		assertEquals("1", open.get("v2"));

		JsonNode page = get(admin(), "/commonServiceConfigVersion/page", "serviceType", type, "queryKey", type + "-b2").get("data");
		assertEquals(1, page.get("total").asInt());
		JsonNode v2 = page.get("records").get(0);
		assertEquals("v2", v2.get("serviceVersion").asText());
		// A version that has collected nothing reports doNum 0.
		assertEquals(0, v2.get("doNum").asInt());

		Map<String, Object> changed = version(type, b, "v2-final", "1");
		changed.put("id", v2.get("id").asText());
		assertTrue(post(admin(), "/commonServiceConfigVersion/update", changed).get("success").asBoolean());
		// remove takes ids as a form parameter, not a JSON body.
		assertTrue(postForm(admin(), "/commonServiceConfigVersion/remove", "ids", v2.get("id").asText()).get("success").asBoolean());
		JsonNode left = get(admin(), "/commonServiceConfigVersion/getFormVersionList", "serviceType", type).get("data");
		assertEquals(1, left.size());
		assertEquals("v1", left.get(0).get("serviceVersion").asText());

		// a form that collected no data can be removed
		assertTrue(postForm(admin(), "/commonServiceConfig/remove", "ids", b).get("success").asBoolean());
		// Only service a is left under the type.
		assertEquals(1, get(admin(), "/commonServiceConfigVersion/getFormList", "serviceType", type).get("data").size());
	}
}
