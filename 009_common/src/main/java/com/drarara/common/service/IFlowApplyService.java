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
 * 服务类
 *
 */
public interface IFlowApplyService extends BasicService<FlowApply> {

	/**
	 * 申请单分页
	 * @param page
	 * @param flowApplyVO
	 * @return
	 */
    IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApplyVO);

	/**
	 * 申请流程分页
	 * @param page
	 * @param flowApplyVO
	 * @return
	 */
    IPage<FlowApplyVO> selectFlowPage(IPage<FlowApplyVO> page, FlowApplyVO flowApplyVO);

	/**
	 * 消息标题
	 * @param flow 流程
	 * @return
	 */
	String getMsgTitle(Flow flow);

	/**
	 * 消息内容
	 * @return
	 */
	String getMsgContent();

	/**
	 * 结束消息内容
	 * @return
	 */
	String getEndMsgContent();
	/**
	 * 申请流程详情
	 * @param applyId 申请表单id
	 * @return
	 */
    R<FlowApplyVO> queryDetail(String applyId, Long applyTableId);

	/**
	 * 提交申请
	 * @param flowApply 入参
	 * @param flow 流程
	 * @return
	 */
    R apply(FlowApplyVO flowApply, Flow flow, String url);

	/**
	 * 流程审批
	 * @param flowAudit 入参
	 * @return
	 */
    R approve(FlowAuditVO flowAudit);

	/**
	 * 查询所有申请记录
	 * @param flowCategory
	 * @param userId
	 * @return
	 */
    List<FlowApplyVO> queryFlowApply(String flowCategory, Long userId);

	/**
	 * 学生公寓 待审批分页查询
	 * @param page
	 * @param flowApplyVO
	 * @return
	 */
    IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApplyVO);

	/**
	 * 所有未审核的流程记录数
	 * @return
	 */
    Integer approveCount();

	/**
	 * 撤回申请
	 * @param applyId
	 * @return
	 */
    R recall(String applyId);

	/**
	 * 删除未完成的申请流程表单
	 * @param leaveType 离校类型
	 * @param applyId 申请表单id
	 */
    void delApplyInfo(Long leaveType, String applyId);

	/**
	 * 根据条件导出申请流程记录
	 * @param applyVO
	 * @return
	 */
    List<FlowApplyTemplate> exportExcelByQuery(FlowApplyVO applyVO);

	/**
	 * 根据当前登录人角色拼接查询申请流程sql
	 * @param userId
	 * @param flowCateCode
	 * @return
	 */
	String getRoleSql(Long userId, String flowCateCode);


}
