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
 */
public interface FlowAuditMapper extends BaseMapper<FlowAudit> {

	/**
	 * 自定义分页
	 */
	List<FlowAuditVO> selectFlowAuditPage(IPage page, @Param("query") FlowAuditVO flowAudit);

	/**
	 * 查询审核历史
	 */
	List<FlowAuditVO> queryAuditList( String applyId);

    List<FlowAuditVO> querFlowAuditByApply(Long applyId, Long userId);

	/**
	 * Returns only a single audit row per apply.
	 */
	FlowAuditVO queryLastAudit(Long applyId);

	/**
	 * Removes all audit rows for the given apply.
	 */
	void deleteByApplyId(Long applyId);

    String queryFlowCateType(String flowCategory);
}
