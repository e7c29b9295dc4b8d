/*
 * MyBatis-Plus mapper for Flow rows, adding a paged query that returns FlowVO rows.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Flow;
import com.drarara.common.vo.FlowVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowMapper extends BaseMapper<Flow> {

    /**
     * SQL reads filter fields as query members, and page carries the paging settings.
     */
    List<FlowVO> selectFlowPage(IPage page,@Param("query") FlowVO flow);

}
