package com.drarara.common.constant;

/**
 * 公用常量
 */
public interface CommonConstant {

    /**
     * Flags are strings, so compare them with equals rather than ==.
     */
    String IS_YES = "1";

    String IS_NO = "0";

    /**
     * @Code   批量删除提示信息
     */
    String MSG_BATCH_REMOVE = "操作成功，删除{}条，未删除{}条(原因：{})！";

    /**
     * @Code   业务流程审批状态码：   否决     通过    审批中
     */
    String FLOW_APPROVAL_STATUS_NO_PASS         = "0";
    String FLOW_APPROVAL_STATUS_PASS            = "1";
    String FLOW_APPROVAL_STATUS_UNDER_REVIEW    = "2";
    /**
     * Two-digit codes sit beside the single-digit approval states, so compare the whole string,
     * never only its first character.
     */
    String FLOW_APPROVAL_STATUS_INPUT           = "11";
    String FLOW_APPROVAL_STATUS_IMPORT          = "12";


    /**application名称*/
    String APPLICATION_DRARARA_DORM_STAY                   = "drarara-dorm-stay";
    String APPLICATION_DRARARA_NEWSTUDENT                  = "drarara-newstudent";
    String APPLICATION_DRARARA_DORM_DAILY                  = "drarara-dorm-daily";
    String APPLICATION_DRARARA_STUWORK_DAILY               = "drarara-stuwork-daily";
    String APPLICATION_DRARARA_CUSTOM_NAME                 = "drarara-custom";

    /**终端*/
    String APP_END_POINT              = "app";
    String WEB_END_POINT              = "web";

    String CUSTOM_MARK = "custom";

    /**
     * Changing this prefix leaves entries already cached under the old prefix unreachable.
     */
    String NEWSTUDENT_ALL_CACHE = "newstudent::";

    String LIMIT_CACHE = "limit:";
    String LIMIT_CACHE_LOGINCOUNT = "count";
    String LIMIT_CACHE_STUDENT = "student";
    String LIMIT_CACHE_TIMESPLIT = "split";


}
