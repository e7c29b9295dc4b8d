package com.drarara.common.constant;

/**
 * 流程相关静态常量
 */
public interface FlowConstant {
    /**
     * 流程参数类型：添加
     */
    String FLOW_PARAM_TYPE_ADD="add";
    /**
     * 流程参数类型：编辑
     */
    String FLOW_PARAM_TYPE_EDIT="edit";
    /**
     * 流程参数类型：审批
     */
    String FLOW_PARAM_TYPE_APPROVE="approve";

    /**
     * 日常审批
     */
    String FLOW_CATETORY_STATUS_GREEN="1";

    /**
     * 新生入学审批-统干
     */
    String FLOW_CATETORY_STATUS_INFOCOLLECT="2";

    /**
     * 学生事务
     */
    String FLOW_CATETORY_STATUS_GREEN_2="2";

    /**
     * Shares the value of FLOW_CATETORY_STATUS_INFOCOLLECT, "2". A switch on these strings cannot
     * use both as case labels, and a stored "2" cannot tell the two categories apart.
     */
    String STUDENT_TYPE_05="05";
    /**
     * 公共课查询
     */
    String FLOW_CATETORY_STATUS_GREEN_3="3";

    /**
     * A student type code. The leading zero is part of the value, so "08" does not equal "8" when
     * compared as a string.
     */
    String STUDENT_TYPE_08="08";

    /**
     * Category codes 4 and 5 share values with the green-channel types, where "1" and "2" also
     * appear as other codes. Only the constant name, never the raw value, shows which meaning a
     * stored code carries.
     */
    String FLOW_CATETORY_STATUS_GREEN_4="4";
    /**
     * 新生绿色通道
     */
    String GREEN_CHANNEL_TYPE_1="1";



    /**
     * Note that GREEN_CHANNEL_TYPE_2 below is "2", the same value as FLOW_CATETORY_STATUS_GREEN_2
     * and FLOW_APPROVAL_STATUS_2.
     */
    String FLOW_CATETORY_STATUS_GREEN_5="5";
    /**
     * 重修申请绿色通道
     */
    String GREEN_CHANNEL_TYPE_2="2";

    /**
     * 流程审批状态 驳回
     */
    String FLOW_APPROVAL_STATUS_ADJUST = "20";

    /**
     * 流程审批状态 批量驳回
     */
    String FLOW_APPROVAL_STATUS_BATCH_ADJUST = "47";

    /**
     * 流程审批状态 辅导员退回修改
     */
    String FLOW_APPROVAL_STATUS_HEADMASTER_ADJUST = "49";

    /**
     * 流程审批状态 正常离寝
     */
    String FLOW_APPROVAL_STATUS_CHECKOUT = "21";

    /**
     * 流程审批状态 外出申请
     */
    String FLOW_APPROVAL_STATUS_OUT = "22";

    /**
     * 流程审批状态 临时离寝
     */
    String FLOW_APPROVAL_STATUS_TEMPORARY = "23";

    /**
     * 流程申请类型 节假日留宿
     */
    String FLOW_CATETORY_HOLIDAY_STAY="24";

    /**
     * 流程申请类型 延期留宿
     */
    String FLOW_CATETORY_DELAY_STAY="25";

    /**
     * 流程申请类型 入住申请
     */
    String FLOW_CATETORY_CHECK_IN="30";

    /**
     * 流程申请类型 文明寝室申请
     */
    String FLOW_APPROVAL_STATUS_CIVILIZED = "41";

    /**
     * 流程申请类型 新生出校申请
     */
    String FLOW_CATETORY_NEWSTUDENT_OUT_SCHOOL = "42";

    /**
     * 流程审批状态 节假日自由离寝申请
     */
    String FLOW_APPROVAL_EXEMPT_INOUT = "51";

    /**
     * 流程申请类型 人员出入登记审批
     */
    String FLOW_APPROVAL_PERSONNEL_REGISTER = "53";

    /**
     * 流程申请类型 筛选确认签到上报
     */
    String FLOW_APPROVAL_CHOOSE = "57";

    /**
     * 流程申请类型 来访登记申请
     */
    String FLOW_APPROVAL_INOUT_VISITOR = "59";
    /**
     * 流程申请类型 入住申请(定制)
     */
    String FLOW_CATETORY_CHECK_IN_SXSF="101";
    /**
     * 流程申请类型 意向入住申请(定制)
     */
    String FLOW_CATETORY_INTENTION_CHECK_IN_SXSF="102";

    /**
     * 流程审批状态 毕业离寝(定制)
     */
    String FLOW_APPROVAL_STATUS_ADJUST_SXSF = "103";

    /**
     * 流程审批状态 意向毕业离寝(定制)
     */
    String FLOW_INTENTION_ADJUST_SXSF = "104";

    /**
     * 流程类型 表单填报
     */
    String FLOW_APPROVAL_STATUS_FORM = "99";

    /**
     * 流程状态 已提交
     */
    String FLOW_APPROVAL_STATUS_1="1";

    /**
     * 系统管理员角色id
     */
    String SYSTEM_ADMINISTRATOR_ROLE = "1123598816738675201";

    /**
     * 流程状态 新办宿舍-审批失败
     */
    String FLOW_APPROVAL_STATUS_10 = "10";

    /**
     * 流程状态 新办宿舍-审批失败
     */
    String FLOW_APPROVAL_STATUS_11 = "11";

    /**
     * 流程审批状态 表单填报
     */
    String FLOW_APPROVAL_STATUS_99="99";

    /**
     * 流程状态 新办宿舍-待处理
     */
    String FLOW_APPROVAL_STATUS_3="3";

    /**
     * 流程状态 新办宿舍-待处理
     */
    String FLOW_APPROVAL_STATUS_0="0";

    /**
     * 流程状态 新办宿舍-待处理
     */
    String FLOW_APPROVAL_STATUS_2="2";

    /**
     * 流程消息名称
     */
    String MESSAGE_NAME = "流程提醒";

    /**
     * 流程管理(信息中心)信息模板业务ID-学生
     */
    String MESSAGE_APP_KEY_STU = "common_flow_message_stu";

    /**
     * 流程管理(信息中心)信息模板业务ID-教师
     */
    String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";

    /**
     * 流程管理(信息中心)信息模板业务ID-教师
     */
    String MESSAGE_NEWFORM_APP_KEY_TEA = "common_newform_flow_message_tea";
    /**
     * 流程状态 离校申请
     */
    String FLOW_APPROVAL_STATUS_LEAVE = "31";


    /**
     * 流程状态 返校申请
     */
    String FLOW_APPROVAL_STATUS_BACK = "32";

    /**
     * 流程状态 团队离校申请
     */
    String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33";
    /**
     * 流程状态 组队返校申请
     */
    String FLOW_APPROVAL_STATUS_TEAM_BACK = "34";
    /**
     * 流程状态 离返校3天内离返校申请(辅导员审批)
     */
    String LEAVE_LESS_THREE_DAYS = "35";
    /**
     * 流程状态 离返校3天及以上申请(辅导员审批)
     */
    String LEAVE_MORE_THREE_DAYS = "36";

    /**
     * 流程状态 不足半天申请
     */
    String LEAVE_MORE_HALF_DAYS = "44";
    //流程启用
    String FLOW_ENABLE = "1";
    //流程禁用
    String FLOW_DISABLE = "0";

    /**
     * "0" marks a query for pending items. It has the same value as FLOW_DISABLE and
     * FLOW_APPROVAL_STATUS_0, so these constants cannot be told apart by value alone.
     */
    String SELECT_PENDDING_FLAG = "0";

    /**
     * "1" marks a query for approved items, the same value as FLOW_ENABLE.
     */
    String SELECT_APPROVED_FLAG = "1";

    /**
     * "2" equals FLOW_APPROVAL_STATUS_2 and CommonConstant.FLOW_APPROVAL_STATUS_UNDER_REVIEW.
     */
    String FLOW_APPROVAL_STATUS = "2";
}
