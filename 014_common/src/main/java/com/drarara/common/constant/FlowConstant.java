package com.drarara.common.constant;

/**
 * 公共实体常量.
 */
public interface FlowConstant {
	
	
	/**
	 * 流程参数公共类型类型--增加节点
	 */
	public static final String FLOW_PARAM_TYPE_ADD = "add" ;
	
	/**
	 * 流程参数公共类型类型--编辑节点
	 */
	public static final String FLOW_PARAM_TYPE_EDIT = "edit" ;
	
	/**
	 * 流程参数公共类型类型--审批节点
	 */
	public static final String FLOW_PARAM_TYPE_APPROVE = "approve" ;
	
	/**
	 * 流程状态-日常缺勤 : 1 
	 */
	public static final String FLOW_CATETORY_STATUS_GREEN = "1" ;
	
	/**
	 * 流程状态--2 ： 返校登记
	 */
	public static final String FLOW_CATETORY_STATUS_GREEN_2 = "2" ;
	
	/**
	 * 学生 流程状态--05 ： 返校登记
	 */
	public static final String STUDENT_TYPE_05 = "05" ;
	
	/**
	 * 流程状态--3 ： 离校登记
	 */
	public static final String FLOW_CATETORY_STATUS_GREEN_3 = "3" ;
	
	/**
	 * 学生 流程状态--08 ： 离校登记
	 */
	public static final String STUDENT_TYPE_08 = "08" ;
	/**
	 * 流程状态--4 ： 离校签到
	 */
	public static final String FLOW_CATETORY_STATUS_GREEN_4 = "4" ;
	
	/**
	 * 绿色通道办理状态--1 ： 在校办理
	 */
	public static final String GREEN_CHANNEL_TYPE_1 = "1" ;
	
	/**
	 * 流程状态--5 ： 学生疑问
	 */
	public static final String FLOW_CATETORY_STATUS_GREEN_5 = "5" ;
	
	/**
	 * 绿色通道办理状态--2 ： 毕业返校
	 */
	public static final String GREEN_CHANNEL_TYPE_2 = "2" ;
	
	
	/**
	 * 辅导员端 流程状态--20 ： 调整
	 */
	public static final String FLOW_APPROVAL_STATUS_ADJUST = "20" ;
	
	/**
	 * 辅导员端 流程状态--21 ： 返校登记
	 */
	public static final String FLOW_APPROVAL_STATUS_CHECKOUT = "21" ;
	
	/**
	 * 辅导员端 流程状态--22 ： 离校登记
	 */
	public static final String FLOW_APPROVAL_STATUS_OUT = "22" ;
	
	/**
	 * 辅导员端 流程状态--23 ： 毕业教育
	 */
	public static final String FLOW_APPROVAL_STATUS_TEMPORARY = "23" ;
	/**
	 * 辅导员端 流程状态--24 ： 假期留宿
	 */
	public static final String FLOW_CATETORY_HOLIDAY_STAY = "24" ;
	/**
	 * 辅导员端 流程状态--25 ： 缓考缓测
	 */
	public static final String FLOW_CATETORY_DELAY_STAY = "25" ;

	/**
	 * 辅导员端 流程状态--41 ： 文明寝室
	 */
	public static final String FLOW_APPROVAL_STATUS_CIVILIZED = "41" ;
	
	/**
	 * 辅导员端 流程状态--42 ： 离校审核
	 */
	public static final String FLOW_CATETORY_NEWSTUDENT_OUT_SCHOOL = "42" ;	
	
	/**
	 * 辅导员端 流程状态--99 ： 表单
	 */
	public static final String FLOW_APPROVAL_STATUS_FORM = "99" ;
	
	/**
	 * 辅导员端 流程状态--1 ： 普通
	 */
	public static final String FLOW_APPROVAL_STATUS_1 = "1" ;
	
	/**
	 * 管理员角色ID
	 */
	public static final String SYSTEM_ADMINISTRATOR_ROLE = "1123598816738675201" ;
	
	/**
	 * 辅导员端 流程状态--10 ： 毕业返校学生录入
	 */
	public static final String FLOW_APPROVAL_STATUS_10 = "10" ;
	
	/**
	 * 流程条件 流程状态--3 ： 毕业返校学生录入
	 */
	public static final String FLOW_APPROVAL_STATUS_3 = "3" ;
	
	/**
	 * 流程条件 流程状态--0 ： 不通过
	 */
	public static final String FLOW_APPROVAL_STATUS_0 = "0" ;
	
	/**
	 * 流程条件 流程状态--2 ： 待审核
	 */
	public static final String FLOW_APPROVAL_STATUS = "2" ;
	
	/**
	 * 消息标题名称
	 */
	public static final String MESSAGE_NAME = "流程提醒" ;
	/**
	 * 消息模板名称--学生端
	 */
	public static final String MESSAGE_APP_KEY_STU = "common_flow_message_stu" ;
	/**
	 * 消息模板名称--教师端
	 */
	public static final String MESSAGE_APP_KEY_TEA = "common_flow_message_tea" ;
	
	/**
	 * 新版--学生缺勤
	 */
	public static final String FLOW_APPROVAL_STATUS_LEAVE = "31" ;
	
	/**
	 * 新版--学生返校
	 */
	public static final String FLOW_APPROVAL_STATUS_BACK = "32" ;
	
	/**
	 * 新版--学生缺勤小组
	 */
	public static final String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33" ;
	
	/**
	 * 新版--学生返校小组
	 */
	public static final String FLOW_APPROVAL_STATUS_TEAM_BACK = "34" ;
	
	/**
	 * 请假--少于三天
	 */
	public static final String LEAVE_LESS_THREE_DAYS = "35" ;
	
	/**
	 * 请假--多于三天
	 */
	public static final String LEAVE_MORE_THREE_DAYS = "36" ;
	
	
	
}
