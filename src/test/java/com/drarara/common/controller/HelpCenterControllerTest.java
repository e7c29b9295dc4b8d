/*
 * Tests the help center: categories nest through parentId, articles hang under categories, and
 * videos hang under articles. Each test prefixes names with nanoTime and filters trees with
 * "categroyName", spelled as the endpoints read it. categoryTree returns categories only, while
 * infoTree adds articles as nodes of type "info". saveInfoTree accepts an edited infoTree and
 * stores its order and moved articles. Removal outcomes are reported as counts in the message
 * text, and calls without a token get code 401.
 */
package com.drarara.common.controller;

import com.drarara.common.ServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HelpCenterControllerTest extends ServiceTest {

	/** Submits a category and returns its id, found again by its (unique) name. */
	private String category(String name, String parentId) throws Exception {
		// Without a parentId the category becomes a top-level node, as the tree assertions show.
		Map<String, Object> category = new HashMap<>();
		category.put("categoryName", name);
		if (parentId != null) {
			category.put("parentId", parentId);
		}
		assertTrue(post(admin(), "/helpcentercategory/submit", category).get("success").asBoolean());
		return get(admin(), "/helpcentercategory/detail", "categoryName", name).get("data").get("id").asText();
	}

	/** Submits an article under a category and returns its id. */
	private String article(String categoryId, String title) throws Exception {
		Map<String, Object> info = new HashMap<>();
		info.put("categoryId", categoryId);
		info.put("title", title);
		info.put("content", "content of " + title);
		// The data of the submit response is used as the new article's id in later lookups and
		// removals.
		return post(admin(), "/helpcenterinfo/submit", info).get("data").asText();
	}

	/** Titles of the nodes of a level, in order. */
	private List<String> titles(JsonNode nodes) {
		List<String> titles = new ArrayList<>();
		// Category nodes in infoTree also carry a title, so this works for any level.
		nodes.forEach(n -> titles.add(n.get("title").asText()));
		return titles;
	}

	@Test
	void categoriesArticlesAndVideos() throws Exception {
		String t = "hc" + System.nanoTime();
		String root = category(t + "-root", null);
		String a = category(t + "-a", root);
		String b = category(t + "-b", root);
		String art1 = article(a, t + "-art1");
		article(b, t + "-art2");

		Map<String, Object> video = new HashMap<>();
		video.put("helpCenterId", art1);
		video.put("videoUrl", "http://v/" + t + "/1.mp4");
		video.put("summary", t + " first");
		assertTrue(post(admin(), "/helpcentervideo/save", video).get("success").asBoolean());
		video.put("videoUrl", "http://v/" + t + "/2.mp4");
		video.put("summary", t + " second");
		assertTrue(post(admin(), "/helpcentervideo/submit", video).get("success").asBoolean());

		// the category views
		JsonNode page = get(admin(), "/helpcentercategory/page", "queryKey", t, "size", "100").get("data");
		// Three categories match the prefix: root, a and b. Each record carries its parent's name.
		assertEquals(3, page.get("total").asInt());
		assertTrue(page.get("records").toString().contains("\"parentHelpcenterCategoryName\":\"" + t + "-root\""));
		// The list by parentId holds only root's two children.
		assertEquals(2, get(admin(), "/helpcentercategory/list", "parentId", root).get("data").get("records").size());
		assertTrue(get(admin(), "/helpcentercategory/categoryList").get("data").toString().contains(t + "-b"));
		JsonNode tree = get(admin(), "/helpcentercategory/categoryTree", "categroyName", t).get("data");
		// a and b hang under root, so the filtered tree has one top node with two children.
		assertEquals(1, tree.size());
		assertEquals(root, tree.get(0).get("id").asText());
		assertEquals(2, tree.get(0).get("children").size());

		JsonNode infoTree = get(admin(), "/helpcentercategory/infoTree", "categroyName", t).get("data");
		// The path runs root, then a, then art1, and the article node is tagged "info".
		assertEquals(t + "-art1", infoTree.get(0).get("children").get(0).get("children").get(0).get("title").asText());
		assertEquals("info", infoTree.get(0).get("children").get(0).get("children").get(0).get("type").asText());

		// changes of a category
		Map<String, Object> changed = new HashMap<>();
		changed.put("id", b);
		changed.put("categoryName", t + "-b2");
		assertTrue(post(admin(), "/helpcentercategory/update", changed).get("success").asBoolean());
		Map<String, Object> other = new HashMap<>();
		other.put("categoryName", t + "-other");
		other.put("parentId", "0");
		// This category is created with parentId "0".
		assertTrue(post(admin(), "/helpcentercategory/save", other).get("success").asBoolean());
		assertEquals(t + "-b2", get(admin(), "/helpcentercategory/detail", "id", b).get("data").get("categoryName").asText());

		// articles and videos
		assertEquals("content of " + t + "-art1", get(admin(), "/helpcenterinfo/detail", "id", art1).get("data").get("content").asText());
		assertEquals(2, get(admin(), "/helpcenterinfo/page", "queryKey", t, "size", "100").get("data").get("total").asInt());
		assertEquals(1, get(admin(), "/helpcenterinfo/list", "categoryId", a).get("data").get("records").size());
		Map<String, Object> edit = new HashMap<>();
		edit.put("id", art1);
		edit.put("title", t + "-art1b");
		assertTrue(post(admin(), "/helpcenterinfo/update", edit).get("success").asBoolean());
		assertEquals(t + "-art1b", get(admin(), "/helpcenterinfo/detail", "id", art1).get("data").get("title").asText());

		// The save call and the submit call each added a video to art1, making two.
		JsonNode videos = get(admin(), "/helpcentervideo/list", "helpCenterId", art1).get("data");
		assertEquals(2, videos.size());
		JsonNode vpage = get(admin(), "/helpcentervideo/page", "queryKey", t, "size", "100").get("data");
		assertEquals(2, vpage.get("total").asInt());
		String vid = videos.get(0).get("id").asText();
		assertEquals(videos.get(0).get("videoUrl"), get(admin(), "/helpcentervideo/detail", "id", vid).get("data").get("videoUrl"));
		// The removal message reports one video deleted and none failed.
		assertTrue(postForm(admin(), "/helpcentervideo/remove", "ids", vid).get("msg").asText().contains("删除1条，失败0条"));
		assertEquals(1, get(admin(), "/helpcentervideo/list", "helpCenterId", art1).get("data").size());
		// Id "1" is not removed, so the call reports one deletion and one failure.
		assertTrue(postForm(admin(), "/helpcenterinfo/remove", "ids", art1 + ",1").get("msg").asText().contains("删除1条，失败1条"));
	}

	@Test
	void articleDetailOfAMenuCreatesItOnFirstAccess() throws Exception {
		String menu = String.valueOf(System.nanoTime());
		// Looking an article up by an unused menuId creates it. The second call returns the same
		// id, so no duplicate is made.
		JsonNode first = get(admin(), "/helpcenterinfo/detail", "menuId", menu).get("data");
		assertEquals(menu, first.get("menuId").asText());
		assertEquals(first.get("id").asText(), get(admin(), "/helpcenterinfo/detail", "menuId", menu).get("data").get("id").asText());
	}

	@Test
	void treesNestAsMadeAndANameFilterLiftsMatchesToTheTop() throws Exception {
		String t = "tree" + System.nanoTime();
		String root = category(t + "-root", null);
		String child = category(t + "-child", root);
		// The grandchild's name still contains t, but "grand-" + t matches only this category.
		String grand = category("grand-" + t, child);
		String art = article(grand, t + "-art");

		JsonNode tree = get(admin(), "/helpcentercategory/categoryTree", "categroyName", t).get("data");
		assertEquals(1, tree.size());
		JsonNode grandNode = tree.get(0).get("children").get(0).get("children").get(0);
		assertEquals(grand, grandNode.get("id").asText());
		// The leaf category has no children, or an empty children array.
		assertFalse(grandNode.has("children") && grandNode.get("children").size() > 0);

		// infoTree hangs the article under its category
		JsonNode info = get(admin(), "/helpcentercategory/infoTree", "categroyName", t).get("data");
		// Four levels deep: root, child, grand, and then the article.
		assertEquals(art, info.get(0).get("children").get(0).get("children").get(0).get("children").get(0).get("id").asText());

		// a category whose parent does not match the name becomes a root
		JsonNode only = get(admin(), "/helpcentercategory/categoryTree", "categroyName", "grand-" + t).get("data");
		assertEquals(1, only.size());
		assertEquals(grand, only.get(0).get("id").asText());
		// The lifted node still reports its real parent, child, as its parentId.
		assertEquals(child, only.get(0).get("parentId").asText());
	}

	@Test
	void savedTreeKeepsItsOrderAndMovesArticles() throws Exception {
		String t = "order" + System.nanoTime();
		String root = category(t + "-root", null);
		category(t + "-a", root);
		category(t + "-b", root);
		category(t + "-c", root);
		JsonNode tree = get(admin(), "/helpcentercategory/infoTree", "categroyName", t).get("data");
		ArrayNode children = (ArrayNode) tree.get(0).get("children");
		// Children come in creation order: index 0 is a and index 2 is c.
		String a = children.get(0).get("id").asText();
		String c = children.get(2).get("id").asText();
		String art1 = article(a, t + "-art1");
		String art2 = article(a, t + "-art2");
		tree = get(admin(), "/helpcentercategory/infoTree", "categroyName", t).get("data");
		children = (ArrayNode) tree.get(0).get("children");

		// reverse the categories and move the second article of a to c, before c's sub-nodes
		ObjectNode nodeA = (ObjectNode) children.get(0);
		ObjectNode nodeC = (ObjectNode) children.get(2);
		// This is art2, the second article of a.
		JsonNode moved = nodeA.get("children").get(1);
		((ArrayNode) nodeA.get("children")).remove(1);
		nodeC.withArray("children").insert(0, moved);
		// The new order of root's children is c, b, a.
		ArrayNode reversed = json.createArrayNode().add(nodeC).add(children.get(1)).add(nodeA);
		((ObjectNode) tree.get(0)).set("children", reversed);
		// The whole edited tree is sent back as the request body.
		assertTrue(post(admin(), "/helpcentercategory/saveInfoTree", tree).get("success").asBoolean());

		JsonNode saved = get(admin(), "/helpcentercategory/infoTree", "categroyName", t).get("data");
		assertEquals(1, saved.size());
		JsonNode level = saved.get(0).get("children");
		assertEquals(titles(reversed), titles(level));
		// art2 now comes first under c, and art1 stays under a, which is third. art2's categoryId
		// now names c, and a's sortNum 3 is its 1-based position in the saved order.
		assertEquals(art2, level.get(0).get("children").get(0).get("id").asText());
		assertEquals(art1, level.get(2).get("children").get(0).get("id").asText());
		assertEquals(c, get(admin(), "/helpcenterinfo/detail", "id", art2).get("data").get("categoryId").asText());
		assertEquals(3, get(admin(), "/helpcentercategory/detail", "id", a).get("data").get("sortNum").asInt());
	}

	@Test
	void removalIsRefusedWhileArticlesRemainAndTakesTheChildrenWhenEmpty() throws Exception {
		String t = "rm" + System.nanoTime();
		String root = category(t + "-root", null);
		String child = category(t + "-child", root);
		String leaf = category(t + "-leaf", child);
		String art = article(leaf, t + "-art");

		// The root's grandchild still holds an article, so removal fails for the root. The call
		// itself reports success and carries the counts in its message.
		JsonNode refused = postForm(admin(), "/helpcentercategory/remove", "ids", root);
		assertTrue(refused.get("success").asBoolean());
		assertEquals("操作成功，删除0条，失败1条 (数据已被使用，不可删除)", refused.get("msg").asText());
		// Splitting the root node's JSON on t and subtracting one counts how often t occurs: 3
		// means root, child and leaf are all still there.
		assertEquals(3, get(admin(), "/helpcentercategory/categoryTree", "categroyName", t).get("data").get(0).toString().split(t).length - 1);

		assertTrue(postForm(admin(), "/helpcenterinfo/remove", "ids", art).get("msg").asText().contains("删除1条"));
		JsonNode removed = postForm(admin(), "/helpcentercategory/remove", "ids", root);
		// Once the article is gone, removing the root succeeds, and the message keeps the same
		// fixed suffix.
		assertEquals("操作成功，删除1条，失败0条 (数据已被使用，不可删除)", removed.get("msg").asText());
		assertEquals(0, get(admin(), "/helpcentercategory/categoryTree", "categroyName", t).get("data").size());
		// The leaf went with its ancestor, so its detail is null or empty.
		assertTrue(get(admin(), "/helpcentercategory/detail", "id", leaf).get("data").isNull()
			|| get(admin(), "/helpcentercategory/detail", "id", leaf).get("data").isEmpty());
		assertFalse(get(admin(), "/helpcentercategory/categoryList").get("data").toString().contains(t));
	}

	@Test
	void guardedEndpointsRefuseACallWithoutToken() throws Exception {
		// With null in place of admin(), each guarded endpoint answers with code 401.
		assertEquals(401, get(null, "/helpcentercategory/infoTree").get("code").asInt());
		assertEquals(401, get(null, "/helpcenterinfo/page").get("code").asInt());
		assertEquals(401, get(null, "/helpcentervideo/list").get("code").asInt());
	}
}
