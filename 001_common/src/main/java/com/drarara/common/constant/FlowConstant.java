package com.drarara.common.constant;

/**
 * 流程常量
 */
public interface FlowConstant {
	
	/**
	 * 流程类参数-添加
	 */
	String FLOW_PARAM_TYPE_ADD = "add";
	
	/**
	 * 流程类参数-修改
	 */
	String FLOW_PARAM_TYPE_EDIT = "edit";
	
	/**
	 * 流程类参数-审批
	 */
	String FLOW_PARAM_TYPE_APPROVE = "approve";
	
	/**
	 * 流程业务类型--绿色
	 */
	String FLOW_CATETORY_STATUS_GREEN = "1";
	
	/**
	 * 流程-审批状态  20 调离
	 */
	String FLOW_APPROVAL_STATUS_ADJUST = "20";
	
	/**
	 * 流程-审批状态  21 请退
	 */
	String FLOW_APPROVAL_STATUS_CHECKOUT = "21";
	
	/**
	 * 流程-审批状态  22 转出
	 */
	String FLOW_APPROVAL_STATUS_OUT = "22";
	
	/**
	 * 流程-审批状态  23 临时
	 */
	String FLOW_APPROVAL_STATUS_TEMPORARY = "23";
	
	/**
	 * 流程-审批状态  99 表单增加
	 */
	String FLOW_APPROVAL_STATUS_FORM = "99";
	
	/**
	 * 流程-审批状态  2 审批中
	 */
	String FLOW_APPROVAL_STATUS = "2";
	
	/**
	 * 流程 消息 名称
	 */
	String MESSAGE_NAME = "流程提醒";
	
	/**
	 * 流程 消息 学生 key
	 */
	String MESSAGE_APP_KEY_STU = "common_flow_message_stu";
	
	/**
	 * 流程 消息 教师 key
	 */
	String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";
	
	/**
	 * 流程-审批状态  31 离校
	 */
	String FLOW_APPROVAL_STATUS_LEAVE = "31";
	
	/**
	 * 流程-审批状态  32 销假
	 */
	String FLOW_APPROVAL_STATUS_BACK = "32";
	
	/**
	 * 流程-审批状态  33 团员离校
	 */
	String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33";
	
	
	/**
	 * 流程-审批状态  34 团员销假
	 */
	String FLOW_APPROVAL_STATUS_TEAM_BACK = "34";
	
	/**
	 * 学生离校请假 ≤ 3 天
	 */
	String LEAVE_LESS_THREE_DAYS = "35";
	
	/**
	 * 学生离校请假 > 3 天
	 */
	String LEAVE_MORE_THREE_DAYS = "36";
	
}
