/*
 * Drives the notice endpoints as admin and as teacher tokens, covering release-time order, markup
 * stripped from titles, pinning, the enable and show-before-login flags, read receipts, and the
 * training levels and sorts of category 8 news. Each test except the category 8 one uses a
 * category made from nanoTime, so its counts see only its own notices. idOf reads ids straight
 * from common_notice. One test inserts the COMMON_NOTICE_OPEN parameter and removes it again in a
 * finally block, because the scoping it switches on would reach any test that runs while it is
 * set.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NoticeControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Gives 1000 plus nanoTime modulo one billion. The result lies between 1000 and 1,000,000,999,
	 * so it fits in an int; a remainder of 123456789 gives 123457789.
	 */
	static int category() {
		return 1000 + (int) (System.nanoTime() % 1_000_000_000L);
	}

	/**
	 * Release date defaults to 2024-09-01 and content is built from the title. Tests override
	 * releaseTime when they need an order.
	 */
	static Map<String, Object> notice(int category, String title) {
		Map<String, Object> notice = new HashMap<>();
		notice.put("category", category);
		notice.put("title", title);
		notice.put("releaseTime", "2024-09-01");
		notice.put("content", "content of " + title);
		return notice;
	}

	/**
	 * Keeps the records in their response order, so comparing with a list also checks the order.
	 */
	private List<String> titles(JsonNode records) {
		List<String> titles = new ArrayList<>();
		records.forEach(r -> titles.add(r.get("title").asText()));
		return titles;
	}

	/**
	 * queryForObject throws when no row or more than one row matches, so a title must be unique
	 * within its category.
	 */
	private String idOf(int category, String title) {
		return jdbc.queryForObject("select id from common_notice where category = ? and title = ?", String.class, category, title);
	}

	@Test
	void manageNotices() throws Exception {
		int cat = category();
		// The title carries a tag, yet idOf below finds "First", so the stored title has the
		// markup removed.
		Map<String, Object> newer = notice(cat, "<b>First</b>");
		newer.put("releaseTime", "2024-09-02");
		// Sent without isEnable; the detail check further down still reads "1" for it.
		assertTrue(post(admin(), "/notice/submit", newer).get("success").asBoolean());
		Map<String, Object> newest = notice(cat, "Second");
		newest.put("releaseTime", "2024-09-03");
		newest.put("isEnable", "1");
		assertTrue(post(admin(), "/notice/save", newest).get("success").asBoolean());
		String first = idOf(cat, "First"), second = idOf(cat, "Second");

		// Sorted by release time, newest first: 2024-09-03 "Second" comes before 2024-09-02
		// "First".
		assertEquals(Arrays.asList("Second", "First"), titles(get(admin(), "/notice/page", "category", "" + cat).get("data").get("records")));
		// a saved notice is unpinned as a submitted one is: newest first
		assertEquals(Arrays.asList("Second", "First"), titles(get(admin(), "/notice/getNoticeList", "category", "" + cat).get("data").get("records")));
		assertEquals(2, get(admin(), "/notice/list", "category", "" + cat).get("data").get("total").asInt());
		assertEquals("1", get(admin(), "/notice/detail", "id", first).get("data").get("isEnable").asText());

		Map<String, Object> changed = notice(cat, "Second <i>changed</i>");
		changed.put("id", second);
		assertTrue(post(admin(), "/notice/update", changed).get("success").asBoolean());
		// "<i>changed</i>" comes back as plain "changed".
		assertEquals("Second changed", get(admin(), "/notice/detail", "id", second).get("data").get("title").asText());

		// pinning one notice of a category unpins the others
		post(admin(), "/notice/changeIsTop", map("id", first, "isTop", "1"));
		post(admin(), "/notice/changeIsTop", map("id", second, "isTop", "1"));
		assertEquals("0", get(admin(), "/notice/detail", "id", first).get("data").get("isTop").asText());
		// With size 1, getTopNotice returns just the pinned notice.
		assertEquals("Second changed", get(admin(), "/notice/getTopNotice", "category", "" + cat, "size", "1").get("data").get("records").get(0).get("title").asText());

		post(admin(), "/notice/changeIsShowBeforeLogin", map("id", first, "isShowBeforeLogin", "1"));
		post(admin(), "/notice/changeIsEnable", map("id", first, "isEnable", "0"));
		JsonNode detail = get(admin(), "/notice/detail", "id", first).get("data");
		assertEquals("1", detail.get("isShowBeforeLogin").asText());
		assertEquals("0", detail.get("isEnable").asText());
		// The disabled first notice drops out of getNoticeList, leaving only one.
		assertEquals(1, get(admin(), "/notice/getNoticeList", "category", "" + cat).get("data").get("total").asInt());
		// ids goes as one comma-separated form value. Afterwards both count again, so first is
		// enabled once more.
		postForm(admin(), "/notice/changeIsEnableByIds", "ids", first + "," + second);
		assertEquals(2, get(admin(), "/notice/getNoticeList", "category", "" + cat).get("data").get("total").asInt());

		// every read keeps a receipt and answers the count of the notice's receipts
		assertEquals(1, get(admin(), "/notice/read", "noticeId", first).get("data").asLong());
		assertEquals(2, get(token(77L, "teacher"), "/notice/read", "noticeId", first).get("data").asLong());

		assertTrue(postForm(admin(), "/notice/remove", "ids", first).get("success").asBoolean());
		assertEquals(Arrays.asList("Second changed"), titles(get(admin(), "/notice/list", "category", "" + cat).get("data").get("records")));
		// The detail of a removed id still succeeds, with empty data.
		JsonNode removed = get(admin(), "/notice/detail", "id", first);
		assertTrue(removed.get("success").asBoolean());
		assertTrue(removed.get("data").isEmpty());
	}

	@Test
	void newsOfCategory8KeepTheirTrainingLevelsAndSorts() throws Exception {
		// Three level values unique to this run; category 8 is shared, so the title also carries
		// nanoTime to keep idOf unique.
		String ug = "UG" + System.nanoTime(), pg = "PG" + System.nanoTime(), ms = "MS" + System.nanoTime();
		String title = "News " + System.nanoTime();
		Map<String, Object> news = notice(8, title);
		news.put("noticeLevelList", Arrays.asList(map("trainingLevel", ug), map("trainingLevel", pg)));
		post(admin(), "/notice/submit", news);
		String id = idOf(8, title);
		JsonNode levels = get(admin(), "/notice/detail", "id", id).get("data").get("noticeLevelList");
		assertEquals(2, levels.size());

		// saveXwzxSort takes a JSON array of entries, each with an id, a trainingLevel and a
		// noticeSort.
		post(admin(), "/notice/saveXwzxSort", Arrays.asList(map("id", id, "trainingLevel", ug, "noticeSort", 5)));
		JsonNode listed = get(admin(), "/notice/xwzxpage", "trainingLevel", ug).get("data").get(0);
		assertEquals(title, listed.get("title").asText());
		assertEquals(5, listed.get("noticeSort").asInt());

		// a resubmit keeps the levels still sent (with their sort), adds new ones and drops the rest
		news.put("id", id);
		news.put("isTop", "0");
		news.put("isEnable", "1");
		news.put("noticeLevelList", Arrays.asList(map("trainingLevel", ug), map("trainingLevel", ms)));
		post(admin(), "/notice/submit", news);
		Map<String, Integer> sorts = new HashMap<>();
		get(admin(), "/notice/detail", "id", id).get("data").get("noticeLevelList")
			.forEach(l -> sorts.put(l.get("trainingLevel").asText(), l.get("sort").asInt()));
		Map<String, Integer> expected = new HashMap<>();
		expected.put(ug, 5);
		expected.put(ms, 0);
		// ug kept its sort of 5, ms was added with 0, and pg is gone.
		assertEquals(expected, sorts);
		// With its level row dropped, the notice no longer appears under pg.
		assertEquals(0, get(admin(), "/notice/xwzxpage", "trainingLevel", pg).get("data").size());
	}

	@Test
	void withCommonNoticeOpenAnOrdinaryRoleSeesOnlyItsOwnNotices() throws Exception {
		int cat = category();
		long teacher = System.nanoTime() % 1_000_000_000L;
		post(admin(), "/notice/submit", notice(cat, "By admin"));
		// Inserted directly into blade_param. The finally block deletes it even when an assertion
		// fails.
		jdbc.update("insert into blade_param(param_key, param_value) values ('COMMON_NOTICE_OPEN', '1')");
		try {
			post(token(teacher, "teacher"), "/notice/submit", notice(cat, "By teacher"));
			// With the parameter set, the teacher's page holds only the notice the teacher
			// submitted.
			assertEquals(Arrays.asList("By teacher"), titles(get(token(teacher, "teacher"), "/notice/page", "category", "" + cat).get("data").get("records")));
			// The admin still sees both notices of the category.
			assertEquals(2, get(admin(), "/notice/page", "category", "" + cat).get("data").get("total").asInt());
		} finally {
			jdbc.update("delete from blade_param where param_key = 'COMMON_NOTICE_OPEN'");
		}
		// Once the parameter is removed, the same teacher sees both notices again.
		assertEquals(2, get(token(teacher, "teacher"), "/notice/page", "category", "" + cat).get("data").get("total").asInt());
	}

	@Test
	void managingNeedsASignedInCaller() throws Exception {
		// The 401 comes in the body's code field, read from the JSON answer.
		assertEquals(401, get(null, "/notice/page").get("code").asInt());
		assertEquals(401, post(null, "/notice/submit", notice(7, "none")).get("code").asInt());
	}

	/**
	 * Pairs the arguments as key then value. The loop needs i + 1 below the length, so an odd
	 * trailing argument is ignored: ("id", 5, "x") gives {id=5}. Each key is cast to String, so
	 * any other key type throws ClassCastException.
	 */
	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
