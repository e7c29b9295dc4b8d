/*
 * Declares the service contract for flow applications stored as FlowApply rows: submitting an
 * application, paging them, counting a user's pending approvals, reading one application's
 * approval steps, approving singly or in batch, reading form details and a student's status for a
 * form, recalling, and removing by business table id.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.dto.FlowApplyV2DTO;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyV2VO;
import com.drarara.common.vo.FlowAuditVO;

import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IFlowApplyV2Service extends BasicService<FlowApply> {

	R apply(FlowApplyV2VO flowApply);

	IPage<FlowApplyV2VO> selectFlowApplyPage(IPage<FlowApplyV2VO> page, FlowApplyV2VO flowApply);

	R<Map<String, String>> approveCount(Long userId);

	R getApplyStep(Long id);

	R approve(FlowAuditVO flowAudit);

	R batchApprove(FlowAuditVO flowAudit);

	Map<String, Object> getFormDetail(FlowApplyV2DTO formApply);

	Map<String, Object> getMyApplyStatus(Long formId, Long stuId);

	/**
	 * Takes the business table id of the application to recall, as a string.
	 */
	R recall(String applyTableId);

	boolean removeApplyByTableId(Long tableId);

}
