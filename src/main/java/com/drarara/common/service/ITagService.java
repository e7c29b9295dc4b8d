package com.drarara.common.service;

import com.drarara.common.entity.Tag;

import java.util.List;

import org.springblade.core.mp.base.BaseService;

/**
 * 标签类别 服务类
 *
 */
public interface ITagService extends BaseService<Tag> {

	/**
	 * 查询所有标签类别及其标签
	 *
	 * @param tagName   标签类别名称
	 * @param labelName 标签名称
	 * @return List<Tag>
	 */
	List<Tag> findAll(String tagName, String labelName);

	/**
	 * 删除标签类别及其标签
	 *
	 * @param id id
	 */
	void removeTag(Long id);

	/**
	 * 新增标签类别
	 *
	 * @param tag tag
	 * @return boolean
	 */
	boolean addTag(Tag tag);

	/**
	 * 修改标签类别
	 *
	 * @param tag tag
	 * @return boolean
	 */
	boolean updateTag(Tag tag);

	/**
	 * 标签类别详情
	 *
	 * @param id id
	 * @return Tag
	 */
	Tag tagDetail(Long id);

	/**
	 * 根据标签类别编码取标签类别及其标签
	 *
	 * @param code 标签类别编码
	 * @return Tag
	 */
	Tag getByTagCode(String code);

	/**
	 * 修改排序
	 *
	 * @param ids ids
	 */
	void updateSort(List<Long> ids);

	/**
	 * 查询用户端所有标签类别和所属标签
	 *
	 * @return List<Tag>
	 */
	List<Tag> listForUser();
}
