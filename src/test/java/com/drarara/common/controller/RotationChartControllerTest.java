/*
 * Manages carousel slides for each terminal flag: slides are saved, listed, re-ranked, disabled
 * and removed. A rank must be unique within one terminal. getRotationInfo returns the enabled
 * slides of a terminal by ascending rank and is cached until a change goes through the service.
 * Each test uses terminal flags made from nanoTime, so its slides do not mix with others.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RotationChartControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Each slide starts enabled, with its rank passed as a string and a URL built from its name.
	 */
	private Map<String, Object> slide(String pcFlag, String name, String rank) {
		Map<String, Object> slide = new HashMap<>();
		slide.put("pcFlag", pcFlag);
		slide.put("pictureName", name);
		slide.put("pictureRank", rank);
		slide.put("pictureUrl", "https://example.org/" + name);
		slide.put("enable", "1");
		return slide;
	}

	private String idOf(String pcFlag, String name) {
		return jdbc.queryForObject("SELECT ID FROM ROTATION_CHART WHERE PC_FLAG = ? AND PICTURE_NAME = ?", String.class, pcFlag, name);
	}

	/**
	 * Joins the picture names in the order getRotationInfo returns them, separated by spaces. An
	 * empty list gives "".
	 */
	private String names(String pcFlag) throws Exception {
		StringBuilder names = new StringBuilder();
		get(admin(), "/rotation/api/getRotationInfo", "pcFlag", pcFlag).get("data").forEach(s -> names.append(s.get("pictureName").asText()).append(' '));
		return names.toString().trim();
	}

	@Test
	void saveListChangeAndRemoveSlides() throws Exception {
		String pc = "pc" + System.nanoTime(), mobile = "m" + System.nanoTime();
		assertTrue(post(admin(), "/rotation/save", slide(pc, "a", "10")).get("success").asBoolean());
		assertTrue(post(admin(), "/rotation/save", slide(pc, "b", "2")).get("success").asBoolean());
		assertTrue(post(admin(), "/rotation/save", slide(mobile, "c", "1")).get("success").asBoolean());

		assertEquals(2, get(admin(), "/rotation/list", "pcFlag", pc).get("data").get("records").size());
		JsonNode page = get(admin(), "/rotation/rotationChartPageInfo", "pcFlag", pc);
		// This endpoint puts records at the top level of the answer. Ranks "2" and "10" order b
		// first, so the sort is numeric: as strings, "10" would come before "2".
		assertEquals("b", page.get("records").get(0).get("pictureName").asText());
		String a = idOf(pc, "a");
		JsonNode detail = get(admin(), "/rotation/detail", "id", a).get("data");
		// The admin token's creator shows as "user1".
		assertEquals("user1", detail.get("createUserNm").asText());
		assertEquals("b a", names(pc));
		assertEquals("c", names(mobile));

		Map<String, Object> changed = slide(pc, "a", "1");
		changed.put("id", a);
		assertTrue(post(admin(), "/rotation/update", changed).get("success").asBoolean());
		// a now has rank 1, ahead of b's 2.
		assertEquals("a b", names(pc));

		Map<String, Object> off = new HashMap<>();
		off.put("id", a);
		off.put("enable", "0");
		assertTrue(post(admin(), "/rotation/enableOrDisable", off).get("success").asBoolean());
		// Disabling a takes it out of getRotationInfo.
		assertEquals("b", names(pc));

		assertTrue(postForm(admin(), "/rotation/remove", "id", idOf(pc, "b")).get("success").asBoolean());
		assertEquals("", names(pc));
		// list still counts the disabled a after b's removal, because it does not filter on
		// enable.
		assertEquals(1, get(admin(), "/rotation/list", "pcFlag", pc).get("data").get("records").size());
	}

	@Test
	void aRankIsUniqueOnOneTerminal() throws Exception {
		String pc = "pc" + System.nanoTime(), mobile = "m" + System.nanoTime();
		post(admin(), "/rotation/save", slide(pc, "a", "1"));
		post(admin(), "/rotation/save", slide(pc, "b", "2"));

		// Rank 1 is taken on this terminal, so the save fails with code 400 and a message.
		JsonNode clash = post(admin(), "/rotation/save", slide(pc, "c", "1"));
		assertEquals(400, clash.get("code").asInt());
		assertEquals("该排序值已存在，请修改排序值", clash.get("msg").asText());
		// The same rank is accepted on another terminal.
		assertTrue(post(admin(), "/rotation/save", slide(mobile, "c", "1")).get("success").asBoolean());

		Map<String, Object> keep = slide(pc, "b2", "2");
		keep.put("id", idOf(pc, "b"));
		// Updating b while keeping its own rank 2 passes. Moving it to rank 1, which a holds,
		// fails.
		assertTrue(post(admin(), "/rotation/update", keep).get("success").asBoolean());
		keep.put("pictureRank", "1");
		assertFalse(post(admin(), "/rotation/update", keep).get("success").asBoolean());
	}

	@Test
	void theTerminalListIsCachedUntilAChange() throws Exception {
		String pc = "pc" + System.nanoTime();
		post(admin(), "/rotation/save", slide(pc, "a", "1"));
		post(admin(), "/rotation/save", slide(pc, "b", "2"));
		assertEquals("a b", names(pc));

		// a change made behind the service's back is not seen while the list is cached
		jdbc.update("UPDATE ROTATION_CHART SET PICTURE_NAME = 'x' WHERE PC_FLAG = ? AND PICTURE_NAME = 'a'", pc);
		assertEquals("a b", names(pc));

		Map<String, Object> off = new HashMap<>();
		off.put("id", idOf(pc, "b"));
		off.put("enable", "0");
		// A change made through the service refreshes the list: only the renamed x remains,
		// because b is now disabled.
		post(admin(), "/rotation/enableOrDisable", off);
		assertEquals("x", names(pc));
	}
}
