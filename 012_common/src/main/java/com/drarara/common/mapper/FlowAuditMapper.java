package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Persistence for audit records attached to flow applications.
 */
public interface FlowAuditMapper extends BaseMapper<FlowAudit> {

    /**
     * Filter fields are bound under "query"; the page argument drives paging.
     */
    List<FlowAuditVO> selectFlowAuditPage(IPage page,@Param("query") FlowAuditVO flowAudit);

    List<FlowAuditVO> queryAuditList(String string);

    /**
     * Audits for one application, narrowed to a single step.
     */
    List<FlowAuditVO> querFlowAuditByApply(Long applyId, Long stepId);
}
