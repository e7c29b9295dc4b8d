package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.Tag;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 标签类别 Mapper 接口
 *
 */
public interface TagMapper extends BaseMapper<Tag> {

	/**
	 * 根据搜索条件查询标签列表详情
	 */
	List<Tag> findByCondition(@Param("keyword")String keyword,@Param("status") Integer status);

	/**
	 * 服务配置列表界面展示标签列表信息
	 */
	List<Tag> findForUserByCondition(@Param("keyword")String keyword,@Param("status") Integer status);
}
