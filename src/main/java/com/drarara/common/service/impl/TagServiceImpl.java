/*
 * Manages tag categories and the labels under them. Lists and details carry each category's labels
 * and label count from the label service, removal deletes the labels before the category, and sort
 * numbers put new categories first or follow the order set by updateSort. Lookup by code caches
 * the category only; its labels are loaded each time.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.CacheConstant;
import com.drarara.common.entity.Tag;
import com.drarara.common.mapper.TagMapper;
import com.drarara.common.service.ILabelService;
import com.drarara.common.service.ITagService;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 标签类别 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class TagServiceImpl extends BaseServiceImpl<TagMapper, Tag> implements ITagService {

	/**
	 * Supplies the labels of each category and removes them together with their category.
	 */
	private final ILabelService labelService;

	@Override
	public List<Tag> findAll(String tagName, String labelName) {
		// The label name goes to the label service per category, so a category whose labels do not
		// match still comes back with an empty list and count 0; each category costs one label
		// query.
		List<Tag> tags = baseMapper.findByCondition(tagName, null);
		for (Tag tag : tags) {
			tag.setLabelList(labelService.findByTagIdAndKeyword(tag.getId(), labelName));
			tag.setLabelNum(tag.getLabelList().size());
		}
		return tags;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void removeTag(Long id) {
		labelService.removeByTagId(id);		// 有标签已关联服务时抛出异常
		// Runs only after the labels are gone; an exception from the label service rolls the whole
		// removal back.
		deleteLogic(Arrays.asList(id));
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean addTag(Tag tag) {
		// 新增的标签类别排在最前
		LambdaUpdateWrapper<Tag> updateWrapper = new LambdaUpdateWrapper<>();
		// Every existing category moves down one before the insert, e.g. sorts 1, 2, 3 become 2,
		// 3, 4 and the new one takes 1; the null entity with a wrapper holding only setSql updates
		// every row.
		updateWrapper.setSql("sort = sort + 1");
		baseMapper.update(null, updateWrapper);

		tag.setSort(1);
		return save(tag);
	}

	@Override
	public boolean updateTag(Tag tag) {
		return updateById(tag);
	}

	@Override
	public Tag tagDetail(Long id) {
		Tag tag = getById(id);
		// An unknown id gives null without a label query.
		if (tag != null) {
			fillLabels(tag);
		}
		return tag;
	}

	@Override
	public Tag getByTagCode(String code) {
		// 标签类别按编码缓存，标签及其服务数每次现查
		Tag tag = CacheUtil.get(CacheConstant.QLH_TAG_CACHE, CacheConstant.QLH_TAG_TAGCODE_CACHE, code,
			() -> getOne(Wrappers.<Tag>lambdaQuery().eq(Tag::getTagCode, code)));
		// Only the category comes from the cache; its labels are loaded on each call, so label
		// changes show without clearing the cache.
		if (tag != null) {
			fillLabels(tag);
		}
		return tag;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateSort(List<Long> tagIds) {
		// Sort numbers follow list position from 1, e.g. ids [7, 3] give 7 sort 1 and 3 sort 2;
		// ids missing from the list keep their old numbers, and all updates commit together.
		for (int i = 0; i < tagIds.size(); i++) {
			LambdaUpdateWrapper<Tag> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.set(Tag::getSort, i + 1);
			updateWrapper.eq(Tag::getId, tagIds.get(i));
			baseMapper.update(null, updateWrapper);
		}
	}

	@Override
	public List<Tag> listForUser() {
		List<Tag> tags = baseMapper.findForUserByCondition(null, BladeConstant.DB_STATUS_NORMAL);	// 启用且已添加标签的类别
		for (Tag tag : tags) {
			// Each category loads its labels with a separate query.
			fillLabels(tag);
		}
		return tags;
	}

	/**
	 * 填入标签类别下的标签（含服务数）和标签个数
	 */
	private void fillLabels(Tag tag) {
		// The count is the size of the loaded list, so it matches labelList.
		tag.setLabelList(labelService.findByTagId(tag.getId()));
		tag.setLabelNum(tag.getLabelList().size());
	}
}
