/*
 * Builds and saves the help center tree of categories and documents. categoryNodes turns category
 * rows into tree nodes through node. categoryTree merges only those nodes, while infoTree first
 * adds every document of the listed categories as a leaf under its category. saveInfoTree walks a
 * tree sent back by the client and writes each node's parent and sibling position, so later
 * categoryTree and infoTree calls reflect the new layout. The document service is the one other
 * dependency: it reads document rows and stores document moves.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.HelpCenterCategory;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.mapper.HelpCenterCategoryMapper;
import com.drarara.common.service.IHelpCenterCategoryService;
import com.drarara.common.service.IHelpCenterInfoService;
import com.drarara.common.vo.HelpCenterCategoryTreeVO;
import com.drarara.common.vo.HelpCenterCategoryVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.node.ForestNodeMerger;
import org.springblade.core.tool.node.TreeNode;
import org.springblade.core.tool.node.TreeNodeExt;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 帮助中心类别 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class HelpCenterCategoryServiceImpl extends BasicServiceImpl<HelpCenterCategoryMapper, HelpCenterCategory> implements IHelpCenterCategoryService {

	/**
	 * 树节点类型：类别
	 */
	public static final String NODE_CATEGORY = "category";

	/**
	 * 树节点类型：文档
	 */
	public static final String NODE_INFO = "info";

	/**
	 * Reads document rows for infoTree and writes document moves for saveInfoTree.
	 */
	private final IHelpCenterInfoService helpCenterInfoService;

	@Override
	public IPage<HelpCenterCategoryVO> selectHelpCenterCategoryPage(IPage<HelpCenterCategoryVO> page, HelpCenterCategoryVO helpCenterCategory) {
		// A non-blank key is wrapped in % on both sides for a LIKE match, e.g. 'faq' becomes
		// '%faq%'; the VO passed in is changed in place.
		if(StrUtil.isNotBlank(helpCenterCategory.getQueryKey()))
			helpCenterCategory.setQueryKey("%"+helpCenterCategory.getQueryKey()+"%");

		// The mapper query takes the page for paging and returns that page's rows, which are set
		// on the same page object and returned.
		return page.setRecords(baseMapper.selectHelpCenterCategoryPage(page, helpCenterCategory));
	}

	@Override
	public List<HelpCenterCategoryTreeVO> categoryTree(String categroyName) {
		// With no documents added every node is a category; a name filter can leave a matching
		// subcategory as a root when its parent does not match.
		return merge(categoryNodes(categroyName));
	}

	@Override
	public List<HelpCenterCategoryTreeVO> infoTree(String categroyName) {
		// The ids of the categories that passed the name filter bound the document query, so
		// documents appear only under those categories.
		List<HelpCenterCategoryTreeVO> nodes = categoryNodes(categroyName);
		List<Long> categoryIds = nodes.stream().map(TreeNode::getId).collect(Collectors.toList());
		// With no category matched there is nothing to hang documents under, and the IN query over
		// an empty list is never built.
		if(!categoryIds.isEmpty()){
			// 类别下的文档作为叶子节点
			List<HelpCenterInfo> infoList = helpCenterInfoService.list(Wrappers.<HelpCenterInfo>lambdaQuery()
				.in(HelpCenterInfo::getCategoryId, categoryIds)
				.orderByAsc(HelpCenterInfo::getSortNum)
				.orderByAsc(HelpCenterInfo::getCreateTime)
				.orderByAsc(HelpCenterInfo::getId));
			for(HelpCenterInfo info : infoList){
				// A document's parent is its category id, and the NODE_INFO type lets saveNodes
				// tell it from a category when the tree comes back.
				nodes.add(node(info.getId(), info.getCategoryId(), info.getTitle(), NODE_INFO, info.getSortNum()));
			}
		}
		return merge(nodes);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean saveInfoTree(List<HelpCenterCategoryTreeVO> list) {
		// Top-level nodes get the top parent id as their parent; the whole walk runs in one
		// transaction, so an exception in any update rolls back every earlier one.
		saveNodes(list, BladeConstant.TOP_PARENT_ID);
		return true;
	}

	@Override
	public boolean deleteById(Long id) {
		// Logical delete; false when no live row has this id.
		return removeById(id);
	}

	/**
	 * 类别节点，按名称筛选，按排序号排列
	 */
	private List<HelpCenterCategoryTreeVO> categoryNodes(String categroyName) {
		// Rows are ordered by sort number, then creation time, then id, so siblings with equal
		// sort numbers still come out in a fixed order; the name condition applies only when the
		// name is not blank.
		List<HelpCenterCategory> categoryList = list(Wrappers.<HelpCenterCategory>lambdaQuery()
			.like(StrUtil.isNotBlank(categroyName), HelpCenterCategory::getCategoryName, categroyName)
			.orderByAsc(HelpCenterCategory::getSortNum)
			.orderByAsc(HelpCenterCategory::getCreateTime)
			.orderByAsc(HelpCenterCategory::getId));
		List<HelpCenterCategoryTreeVO> nodes = new ArrayList<>();
		for(HelpCenterCategory category : categoryList){
			nodes.add(node(category.getId(), category.getParentId(), category.getCategoryName(), NODE_CATEGORY, category.getSortNum()));
		}
		return nodes;
	}

	/**
	 * Builds one tree node; the id fills id, key and value alike, and a null parent becomes the
	 * top parent id so the node becomes a root.
	 */
	private HelpCenterCategoryTreeVO node(Long id, Long parentId, String title, String type, Integer sort) {
		HelpCenterCategoryTreeVO node = new HelpCenterCategoryTreeVO();
		node.setId(id);
		node.setParentId(parentId == null ? BladeConstant.TOP_PARENT_ID : parentId);
		node.setTitle(title);
		node.setKey(id);
		node.setValue(id);
		node.setType(type);
		node.setSort(sort);
		return node;
	}

	/**
	 * Hangs each node under its parent; a node whose parent is not in the list (filtered out by
	 * name) becomes a root. Categories and documents under one parent keep the order saved by
	 * saveInfoTree; unsorted nodes go last.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private List<HelpCenterCategoryTreeVO> merge(List<HelpCenterCategoryTreeVO> nodes) {
		// List.sort is stable, so nodes with equal sort numbers keep the query order; e.g. sorts
		// 2, null, 1 become 1, 2, null.
		nodes.sort(Comparator.comparing(TreeNodeExt::getSort, Comparator.nullsLast(Comparator.naturalOrder())));
		// The double casts only change the generic type so the VO list fits the merger's TreeNode
		// signature.
		return (List<HelpCenterCategoryTreeVO>) (List) ForestNodeMerger.merge((List<TreeNode>) (List) nodes);
	}

	/**
	 * Stores the parent and the place of every node as the tree was sent: documents take the
	 * category they hang under, categories their parent (0 at the top); the sort number is the
	 * position among siblings, counted from 1.
	 */
	private void saveNodes(List<? extends TreeNode> nodes, Long parentId) {
		// A leaf sent without a children list ends the recursion here.
		if(nodes == null){
			return;
		}
		// Numbering restarts for each sibling list, e.g. three children get 1, 2 and 3.
		int sort = 0;
		for(TreeNode node : nodes){
			sort++;
			// Only a node of the extended type whose type is NODE_INFO is a document; every other
			// node, including one with no type, is handled as a category.
			if(node instanceof TreeNodeExt && NODE_INFO.equals(((TreeNodeExt) node).getType())){
				// Only id, category and sort number are set, so updateById writes just those
				// columns and leaves title and content as they are.
				HelpCenterInfo info = new HelpCenterInfo();
				info.setId(node.getId());
				info.setCategoryId(parentId);
				info.setSortNum(sort);
				helpCenterInfoService.updateById(info);
			}else{
				HelpCenterCategory category = new HelpCenterCategory();
				category.setId(node.getId());
				category.setParentId(parentId);
				category.setSortNum(sort);
				updateById(category);
				// Children are saved with this category as their parent, depth first.
				saveNodes(node.getChildren(), node.getId());
			}
		}
	}
}
