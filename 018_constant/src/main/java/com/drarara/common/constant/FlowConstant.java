package com.drarara.common.constant;

/**
 * 流程常量定义类
 *
 */
public interface FlowConstant {
	//参数设置类型-新增
	String  FLOW_PARAM_TYPE_ADD="add";
	//参数设置类型-编辑
	String  FLOW_PARAM_TYPE_EDIT="edit";
	//参数设置类型-审批
	String  FLOW_PARAM_TYPE_APPROVE="approve";
	//参数设置开启状态
	String  FLOW_CATETORY_STATUS_GREEN = "1";
	//审批-调宿
	String  FLOW_APPROVAL_STATUS_ADJUST="20";
	//审批-退宿
	String  FLOW_APPROVAL_STATUS_CHECKOUT="21";
	//审批-外宿
	String  FLOW_APPROVAL_STATUS_OUT="22";
	//审批-暂离
	String  FLOW_APPROVAL_STATUS_TEMPORARY="23";
	//审批-自定义审批（表单录入）
	String  FLOW_APPROVAL_STATUS_FORM="99";

	//审批-请休假
	String  FLOW_APPROVAL_STATUS_LEAVE="31";

	//审批-补销假
	String  FLOW_APPROVAL_STATUS_BACK="32";

	//审批-班级请假
	String  FLOW_APPROVAL_STATUS_TEAM_LEAVE="33";

	//审批-班级补销假
	String  FLOW_APPROVAL_STATUS_TEAM_BACK="34";
	//审批-学生异动
	String  FLOW_APPROVAL_STATUS="2";
	/**
	 * 消息提醒标题
	 */
	String MESSAGE_NAME = "流程提醒";
	/**
	 * 消息key 移动端学生
	 */
	String MESSAGE_APP_KEY_STU = "common_flow_message_stu";
	/**
	 * 消息key 移动端教师
	 */
	String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";

}
