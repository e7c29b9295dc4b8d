/*
 * Integration tests of the app notice endpoints, the open no-token paths and rich text. Notices
 * are created through the admin submit endpoint, then read back as a student or anonymously. Each
 * test takes its own category from the clock and reads ids from common_notice by JDBC, so runs do
 * not see each other's rows. The tests check visibility by the shown-before-login flag, release
 * time, training level and department, plus view counting, img width rewriting and that app pages
 * come from a cache cleared on save.
 */
package com.drarara.common.api;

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
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ApiAppNoticeControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	private static int category() {
		// Offsets the clock remainder by 1000. For example, a remainder of 42 gives category 1042.
		return 1000 + (int) (System.nanoTime() % 1_000_000_000L);
	}

	/**
	 * releaseTime is a past date, so the notice counts as released. showBeforeLogin "1" lets it
	 * appear on the open paths.
	 */
	private Map<String, Object> notice(int category, String title, String showBeforeLogin) {
		Map<String, Object> notice = new HashMap<>();
		notice.put("category", category);
		notice.put("title", title);
		notice.put("releaseTime", "2024-09-01");
		notice.put("content", "content of " + title);
		notice.put("isShowBeforeLogin", showBeforeLogin);
		return notice;
	}

	private String idOf(int category, String title) {
		// Looks the id up by category and title. queryForObject throws if the pair matches no row
		// or more than one, so titles must be unique within a category.
		return jdbc.queryForObject("select id from common_notice where category = ? and title = ?", String.class, category, title);
	}

	private List<String> titles(JsonNode page) {
		List<String> titles = new ArrayList<>();
		// Titles come from data.records in the order the endpoint returns them.
		page.get("data").get("records").forEach(r -> titles.add(r.get("title").asText()));
		return titles;
	}

	/** A student of the stand-in basedata table, signed in. */
	private String student(long id, Long deptId, String trainingLevel) {
		// Inserts the student row the app endpoints look up. A null deptId or trainingLevel leaves
		// that column empty, and the token uses the same id as its user id.
		jdbc.update("insert into base_student(id, student_no, dept_id, training_level) values (?, ?, ?, ?)", id, "s" + id, deptId, trainingLevel);
		return token(id, "student");
	}

	@Test
	void readNotices() throws Exception {
		int cat = category();
		String student = student(System.nanoTime(), null, null);
		post(admin(), "/notice/submit", notice(cat, "App notice", "1"));
		// The content is set by SQL so the detail check below starts from a known img tag.
		jdbc.update("update common_notice set content = '<p><img src=\"a.png\"></p>' where category = ?", cat);
		String id = idOf(cat, "App notice");

		assertEquals(Arrays.asList("App notice"), titles(get(student, "/v1/api/app/notice/getNoticeList", "category", "" + cat, "endPoint", "app")));
		assertEquals(Arrays.asList("App notice"), titles(get(student, "/v1/api/app/notice/getNewNoticeList", "category", "" + cat, "endPoint", "app")));
		JsonNode detail = get(student, "/v1/api/app/notice/getNoticeById", "id", id).get("data");
		// The detail endpoint adds width='100%' to the img tag, as this expected string shows.
		assertEquals("<p><img width='100%'  src=\"a.png\"></p>", detail.get("content").asText());
		// Each detail read counts one view: 1 after the first call here, 2 after the second.
		assertEquals(1, detail.get("viewNum").asInt());
		assertEquals(2, get(student, "/v1/api/app/notice/getNoticeById", "id", id).get("data").get("viewNum").asInt());

		// The test expects chooseNotice to return this category 12 notice marked isTop 1, which
		// has a run-unique title.
		Map<String, Object> choose = notice(12, "Choose " + System.nanoTime(), "0");
		choose.put("isTop", "1");
		post(admin(), "/notice/submit", choose);
		assertEquals(choose.get("title"), get(student, "/v1/api/app/notice/chooseNotice").get("data").get("title").asText());

		// The open paths take no token. This notice was submitted with showBeforeLogin 1, so it is
		// listed and readable.
		assertEquals(Arrays.asList("App notice"), titles(get(null, "/v1/openApi/getNoticeList", "category", "" + cat, "endPoint", "pc")));
		assertEquals("App notice", get(null, "/v1/openApi/getNoticeById", "id", id).get("data").get("title").asText());
	}

	@Test
	void openPathsAnswerWithoutTokenAndShowOnlyNoticesShownBeforeLogin() throws Exception {
		int cat = category();
		// Three notices share one category: shown before login, hidden before login, and released
		// in 2099. Only the first may appear anonymously.
		post(admin(), "/notice/submit", notice(cat, "Shown", "1"));
		post(admin(), "/notice/submit", notice(cat, "Hidden", "0"));
		Map<String, Object> later = notice(cat, "Later", "1");
		later.put("releaseTime", "2099-09-01");
		post(admin(), "/notice/submit", later);
		assertEquals(Arrays.asList("Shown"), titles(get(null, "/v1/openApi/getNoticeList", "category", "" + cat, "endPoint", "app")));
		// A notice that is not open answers data with no title, not an error.
		assertFalse(get(null, "/v1/openApi/getNoticeById", "id", idOf(cat, "Hidden")).get("data").has("title"));
		assertFalse(get(null, "/v1/openApi/getNoticeById", "id", idOf(cat, "Later")).get("data").has("title"));
		// A blank endPoint is rejected with this message.
		assertEquals("前端类型标识不能为空", get(null, "/v1/openApi/getNoticeList", "category", "" + cat, "endPoint", "").get("msg").asText());

		// The rich text code is unique per run and is read back by code without a token.
		String code = "notice-terms-" + System.nanoTime();
		post(admin(), "/richtext/submit", map("textCode", code, "textContent", "Terms"));
		assertEquals("Terms", get(null, "/v1/openApi/getTextByCode", "textCode", code).get("data").get("textContent").asText());
	}

	@Test
	void aSavedOrChangedNoticeClearsTheCachedAppPages() throws Exception {
		int cat = category();
		String student = student(System.nanoTime(), null, null);
		post(admin(), "/notice/submit", notice(cat, "Old title", "1"));
		String id = idOf(cat, "Old title");
		assertEquals(Arrays.asList("Old title"), titles(get(student, "/v1/api/app/notice/getNoticeList", "category", "" + cat, "endPoint", "app")));

		// a change behind the service's back is not seen: the page comes from the cache
		jdbc.update("update common_notice set title = 'Changed in the table' where id = ?", Long.valueOf(id));
		assertEquals(Arrays.asList("Old title"), titles(get(student, "/v1/api/app/notice/getNoticeList", "category", "" + cat, "endPoint", "app")));

		Map<String, Object> changed = notice(cat, "New title", "1");
		changed.put("id", id);
		// Updating through the service clears the cached page, so the next read shows New title
		// and not the table change.
		post(admin(), "/notice/update", changed);
		assertEquals(Arrays.asList("New title"), titles(get(student, "/v1/api/app/notice/getNoticeList", "category", "" + cat, "endPoint", "app")));
		// A second submit in the category makes the open list count both notices.
		post(admin(), "/notice/submit", notice(cat, "Another", "1"));
		assertEquals(2, titles(get(null, "/v1/openApi/getNoticeList", "category", "" + cat, "endPoint", "app")).size());
	}

	@Test
	void newsOfCategory8FollowTheStudentsTrainingLevel() throws Exception {
		// Level and title are unique per run. Category 8 is fixed because the test is about that
		// category.
		String level = "L" + System.nanoTime(), title = "Level news " + System.nanoTime();
		Map<String, Object> news = notice(8, title, "0");
		// noticeLevelList ties the notice to this one training level.
		news.put("noticeLevelList", Arrays.asList(map("trainingLevel", level)));
		post(admin(), "/notice/submit", news);

		String ofLevel = student(System.nanoTime(), null, level);
		assertEquals(Arrays.asList(title), titles(get(ofLevel, "/v1/api/app/notice/getNoticeList", "category", "8", "endPoint", "app")));
		// A student of another level gets an empty list for category 8.
		String ofOther = student(System.nanoTime(), null, "other" + System.nanoTime());
		assertTrue(titles(get(ofOther, "/v1/api/app/notice/getNoticeList", "category", "8", "endPoint", "app")).isEmpty());
	}

	@Test
	void withCommonNoticeOpenAStudentSeesNoticesOfItsDepartmentAndThoseForAll() throws Exception {
		int cat = category();
		// dept comes from the clock, the manager id is dept+1 and the other student's dept is
		// dept+2, so the three ids are distinct.
		long dept = System.nanoTime() % 1_000_000_000L, manager = dept + 1;
		// Registers the manager of dept. A notice the manager submits is then filtered to that
		// dept, which filter_id confirms below.
		jdbc.update("insert into stuwork_dept_manager(dept_id, teacher_id) values (?, ?)", dept, manager);
		String ofDept = student(System.nanoTime(), dept, null), ofOther = student(System.nanoTime(), dept + 2, null);
		// Turns on both params. The finally block deletes them so later tests run without them.
		jdbc.update("insert into blade_param(param_key, param_value) values ('COMMON_NOTICE_OPEN', '1'), ('DORM_NOTICE_REDIS', '1')");
		try {
			post(token(manager, "dept_manager"), "/notice/submit", notice(cat, "For the department", "0"));
			post(admin(), "/notice/submit", notice(cat, "For all", "0"));
			assertEquals(String.valueOf(dept), jdbc.queryForObject("select filter_id from common_notice where category = ? and title = 'For the department'", String.class, cat));
			List<String> seen = titles(get(ofDept, "/v1/api/app/notice/getNewNoticeList", "category", "" + cat, "endPoint", "app"));
			// The dept student sees both the department notice and the one for all.
			assertEquals(2, seen.size());
			assertEquals(Arrays.asList("For all"), titles(get(ofOther, "/v1/api/app/notice/getNewNoticeList", "category", "" + cat, "endPoint", "app")));
		} finally {
			jdbc.update("delete from blade_param where param_key in ('COMMON_NOTICE_OPEN', 'DORM_NOTICE_REDIS')");
		}
	}

	/**
	 * Builds a map from key, value pairs and drops a trailing key that has no value. For example,
	 * map("a", 1, "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
