/*
 * Exercises the tag and label endpoints as an admin, together with the services that use labels as
 * their service type, maintaining department or label ids. Tests save tags and labels through the
 * endpoints, then read their ids back from the tag and label tables with JdbcTemplate, because the
 * save endpoints return no id. unique() keeps codes short and distinct per run. ids() turns a list
 * into an ordered id string, so assertions check both membership and order. The tests cover
 * ordering before and after updateSort, service counts per label, renames, and which removals are
 * refused.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TagControllerTest extends ServiceTest {

	@Autowired
	private JdbcTemplate jdbc;

	/** A short unique value (codes and names hold at most 20 characters). */
	private static String unique() {
		// A long written in base 36 has at most 13 digits plus a sign, so prefixes such as "a1"
		// still fit.
		return Long.toString(System.nanoTime(), 36);
	}

	private String saveTag(String code) throws Exception {
		Map<String, Object> tag = new HashMap<>();
		tag.put("tagCode", code);
		tag.put("tagName", "n" + code);
		assertTrue(post(admin(), "/tag/save", tag).get("success").asBoolean());
		// Reads only undeleted rows, so an earlier removed tag with the same code cannot be
		// returned.
		return jdbc.queryForObject("select id from tag where tag_code = ? and is_deleted = 0", String.class, code);
	}

	private String saveLabel(String tagId, String name) throws Exception {
		Map<String, Object> label = new HashMap<>();
		label.put("labelName", name);
		label.put("tagId", tagId);
		assertTrue(post(admin(), "/label/save", label).get("success").asBoolean());
		return jdbc.queryForObject("select id from label where tag_id = ? and label_name = ? and is_deleted = 0", String.class, tagId, name);
	}

	/** Adds a service referring to labels: its service type, maintaining department and label ids. */
	private void addService(String serviceType, String maintainDept, String labelIds) throws Exception {
		Map<String, Object> service = new HashMap<>();
		service.put("serviceName", "tagged-" + unique());
		service.put("serviceType", serviceType);
		service.put("maintainDept", maintainDept);
		service.put("labelIds", labelIds);
		assertTrue(post(admin(), "/service/mng/add", service).get("success").asBoolean());
	}

	/**
	 * Each id is followed by a comma, so an expected value such as "a2,a1," pins the exact order
	 * and the end of the list.
	 */
	private static String ids(JsonNode list) {
		StringBuilder ids = new StringBuilder();
		list.forEach(item -> ids.append(item.get("id").asText()).append(','));
		return ids.toString();
	}

	@Test
	void tagsAndLabels() throws Exception {
		String u = unique(), a = saveTag("a" + u), b = saveTag("b" + u);
		String a1 = saveLabel(a, "a1" + u), a2 = saveLabel(a, "a2" + u), b1 = saveLabel(b, "b1" + u);
		// Labels one service with a1 only, so a1 has serviceNum 1 and a2 has 0.
		addService(null, null, a1);

		JsonNode all = get(admin(), "/tag/findAll", "labelName", u).get("data");
		// Before any sort is set, the newer tag b comes ahead of a, and inside a the newer label
		// a2 comes ahead of a1.
		assertTrue(ids(all).startsWith(b + "," + a + ","));
		assertEquals(2, all.get(1).get("labelNum").asInt());
		assertEquals(a2 + "," + a1 + ",", ids(all.get(1).get("labelList")));
		assertEquals(1, all.get(1).get("labelList").get(1).get("serviceNum").asLong());
		assertEquals(a2 + "," + a1 + ",", ids(get(admin(), "/tag/detail", "id", a).get("data").get("labelList")));
		assertEquals(a, get(admin(), "/tag/getDetailByCode", "code", "a" + u).get("data").get("id").asText());
		assertEquals(b1 + ",", ids(get(admin(), "/label/getLabelsByTagCode", "code", "b" + u).get("data")));
		assertTrue(ids(get(admin(), "/tag/listForUser").get("data")).contains(a + ","));
		assertEquals(1, get(admin(), "/label/detail", "id", a1).get("data").get("serviceNum").asLong());

		// updateSort takes ids in the wanted order. Afterwards a precedes b and a1 precedes a2.
		post(admin(), "/tag/updateSort", Arrays.asList(a, b));
		post(admin(), "/label/updateSort", Arrays.asList(a1, a2));
		all = get(admin(), "/tag/findAll", "labelName", u).get("data");
		assertTrue(ids(all).startsWith(a + "," + b + ","));
		assertEquals(a1 + "," + a2 + ",", ids(all.get(0).get("labelList")));

		Map<String, Object> tag = new HashMap<>();
		tag.put("id", b);
		tag.put("tagCode", "c" + u);
		tag.put("tagName", "renamed");
		// The update changes the tag code too, so the lookup below uses the new code "c".
		assertTrue(post(admin(), "/tag/update", tag).get("success").asBoolean());
		assertEquals("renamed", get(admin(), "/tag/getDetailByCode", "code", "c" + u).get("data").get("tagName").asText());
		Map<String, Object> label = new HashMap<>();
		label.put("id", b1);
		label.put("labelName", "renamed");
		label.put("tagId", b);
		assertTrue(post(admin(), "/label/update", label).get("success").asBoolean());
		assertEquals("renamed", get(admin(), "/label/detail", "id", b1).get("data").get("labelName").asText());

		assertEquals("删除成功", get(admin(), "/label/remove", "id", a2).get("msg").asText());
		// Removing tag b removes its label b1 as well, so both details come back empty.
		assertEquals("删除成功", get(admin(), "/tag/remove", "id", b).get("msg").asText());
		assertTrue(get(admin(), "/tag/detail", "id", b).get("data").isEmpty());
		assertTrue(get(admin(), "/label/detail", "id", b1).get("data").isEmpty());
		assertEquals(a1 + ",", ids(get(admin(), "/tag/detail", "id", a).get("data").get("labelList")));
	}

	@Test
	void serviceTypeAndMaintainingDepartmentTagsAreNotRemoved() throws Exception {
		// The two fixed tags with ids -1000 and -999 refuse removal and still exist afterwards.
		// -1000 is the tag with code service_type.
		for (String id : new String[]{"-1000", "-999"}) {
			assertEquals("当前标签类别不允许删除", get(admin(), "/tag/remove", "id", id).get("msg").asText());
			assertEquals(id, get(admin(), "/tag/detail", "id", id).get("data").get("id").asText());
		}
		assertEquals("-1000", get(admin(), "/tag/getDetailByCode", "code", "service_type").get("data").get("id").asText());
	}

	@Test
	void labelsInUseAreNotRemovedNorTheirTag() throws Exception {
		String u = unique(), tag = saveTag("u" + u);
		// type is used as a service's serviceType, dept as its maintainDept, and other through
		// labelIds on two services, which is why other's serviceNum is 2.
		String type = saveLabel(tag, "t" + u), dept = saveLabel(tag, "d" + u), other = saveLabel(tag, "o" + u), free = saveLabel(tag, "f" + u);
		addService(type, null, null);
		addService(null, dept, null);
		addService(null, null, free + "," + other);
		addService(null, null, other);
		for (String id : new String[]{type, dept, other}) {
			assertEquals("删除失败,已关联用户服务，不可删除", get(admin(), "/label/remove", "id", id).get("msg").asText());
		}
		assertEquals(2, get(admin(), "/label/detail", "id", other).get("data").get("serviceNum").asLong());
		// The tag is refused while its labels are in use and keeps all four labels. A fresh tag
		// with no labels is removed.
		assertEquals("删除失败,已关联用户服务，不可删除", get(admin(), "/tag/remove", "id", tag).get("msg").asText());
		assertEquals(4, get(admin(), "/tag/detail", "id", tag).get("data").get("labelNum").asInt());
		assertEquals("删除成功", get(admin(), "/tag/remove", "id", saveTag("e" + u)).get("msg").asText());
	}

	@Test
	void serviceCountsFollowTheServicesAfterACachedRead() throws Exception {
		String u = unique(), tag = saveTag("k" + u), label = saveLabel(tag, "l" + u);
		// The first read finds 0 services. After a service is added, both reads must show 1 rather
		// than a cached 0.
		assertEquals(0, get(admin(), "/label/getLabelsByTagCode", "code", "k" + u).get("data").get(0).get("serviceNum").asLong());
		addService(null, null, label);
		assertEquals(1, get(admin(), "/label/getLabelsByTagCode", "code", "k" + u).get("data").get(0).get("serviceNum").asLong());
		assertEquals(1, get(admin(), "/tag/getDetailByCode", "code", "k" + u).get("data").get("labelList").get(0).get("serviceNum").asLong());
	}
}
