package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.excel.template.FlowApplyTemplate;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 流程申请 服务类
 */
public interface IFlowApplyService extends BasicService<FlowApply> {

	/**
	 * 流程申请 分页（根据流程类别分页）
	 *
	 * @param page      page
	 * @param flowApply flowApply VO
	 * @return IPage<FlowApplyVO>
	 */
	IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 流程申请 分页（分页参数，分页对象， LambdaQueryWrapper）
	 *
	 * @param page
	 * @param flowApply
	 */
	IPage<FlowApplyVO> selectFlowPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 获得待审核的消息标题
	 *
	 * @param flow
	 */
	String getMsgTitle(Flow flow);

	/**
	 * 待审核时消息内容
	 */
	String getMsgContent();

	/**
	 * 审核通过后消息内容
	 */
	String getEndMsgContent();

	/**
	 * 查看流程详情
	 * @param flowType
	 * @param applyTableId
	 */
	R<FlowApplyVO> queryDetail(String flowType, Long applyTableId);

	/**
	 * 流程申请提交
	 *
	 * @param flowApplyVO
	 * @param flow
	 */
	R apply(FlowApplyVO flowApplyVO, Flow flow, String flowType);

	/**
	 * 流程申请审核
	 *
	 * @param flowAudit
	 */
	R approve(FlowAuditVO flowAudit);

	/**
	 * 流程申请待审批（sql查询）
	 *
	 * @param flowType
	 * @param applyUserId
	 */
	List<FlowApplyVO> queryFlowApply(String flowType, Long applyUserId);

	/**
	 * 流程申请 分页（根据流程类别分页）
	 *
	 * @param page      page
	 * @param flowApply flowApply VO
	 * @return IPage<FlowApplyVO>
	 */
	IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 我要办理数量
	 */
	Integer approveCount();

	/**
	 * 学生端申请流程撤回
	 *
	 * @param flowApply
	 */
	R recall(String flowApply);

	/** 删除申请信息
	 *
	 * @param flowType
	 * @param applyTableId
	 */
	void delApplyInfo(Long applyTableId, String flowType);

	/**
	 * 流程申请导出
	 * @param flowApplyVO
	 */
	List<FlowApplyTemplate> exportExcelByQuery(FlowApplyVO flowApplyVO);

	/**
	 * 传角色 roleId 获取角色抽象出的条件sql
	 *
	 * @param roleId
	 * @param flowType 流程类型
	 */
	String getRoleSql(Long roleId, String flowType);

	/**
	 * 获取调宿申请表id
	 * @param applyId
	 */
	Long queryAdjust(Long applyId);
}
