package com.drarara.common.constant;

/**
 * 流程相关静态常量
 */
public interface FlowConstant {
    /**
     * 流程参数类型：添加
     * 流程参数公共类型类型--增加节点
     * Parameter type values that tell add, edit and approve requests apart.
     */
    String FLOW_PARAM_TYPE_ADD="add";
    /**
     * 流程参数类型：编辑
     * 流程参数公共类型类型--编辑节点
     */
    String FLOW_PARAM_TYPE_EDIT="edit";
    /**
     * 流程参数类型：审批
     * 流程参数公共类型类型--审批节点
     */
    String FLOW_PARAM_TYPE_APPROVE="approve";

    /**
     * 日常审批
     * 流程业务类型--绿色
     * 流程类型 离校审批
     * 流程状态-日常缺勤 : 1
     * Several constants share a value: "2" here is used by both INFOCOLLECT and GREEN_2. Compare
     * each constant only against the field it belongs to.
     */
    //参数设置开启状态
    String FLOW_CATETORY_STATUS_GREEN="1";

    /**
     * 新生入学审批-统干
     */
    String FLOW_CATETORY_STATUS_INFOCOLLECT="2";

    /**
     * 学生事务
     * 流程类型 复课审批
     * 流程状态--2 ： 返校登记
     */
    String FLOW_CATETORY_STATUS_GREEN_2="2";

    /**
     * Shares the value of FLOW_CATETORY_STATUS_INFOCOLLECT, "2". A switch on these strings cannot
     * use both as case labels, and a stored "2" cannot tell the two categories apart.
     * Student type codes are zero-padded strings. Comparing them as integers would drop the
     * leading zero and fail to match "05".
     * Student type code "05" sits beside the return-to-class category "2" and is not a flow
     * category value, so it must not be used in category comparisons.
     * 学生 流程状态--05 ： 返校登记
     */
    String STUDENT_TYPE_05="05";
    /**
     * 公共课查询
     * 变更流程
     * 流程类型 特殊人员离校审批
     * 流程状态--3 ： 离校登记
     */
    String FLOW_CATETORY_STATUS_GREEN_3="3";

    /**
     * A student type code. The leading zero is part of the value, so "08" does not equal "8" when
     * compared as a string.
     * Same zero-padded string format as STUDENT_TYPE_05.
     * 学生 流程状态--08 ： 离校登记
     */
    String STUDENT_TYPE_08="08";

    /**
     * Category codes 4 and 5 share values with the green-channel types, where "1" and "2" also
     * appear as other codes. Only the constant name, never the raw value, shows which meaning a
     * stored code carries.
     * 退宿流程
     * 流程类型 特殊人员复课审批
     * 流程状态--4 ： 离校签到
     */
    String FLOW_CATETORY_STATUS_GREEN_4="4";
    /**
     * 新生绿色通道
     * 绿色通道办理状态--1 ： 在校办理
     * Green channel types reuse "1" and "2", the same strings as flow categories, so a value alone
     * does not say which set it belongs to.
     */
    String GREEN_CHANNEL_TYPE_1="1";



    /**
     * Note that GREEN_CHANNEL_TYPE_2 below is "2", the same value as FLOW_CATETORY_STATUS_GREEN_2
     * and FLOW_APPROVAL_STATUS_2.
     * 毕业离校
     * 流程类型 返回审批
     * 流程状态--5 ： 学生疑问
     */
    String FLOW_CATETORY_STATUS_GREEN_5="5";
    /**
     * 重修申请绿色通道
     * 绿色通道办理状态--2 ： 毕业返校
     * This shares the value "2" with other status constants, so it only means a green channel type
     * when read from that field.
     */
    String GREEN_CHANNEL_TYPE_2="2";

    /**
     * 流程审批状态 驳回
     * 流程-审批状态  20 调离
     * 长期调整流程
     * 流程类型-个人调宿申请
     * 辅导员端 流程状态--20 ： 调整
     */
    String FLOW_APPROVAL_STATUS_ADJUST = "20";

    /**
     * 流程审批状态 批量驳回
     * 批量长期调整流程
     * 流程类型-批量调宿申请
     */
    String FLOW_APPROVAL_STATUS_BATCH_ADJUST = "47";

    /**
     * 流程审批状态 辅导员退回修改
     * 班主任调整流程
     */
    String FLOW_APPROVAL_STATUS_HEADMASTER_ADJUST = "49";

    /**
     * 流程审批状态 正常离寝
     * 流程-审批状态  21 请退
     * 退宿流程
     * 辅导员端 流程状态--21 ： 返校登记
     */
    String FLOW_APPROVAL_STATUS_CHECKOUT = "21";

    /**
     * 流程审批状态 外出申请
     * 流程-审批状态  22 转出
     * 校外住宿流程
     * 流程类型-返校申请
     * 辅导员端 流程状态--22 ： 离校登记
     */
    String FLOW_APPROVAL_STATUS_OUT = "22";

    /**
     * 流程审批状态 临时离寝
     * 暂缓入学流程
     * 流程类型-留宿申请
     * 辅导员端 流程状态--23 ： 毕业教育
     */
    String FLOW_APPROVAL_STATUS_TEMPORARY = "23";

    /**
     * 流程申请类型 节假日留宿
     */
    String FLOW_CATETORY_HOLIDAY_STAY="24";

    /**
     * 流程申请类型 延期留宿
     * 流程类型-延期返校申请
     * 辅导员端 流程状态--25 ： 缓考缓测
     */
    String FLOW_CATETORY_DELAY_STAY="25";

    /**
     * 流程申请类型 入住申请
     * 流程类型-新生入住申请
     */
    String FLOW_CATETORY_CHECK_IN="30";

    /**
     * 流程申请类型 文明寝室申请
     */
    String FLOW_APPROVAL_STATUS_CIVILIZED = "41";

    /**
     * 流程申请类型 新生出校申请
     * 新生日常出宿流程
     * 流程类型-新生入住离校申请
     * 辅导员端 流程状态--42 ： 离校审核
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

    /** 流程状态 **/
    /**
     * 流程类型 表单填报
     * 流程-审批状态  99 表单增加
     * 表单状态
     * 草稿
     */
    //审批-自定义审批（表单录入）
    String FLOW_APPROVAL_STATUS_FORM = "99";

    /**
     * 流程状态 已提交
     * 表单状态
     * 辅导员端 流程状态--1 ： 普通
     * 待审批
     */
    String FLOW_APPROVAL_STATUS_1="1";

    /**
     * 系统管理员角色id
     * This role id is a literal 19-digit string rather than a number, so comparisons must be
     * string comparisons to match it.
     */
    String SYSTEM_ADMINISTRATOR_ROLE = "1123598816738675201";

    /**
     * 流程状态 新办宿舍-审批失败
     * 残数据
     * 辅导员端 流程状态--10 ： 毕业返校学生录入
     * 审批中
     */
    String FLOW_APPROVAL_STATUS_10 = "10";

    /**
     * 流程状态 新办宿舍-审批失败
     * 无残数据
     */
    String FLOW_APPROVAL_STATUS_11 = "11";

    /**
     * 流程审批状态 表单填报
     * 终审数据
     */
    String FLOW_APPROVAL_STATUS_99="99";

    /**
     * 流程状态 新办宿舍-待处理
     * 审核不通过数据
     * 流程条件 流程状态--3 ： 毕业返校学生录入
     * 审批拒绝
     */
    String FLOW_APPROVAL_STATUS_3="3";

    /**
     * 流程状态 新办宿舍-待处理
     * 审核中
     * 流程条件 流程状态--0 ： 不通过
     * 审批通过
     * Approval passed is "0" and draft is "99", so status strings have no meaningful order and
     * must not be compared as numbers.
     */
    String FLOW_APPROVAL_STATUS_0="0";

    /**
     * 流程状态 新办宿舍-待处理
     * 审核通过流程状态
     */
    String FLOW_APPROVAL_STATUS_2="2";

    /**
     * 流程消息名称
     * 消息提醒标题
     * 模板类型-流程
     * Title shared by flow reminder messages. Students and teachers get separate app keys below.
     */
    String MESSAGE_NAME = "流程提醒";

    /**
     * 流程管理(信息中心)信息模板业务ID-学生
     * 消息key 移动端学生
     * 模板code key(学生端)
     * Student-side app key. Must match the key the messaging side is configured with.
     */
    String MESSAGE_APP_KEY_STU = "common_flow_message_stu";

    /**
     * 流程管理(信息中心)信息模板业务ID-教师
     * 消息key 移动端教师
     * 模板code key(教师端)
     * Teacher-side app key. Must match the key the messaging side is configured with.
     */
    String MESSAGE_APP_KEY_TEA = "common_flow_message_tea";

    /**
     * 流程管理(信息中心)信息模板业务ID-教师
     */
    String MESSAGE_NEWFORM_APP_KEY_TEA = "common_newform_flow_message_tea";
    /**
     * 流程状态 离校申请
     * 请假管理
     * 新版--学生缺勤
     */
    String FLOW_APPROVAL_STATUS_LEAVE = "31";


    /**
     * 流程状态 返校申请
     * 流程-审批状态  32 销假
     */
    String FLOW_APPROVAL_STATUS_BACK = "32";

    /**
     * 流程状态 团队离校申请
     * 流程-审批状态  33 团员离校
     * 散假管理
     * 流程类型-管理员修改
     * 新版--学生缺勤小组
     */
    //审批-班级请假
    String FLOW_APPROVAL_STATUS_TEAM_LEAVE = "33";
    /**
     * 流程状态 组队返校申请
     * 流程-审批状态  34 团员销假
     * 归假管理
     * 流程类型-管理员修改销假
     */
    //审批-班级补销假
    String FLOW_APPROVAL_STATUS_TEAM_BACK = "34";
    /**
     * 流程状态 离返校3天内离返校申请(辅导员审批)
     * Codes "35" and "36" sit in the same string space as flow categories, so new category codes
     * must avoid them.
     */
    String LEAVE_LESS_THREE_DAYS = "35";
    /**
     * 流程状态 离返校3天及以上申请(辅导员审批)
     */
    String LEAVE_MORE_THREE_DAYS = "36";

    /**
     * 流程状态 不足半天申请
     * 超过半天的请假流程提示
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
     * 流程-审批状态  2 审批中
     * Status "2" carries no label here, so check its callers before reusing the value.
     */
    //审批-学生异动
    String FLOW_APPROVAL_STATUS = "2";
}
