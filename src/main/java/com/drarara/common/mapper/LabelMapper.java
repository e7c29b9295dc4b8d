/*
 * MyBatis-Plus mapper for Label rows, adding one custom query.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.Label;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 标签明细 Mapper 接口
 *
 */
public interface LabelMapper extends BaseMapper<Label> {

	List<Label> findAllByCondition(@Param("tagId")Long tagId,@Param("keyword") String keyword);
}
