package com.drarara.common.constant;

/**
 * 公用的一些常量参数
 */
public interface FlowConstant {
    String FLOW_PARAM_TYPE_ADD = "add";
    String FLOW_PARAM_TYPE_EDIT = "edit";
    String FLOW_PARAM_TYPE_APPROVE = "approve";


    /**
     * 流程类型 离校审批
     */
    String FLOW_CATETORY_STATUS_GREEN = "1";
    /**
     * 流程类型 复课审批
     */
    String FLOW_CATETORY_STATUS_GREEN_2 = "2";
    /**
     * Student type code "05" sits beside the return-to-class category "2" and is not a flow
     * category value, so it must not be used in category comparisons.
     */
    String STUDENT_TYPE_05 = "05";
    /**
     * 流程类型 特殊人员离校审批
     */
    String FLOW_CATETORY_STATUS_GREEN_3 = "3";
    String STUDENT_TYPE_08 = "08";
    /**
     * 流程类型 特殊人员复课审批
     */
    String FLOW_CATETORY_STATUS_GREEN_4 = "4";
    /**
     * Green channel types reuse "1" and "2", the same strings as flow categories, so a value alone
     * does not say which set it belongs to.
     */
    String GREEN_CHANNEL_TYPE_1 = "1";

    /**
     * 流程类型 返回审批
     */
    String FLOW_CATETORY_STATUS_GREEN_5 = "5";
    String GREEN_CHANNEL_TYPE_2 = "2";


    /**
     * 流程类型-个人调宿申请
     */
    String FLOW_APPROVAL_STATUS_ADJUST = "20";

    /**
     * 流程类型-批量调宿申请
     */
    String FLOW_APPROVAL_STATUS_BATCH_ADJUST = "47";

    /**
     * 流程类型-退宿申请
     */
    String FLOW_APPROVAL_STATUS_CHECKOUT = "21";

    /**
     * 流程类型-返校申请
     */
    String FLOW_APPROVAL_STATUS_OUT = "22";


    /**
     * 流程类型-留宿申请
     */
    String FLOW_APPROVAL_STATUS_TEMPORARY = "23";

    /**
     * 流程类型-假期留宿申请
     */
    String FLOW_CATETORY_HOLIDAY_STAY = "24";

    /**
     * 流程类型-延期返校申请
     */
    String FLOW_CATETORY_DELAY_STAY = "25";

    /**
     * 流程类型-新生入住申请
     */
    String FLOW_CATETORY_CHECK_IN = "30";

    /**
     * 流程类型-文明寝室申请
     */
    String FLOW_APPROVAL_STATUS_CIVILIZED = "41";

    /**
     * 流程类型-新生入住离校申请
     */
    String FLOW_CATETORY_NEWSTUDENT_OUT_SCHOOL = "42";



    /** 流程状态 **/
    String FLOW_APPROVAL_STATUS_FORM = "99";	// 草稿
    String FLOW_APPROVAL_STATUS_1 = "1";	// 待审批
    /**
     * This role id is a literal 19-digit string rather than a number, so comparisons must be
     * string comparisons to match it.
     */
    String SYSTEM_ADMINISTRATOR_ROLE= "1123598816738675201";
    String FLOW_APPROVAL_STATUS_10 = "10";//审批中
    String FLOW_APPROVAL_STATUS_3 = "3";// 审批拒绝
    /**
     * Approval passed is "0" and draft is "99", so status strings have no meaningful order and
     * must not be compared as numbers.
     */
    String FLOW_APPROVAL_STATUS_0 = "0";	// 审批通过
    /**
     * Status "2" carries no label here, so check its callers before reusing the value.
     */
    String FLOW_APPROVAL_STATUS = "2";

    String MESSAGE_NAME = "流程提醒";  //模板类型-流程
    String MESSAGE_APP_KEY_STU = "common_flow_message_stu";//模板code key(学生端)
    String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";//模板code key(教师端)

    /**
     * 流程类型-请假申请
     */
    String FLOW_APPROVAL_STATUS_LEAVE = "31";

    /**
     * 流程类型-销假申请
     */
    String FLOW_APPROVAL_STATUS_BACK = "32";

    /**
     * 流程类型-管理员修改
     */
    String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33";

    /**
     * 流程类型-管理员修改销假
     */
    String FLOW_APPROVAL_STATUS_TEAM_BACK = "34";

    /**
     * Codes "35" and "36" sit in the same string space as flow categories, so new category codes
     * must avoid them.
     */
    String LEAVE_LESS_THREE_DAYS = "35";


    String LEAVE_MORE_THREE_DAYS = "36";

    /**
     * 超过半天的请假流程提示
     */
    String LEAVE_MORE_HALF_DAYS = "44";


}
