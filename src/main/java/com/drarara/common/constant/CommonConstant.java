package com.drarara.common.constant;

/**
 * Constants shared across modules. Values are compared as strings, so "1", "0" and "2" must match
 * what callers and stored columns hold exactly.
 *
 * Shared flag, status and application-name constants. The flags are strings, so callers compare
 * them with equals against stored values; ZERO and FIRST are boxed Integers, so compare them by
 * value and not with ==. The FLOW_APPROVAL_STATUS codes "0", "1" and "2" here match the
 * FlowConstant codes of the same values, so changing one set without the other splits the meaning.
 */
public interface CommonConstant {
    /**
     * 通用返回码:对号
     * Flags are strings, so compare them with equals rather than ==.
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
     * The three {} placeholders are filled in order: the number deleted, the number not deleted,
     * then the reason.
     * 批量删除提示
     * @Code   批量删除提示信息
     */
    String MSG_BATCH_REMOVE = "操作成功，删除{}条，未删除{}条(原因：{})！";

    /**
     * 流程 - 审批状态：未通过
     * @Code   业务流程审批状态码：   否决     通过    审批中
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
     * 流程审批状态 录入
     * Two-digit codes sit beside the single-digit approval states, so compare the whole string,
     * never only its first character.
     */
    String FLOW_APPROVAL_STATUS_INPUT = "11";

    /**
     * 流程 - 审批状态：导入未提交
     */
    String FLOW_APPROVAL_STATUS_IMPORT = "12";

    /**application名称*/
    /**
     * 应用：dorm-stay
     * 新学生公寓API
     * 住宿服务应用
     */
    String APPLICATION_DRARARA_DORM_STAY = "drarara-dorm-stay";

    /**
     * 应用：新生
     */
    String APPLICATION_DRARARA_NEWSTUDENT = "drarara-newstudent";

    /**
     * 应用：宿管
     * 考勤API
     */
    String APPLICATION_DRARARA_DORM_DAILY = "drarara-dorm-daily";

    /**
     * 应用： stuwork-daily
     * 勤工助学
     * 辅导员系统应用
     */
    String APPLICATION_DRARARA_STUWORK_DAILY = "drarara-stuwork-daily";

    /**
     * Application name used for the custom module, alongside the other drarara application names.
     */
    String APPLICATION_DRARARA_CUSTOM_NAME = "drarara-custom";

    /**终端*/
    /**
     * Endpoint markers that tell app requests from web requests.
     */
    String APP_END_POINT = "app";
    String WEB_END_POINT = "web";

    /**
     * 模块缓存统一前缀标识
     * Marker string for individual customisation; compare by value, not identity.
     */
    String CUSTOM_MARK = "custom";

    /**
     * 新生缓存前缀
     * 新生登录相关缓存
     * Ends in a double colon, unlike the other prefixes, so keys built from it separate with "::"
     * rather than ":".
     * Changing this prefix leaves entries already cached under the old prefix unreachable.
     */
    String NEWSTUDENT_ALL_CACHE = "newstudent::";
    /**
     * Key prefix for the limit cache. The count, student, allowtime, time and split suffixes below
     * are appended to it.
     * 多端登录相关统一前缀
     */
    //限流缓存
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
     * 多端登录 时间分隔
     */
    String LIMIT_CACHE_TIMESPLIT = "split";

    /**
     * Short markers that tell students from teachers.
     * 多端登录 学生标识
     */
    String STUDENT_SIGN = "stu";
    /**
     * 多端登录 教师或其他角色 标识
     */
    String TEACHER_SIGN = "tea";

    String DATA_PREFIX = "data";

    /**
     * Check result value for false, equal to IS_NO.
     */
    String CHECK_RESULT_FALSE = "0";
}
