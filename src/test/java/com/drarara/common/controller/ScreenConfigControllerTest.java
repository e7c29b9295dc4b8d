/*
 * Checks the screen configuration endpoints end to end: as admin, update stores a deptOrder and a
 * screenConfig JSON string, and detail must then return both values unchanged.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ScreenConfigControllerTest extends ServiceTest {

	@Test
	void updateThenDetailReturnsTheChange() throws Exception {
		// The nanoTime title makes this config differ from whatever an earlier run left stored, so
		// reading back an old row cannot pass the equality check.
		String screen = "{\"title\":\"" + System.nanoTime() + "\"}";
		Map<String, Object> config = new HashMap<>();
		config.put("deptOrder", "rate");
		config.put("screenConfig", screen);
		assertTrue(post(admin(), "/screenconfig/update", config).get("success").asBoolean());

		JsonNode detail = get(admin(), "/screenconfig/detail").get("data");
		assertEquals(screen, detail.get("screenConfig").asText());
		assertEquals("rate", detail.get("deptOrder").asText());
	}
}
