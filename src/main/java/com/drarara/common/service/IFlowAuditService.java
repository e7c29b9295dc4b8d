/*
 * Service contract for flow audit records: a paged VO query, lookups by apply and step, and the
 * latest audit of an apply.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 审批人审批表 服务类
 *
 *
 */
public interface IFlowAuditService extends BasicService<FlowAudit> {

	/**
	 * 自定义分页 审批人审批表
	 *
	 * @param page
	 * @param flowAudit
	 * @return
	 */
	IPage<FlowAuditVO> selectFlowAuditPage(IPage<FlowAuditVO> page, FlowAuditVO flowAudit);

	/**
	 * Takes the apply id as a String, while the other lookups here take a Long.
	 */
	List<FlowAuditVO> queryAuditList(String applyId);

	/**
	 * Narrows the audit records to one apply and one step of its flow.
	 */
	List<FlowAuditVO> queryFlowAuditByApply(Long applyId, Long stepId);

	/**
	 * 查询最后一次审核信息
	 *
	 * @param applyId
	 * @return
	 */
	FlowAuditVO queryLastAudit(Long applyId);
}
