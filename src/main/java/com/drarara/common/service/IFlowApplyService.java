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
 * 服务类
 * <p>
 * 服务transaction 服务类
 * </p>
 * 审批申请表 服务类
 */
public interface IFlowApplyService extends BasicService<FlowApply> {

	/**
	 * 流程申请 分页（根据流程类别分页）
	 *
	 * 申请单分页
	 * 列表查询
	 * 自定义分页 审批申请表
	 * @param page      page
	 * @param flowApply flowApply VO
	 * @return IPage<FlowApplyVO>
	 */
	IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 流程申请 分页（分页参数，分页对象， LambdaQueryWrapper）
	 *
	 * 申请流程分页
	 * 申请单数据获取
	 * @param page
	 * @param flowApply
	 */
	IPage<FlowApplyVO> selectFlowPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 获得待审核的消息标题
	 *
	 * 消息标题
	 * @param flow 流程
	 */
	String getMsgTitle(Flow flow);

	/**
	 * 待审核时消息内容
	 * 消息内容
	 */
	String getMsgContent();

	/**
	 * 审核通过后消息内容
	 * 结束消息内容
	 */
	String getEndMsgContent();

	/**
	 * 查看流程详情
	 * 申请流程详情
	 * 申请单详情
	 * 申请
	 * @param applyId
	 * @param userId
	 */
	R<FlowApplyVO> queryDetail(String applyId, Long userId);

	/**
	 * 流程申请提交
	 *
	 * 提交申请
	 * 申请单提交
	 * @param flowApplyVO
	 * @param flow
	 */
	R apply(FlowApplyVO flowApplyVO, Flow flow, String studentId);

	/**
	 * 流程申请审核
	 *
	 * 流程审批
	 * 申请单审核
	 * 审核提交
	 * @param flowAudit 入参
	 */
	R approve(FlowAuditVO flowAudit);

	/**
	 * 流程申请待审批（sql查询）
	 *
	 * 查询所有申请记录
	 * 查询本人所有的申请单数据
	 * 查询某用户对某流程有多少条审批记录
	 * @param flowType
	 * @param applyUserId
	 */
	List<FlowApplyVO> queryFlowApply(String flowType, Long applyUserId);

	/**
	 * 流程申请 分页（根据流程类别分页）
	 *
	 * 学生公寓 待审批分页查询
	 * 申请单分页查询
	 * 学生端查询申请记录
	 * @param page      page
	 * @param flowApply flowApply VO
	 * @return IPage<FlowApplyVO>
	 */
	IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 我要办理数量
	 * 所有未审核的流程记录数
	 * 获取待审批数量
	 */
	Integer approveCount();

	/**
	 * 学生端申请流程撤回
	 *
	 * 撤回申请
	 * 撤回申请单
	 * @param tableId
	 */
	R recall(String tableId);

	/** 删除申请信息
	 *
	 * 删除未完成的申请流程表单
	 * 删除申请单
	 * @param flowType
	 * @param applyTableId
	 */
	void delApplyInfo(Long applyTableId, String flowType);

	/**
	 * 流程申请导出
	 * 导出
	 * @param flowApplyVO
	 */
	List<FlowApplyTemplate> exportExcelByQuery(FlowApplyVO flowApplyVO);

	/**
	 * 传角色 roleId 获取角色抽象出的条件sql
	 *
	 * 根据当前登录人角色拼接查询申请流程sql
	 * 获取角色条件
	 * @param roleId
	 * @param roleAlias 角色别名
	 */
	String getRoleSql(Long roleId, String roleAlias);

	/**
	 * 获取调宿申请表id
	 * @param applyId
	 */
	Long queryAdjust(Long applyId);
}
