package com.drarara.common.service;

import com.drarara.common.entity.Label;

import java.util.List;

import org.springblade.core.mp.base.BaseService;

/**
 * 标签 服务类
 *
 */
public interface ILabelService extends BaseService<Label> {

	/**
	 * 根据标签byId取标签
	 *
	 * @param tagId tagId
	 * @return List<Label>
	 */
	List<Label> findByTagId(Long tagId);

	/**
	 * 根据标签byId和keyword取标签
	 *
	 * @param tagId tagId
	 * @param keyword keyword
	 * @return List<Label>
	 */
	List<Label> findByTagIdAndKeyword(Long tagId, String keyword);

	/**
	 * 根据标签byId删除标签
	 *
	 * @param id id
	 */
	void removeByTagId(Long id);

	/**
	 * 根据原标签Id删除classifyId='0'的标签
	 *
	 * @param id id
	 */
	void removeByLabelId(Long id);

	/**
	 * 根据标签byId和classifyId='0'取标签
	 *
	 * @param id id
	 * @return Label
	 */
	Label getByLableId(Long id);

	/**
	 * 新增标签
	 *
	 * @param label label
	 * @return boolean
	 */
	boolean saveLabel(Label label);

	/**
	 * 修改排序
	 * @param ids
	 */
	void updateSort(List<Long> ids);

    /**
     * Looks up labels by the given system value; the rule that links a system to its labels lives
     * in the implementation, not in this interface.
     */
    List<Label> getServiceTypeBySystem(String system);
}
