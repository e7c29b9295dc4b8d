package com.drarara.common.constant;

/**
 * 通用流程常量
 *
 */
public interface FlowConstant {

    /**
     * Parameter type values that tell add, edit and approve requests apart.
     */
    String FLOW_PARAM_TYPE_ADD = "add";
    String FLOW_PARAM_TYPE_EDIT = "edit";
    String FLOW_PARAM_TYPE_APPROVE = "approve";
    /**
     * Several constants share a value: "2" here is used by both INFOCOLLECT and GREEN_2. Compare
     * each constant only against the field it belongs to.
     */
    String FLOW_CATETORY_STATUS_GREEN = "1";
    String FLOW_CATETORY_STATUS_INFOCOLLECT = "2";
    String FLOW_CATETORY_STATUS_GREEN_2 = "2";
    /**
     * Student type codes are zero-padded strings. Comparing them as integers would drop the
     * leading zero and fail to match "05".
     */
    String STUDENT_TYPE_05= "05";

    /**
     * 变更流程
     */
    String FLOW_CATETORY_STATUS_GREEN_3 = "3";

    /**
     * Same zero-padded string format as STUDENT_TYPE_05.
     */
    String STUDENT_TYPE_08 = "08";

    /**
     * 退宿流程
     */
    String FLOW_CATETORY_STATUS_GREEN_4 = "4";
    //绿色通道类别
    String GREEN_CHANNEL_TYPE_1 = "1";
    /**
     * 毕业离校
     */
    String FLOW_CATETORY_STATUS_GREEN_5 = "5";
    /**
     * This shares the value "2" with other status constants, so it only means a green channel type
     * when read from that field.
     */
    String GREEN_CHANNEL_TYPE_2 = "2";

    /**
     * 长期调整流程
     */
    String FLOW_APPROVAL_STATUS_ADJUST = "20";
    /**
     * 批量长期调整流程
     */
    String FLOW_APPROVAL_STATUS_BATCH_ADJUST = "47";

    /**
     * 班主任调整流程
     */
    String FLOW_APPROVAL_STATUS_HEADMASTER_ADJUST = "49";
    /**
     * 退宿流程
     */
    String FLOW_APPROVAL_STATUS_CHECKOUT = "21";
    /**
     * 校外住宿流程
     */
    String FLOW_APPROVAL_STATUS_OUT = "22";
    /**
     * 暂缓入学流程
     */
    String FLOW_APPROVAL_STATUS_TEMPORARY = "23";
    /**
     * 假期留宿流程
     */
    String FLOW_CATETORY_HOLIDAY_STAY = "24";
    /**
     * 延迟住宿流程
     */
    String FLOW_CATETORY_DELAY_STAY = "25";

    /**
     * 入住类别
     */
    String FLOW_CATETORY_CHECK_IN = "30";
    /**
     * 文明宿舍流程
     */
    String FLOW_APPROVAL_STATUS_CIVILIZED = "41";

    /**
     * 新生日常出宿流程
     */
    String FLOW_CATETORY_NEWSTUDENT_OUT_SCHOOL = "42";
    /**
     * 表单状态
     */
    String FLOW_APPROVAL_STATUS_FORM = "99";
    /**
     * 表单状态
     */
    String FLOW_APPROVAL_STATUS_1 = "1";
    /**
     * 系统管理员
     */
    String SYSTEM_ADMINISTRATOR_ROLE = "1123598816738675201";
    /**
     * 残数据
     */
    String FLOW_APPROVAL_STATUS_10 = "10";
    /**
     * 无残数据
     */
    String FLOW_APPROVAL_STATUS_11 = "11";
    /**
     * 终审数据
     */
    String FLOW_APPROVAL_STATUS_99 = "99";
    /**
     * 审核不通过数据
     */
    String FLOW_APPROVAL_STATUS_3= "3";
    /**
     * 审核中
     */
    String FLOW_APPROVAL_STATUS_0= "0";
    /**
     * 审核通过流程状态
     */
    String FLOW_APPROVAL_STATUS_2= "2";
    /**
     * Title shared by flow reminder messages. Students and teachers get separate app keys below.
     */
    String MESSAGE_NAME = "流程提醒";
    /**
     * Student-side app key. Must match the key the messaging side is configured with.
     */
    String MESSAGE_APP_KEY_STU = "common_flow_message_stu";
    /**
     * Teacher-side app key. Must match the key the messaging side is configured with.
     */
    String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";
    /**
     * 请假管理
     */
    String FLOW_APPROVAL_STATUS_LEAVE = "31";
    /**
     * 销假管理
     */
    String FLOW_APPROVAL_STATUS_BACK = "32";
    /**
     * 散假管理
     */
    String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33";
    /**
     * 归假管理
     */
    String FLOW_APPROVAL_STATUS_TEAM_BACK = "34";
    /**
     * 请假三天内
     */
    String LEAVE_LESS_THREE_DAYS = "35";
    /**
     * 请假三天以上
     */
    String LEAVE_MORE_THREE_DAYS = "36";
    /**
     *请假半天
     */
    String LEAVE_MORE_HALF_DAYS = "44";

    /**
     * 启用
     */
    String FLOW_ENABLE = "1";

    /**
     * 禁用
     */
    String FLOW_DISABLE = "0";
    /**
     * 查询待审核标志
     */
    String SELECT_PENDDING_FLAG = "0";

    /**
     * 查询已审核标志
     */
    String SELECT_APPROVED_FLAG = "1";



}
