/*
 * Mapper for FlowReapply with BaseMapper CRUD plus one paged query returning view objects.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowReapply;
import com.drarara.common.vo.FlowReapplyVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowReapplyMapper extends BaseMapper<FlowReapply> {

	/**
	 * Page supplies paging; query fields are bound to the SQL under the name "query".
	 */
	List<FlowReapplyVO> selectFlowReapplyPage(IPage page,@Param("query") FlowReapplyVO query);

}
