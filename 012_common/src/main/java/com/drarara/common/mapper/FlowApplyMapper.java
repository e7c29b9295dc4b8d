package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Persistence for flow applications; paged and lookup queries return FlowApplyVO rather than the
 * entity.
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

    /**
     * MyBatis-Plus fills the page; filter fields are read from "query" in the SQL.
     */
    List<FlowApplyVO> selectFlowApplyPage(IPage page,@Param("query") FlowApplyVO flowApply);

    FlowApplyVO queryDetail(String id);

    /**
     * Lookup by table name and id; the service describes it as one user's application records for
     * one flow.
     */
    List<FlowApplyVO> queryFlowApply(String tableName, Long id);

    /**
     * Returns ids as strings; may hold several tutors for one user within a tenant.
     */
    List<String> queryTutor(String userId, String tenantId);

    List<String> queryDeptManager(String userId, String tenantId);

    List<String> queryBuildingManager(String userId, String tenantId);

    /**
     * Student-side paging, filtered through "query" like the admin page.
     */
    List<FlowApplyVO> stuPage(IPage page,@Param("query") FlowApplyVO flowApply);


    String queryStudentNo(Long userId);
}
