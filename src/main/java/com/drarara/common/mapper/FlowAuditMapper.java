package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 申请审核表 Mapper 接口
 *
 * 申请审核 Mapper 接口
 * Persistence for audit records attached to flow applications.
 */
public interface FlowAuditMapper extends BaseMapper<FlowAudit> {

	/**
	 * 自定义分页
	 * Filter fields are bound under "query"; the page argument drives paging.
	 */
	List<FlowAuditVO> selectFlowAuditPage(IPage page, @Param("query") FlowAuditVO flowAudit);

	/**
	 * 查询审核历史
	 * 查询审核信息
	 */
	List<FlowAuditVO> queryAuditList( String applyId);

    /**
     * Audits for one application, narrowed to a single step.
     */
    List<FlowAuditVO> queryFlowAuditByApply(Long applyId, Long stepId);

	/**
	 * Returns only a single audit row per apply.
	 * 查询最后一次审核信息
	 */
	FlowAuditVO queryLastAudit(Long applyId);

	/**
	 * Removes all audit rows for the given apply.
	 *通过applyId 删除审核表
	 */
	void deleteByApplyId(Long applyId);

    String queryFlowCateType(String flowCategory);
}
