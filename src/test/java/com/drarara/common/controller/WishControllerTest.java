/*
 * Checks the wish endpoints as an admin, along with the IWishClient Feign interface, which is
 * injected and called directly for reads by id and random draws. Each test uses a label made from
 * System.nanoTime, so filtering by that label isolates its rows. One test submits, pages, filters
 * by type, updates and removes. The other checks that a random draw matches both the type and the
 * label.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.drarara.common.entity.Wish;
import com.drarara.common.feign.IWishClient;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WishControllerTest extends ServiceTest {

	@Autowired
	private IWishClient wishClient;

	private Map<String, Object> wish(String type, String label, String name) {
		Map<String, Object> wish = new HashMap<>();
		wish.put("wishType", type);
		wish.put("wishLabel", label);
		wish.put("wishName", name);
		return wish;
	}

	@Test
	void submitListChangeAndRemove() throws Exception {
		String label = "L" + System.nanoTime();
		assertTrue(post(admin(), "/wish/submit", wish("1", label, "welcome")).get("success").asBoolean());
		assertTrue(post(admin(), "/wish/submit", wish("4", label, "farewell")).get("success").asBoolean());
		// page filters by label only and finds both wishes. list also filters by type and finds
		// one.
		assertEquals(2, get(admin(), "/wish/page", "wishLabel", label).get("data").get("total").asInt());
		assertEquals(1, get(admin(), "/wish/list", "wishLabel", label, "wishType", "4").get("data").get("total").asInt());

		JsonNode one = get(admin(), "/wish/detail", "wishLabel", label, "wishType", "1").get("data");
		Map<String, Object> changed = wish("1", label, "welcome home");
		changed.put("id", one.get("id").asText());
		assertTrue(post(admin(), "/wish/update", changed).get("success").asBoolean());
		// The update is read back through the Feign client instead of the REST detail.
		assertEquals("welcome home", wishClient.getWishById(one.get("id").asLong()).getData().getWishName());

		// remove takes ids as a form value, leaving one wish under the label.
		assertTrue(postForm(admin(), "/wish/remove", "ids", one.get("id").asText()).get("success").asBoolean());
		assertEquals(1, get(admin(), "/wish/page", "wishLabel", label).get("data").get("total").asInt());
	}

	@Test
	void randomWishIsOneOfTheTypeAndLabel() throws Exception {
		String label = "R" + System.nanoTime();
		post(admin(), "/wish/save", wish("2", label, "a"));
		post(admin(), "/wish/save", wish("2", label, "b"));
		post(admin(), "/wish/save", wish("3", label, "other type"));
		// Five draws must each be one of the two type "2" wishes, never the type "3" wish under
		// the same label.
		for (int i = 0; i < 5; i++) {
			Wish wish = wishClient.getRandomWish("2", label).getData();
			assertTrue("a".equals(wish.getWishName()) || "b".equals(wish.getWishName()));
		}
		// A type with no wishes still returns data, whose wishName is blank.
		assertTrue(StringUtil.isBlank(wishClient.getRandomWish("5", label).getData().getWishName()));
	}
}
