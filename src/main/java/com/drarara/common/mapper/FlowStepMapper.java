/*
 * MyBatis-Plus mapper for FlowStep rows, with a paged query and a lookup of a flow's steps for one
 * step version.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.vo.FlowStepVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowStepMapper extends BaseMapper<FlowStep> {

    /**
     * The filter object binds under the name query, and page carries the paging settings.
     */
    List<FlowStepVO> selectFlowStepPage(IPage page,@Param("query") FlowStepVO flowStep);

    /**
     * Steps of one step version of a flow.
     */
    List<FlowStepVO> getFlowStepList(Long flowId, Integer stepVer);

}
