package com.drarara.common.constant;

/**
 * Constants shared across modules. Values are compared as strings, so "1", "0" and "2" must match
 * what callers and stored columns hold exactly.
 */
public interface CommonConstant {
    /**
     * 通用返回码:对号
     */
    String IS_YES = "1";
    /**
     * 排序：第二项
     */
    String SECOND = "2";

    /**
     * 通用返回码:否
     */
    String IS_NO = "0";
    /**
     * 整形 0
     */
    Integer ZERO = 0;

    /**
     * 整形 1
     */
    Integer FIRST = 1;

    /**
     * Three {} placeholders filled in order: deleted count, kept count, then the reason, for
     * example "删除3条，未删除1条".
     */
    String MSG_BATCH_REMOVE = "操作成功，删除{}条，未删除{}条(原因：{})！";

    /**
     * 流程 - 审批状态：未通过
     */
    String FLOW_APPROVAL_STATUS_NO_PASS = "0";
    /**
     * 流程 - 审批状态：已通过
     */
    String FLOW_APPROVAL_STATUS_PASS = "1";
    /**
     * 流程 - 审批状态：审核中
     */
    String FLOW_APPROVAL_STATUS_UNDER_REVIEW = "2";

    /**
     * 流程 - 审批状态：待提交
     */
    String FLOW_APPROVAL_STATUS_INPUT = "11";

    /**
     * 流程 - 审批状态：导入未提交
     */
    String FLOW_APPROVAL_STATUS_IMPORT = "12";

    /**
     * 应用：dorm-stay
     */
    String APPLICATION_DRARARA_DORM_STAY = "drarara-dorm-stay";

    /**
     * 应用：新生
     */
    String APPLICATION_DRARARA_NEWSTUDENT = "drarara-newstudent";

    /**
     * 应用：宿管
     */
    String APPLICATION_DRARARA_DORM_DAILY = "drarara-dorm-daily";

    /**
     * 应用： stuwork-daily
     */
    String APPLICATION_DRARARA_STUWORK_DAILY = "drarara-stuwork-daily";

    /**
     * Application name used for the custom module, alongside the other drarara application names.
     */
    String APPLICATION_DRARARA_CUSTOM_NAME = "drarara-custom";

    /**
     * Endpoint markers that tell app requests from web requests.
     */
    String APP_END_POINT = "app";
    String WEB_END_POINT = "web";

    String CUSTOM_MARK = "custom";

    /**
     * 新生缓存前缀
     */
    String NEWSTUDENT_ALL_CACHE = "newstudent::";
    /**
     * Key prefix for the limit cache. The count, student, allowtime, time and split suffixes below
     * are appended to it.
     */
    String LIMIT_CACHE = "limit:";
    /**
     * 接口记录登录请求次数
     */
    String LIMIT_CACHE_LOGINCOUNT = "count";
    /**
     * Suffixes under the limit prefix for per-student entries and the time a student is allowed.
     */
    String LIMIT_CACHE_STUDENT = "student";
    String LIMIT_CACHE_STUDENT_TIME = "allowtime";
    /**
     * 接口的时间混淆加密存储
     */
    String LIMIT_CACHE_TIME = "time";
    /**
     * 接口的时间混淆加密存储
     */
    String LIMIT_CACHE_TIMESPLIT = "split";

    /**
     * Short markers that tell students from teachers.
     */
    String STUDENT_SIGN = "stu";
    String TEACHER_SIGN = "tea";

    String DATA_PREFIX = "data";

    /**
     * Check result value for false, equal to IS_NO.
     */
    String CHECK_RESULT_FALSE = "0";
}
