package com.drarara.common.constant;

/**
 * 公共实体常量.
 */
public interface CommonConstant {
	
	/**
	 * 是
	 */
	public static final String IS_YES = "1";
	
	/**
	 * 否
	 */
	public static final String IS_NO = "0";
	
	/**
	 * 批量删除提示
	 */
	public static final String MSG_BATCH_REMOVE = "操作成功，删除{}条，未删除{}条(原因：{})！";
	
	/**
	 * 审批状态 0 : 未通过
	 */
	public static final String FLOW_APPROVAL_STATUS_NO_PASS = "0" ;
	
	/**
	 * 审批状态 1 : 已通过
	 */
	public static final String FLOW_APPROVAL_STATUS_PASS = "1" ;
	
	/**
	 * 审批状态 2 : 待审核
	 */
	public static final String FLOW_APPROVAL_STATUS_UNDER_REVIEW = "2" ;
	/**
	 * 审批状态 11 : 录入
	 */
	public static final String FLOW_APPROVAL_STATUS_INPUT = "11" ;
	/**
	 * 审批状态 12 : 导入
	 */
	public static final String FLOW_APPROVAL_STATUS_IMPORT = "12" ;
	/**
	 * 住宿服务应用
	 */
	public static final String APPLICATION_DRARARA_DORM_STAY = "drarara-dorm-stay" ;
	
	/**
	 * 迎新应用
	 */
	public static final String APPLICATION_DRARARA_NEWSTUDENT = "drarara-newstudent" ;
	
	/**
	 * 宿管系统应用
	 */
	public static final String APPLICATION_DRARARA_DORM_DAILY = "drarara-dorm-daily" ;
	
	/**
	 * 辅导员系统应用
	 */
	public static final String APPLICATION_DRARARA_STUWORK_DAILY = "drarara-stuwork-daily" ;
	
	/**
	 * 个性化应用
	 */
	public static final String APPLICATION_DRARARA_CUSTOM_NAME = "drarara-custom" ;
	
	/**
	 * 应用端参数
	 */
	public static final String APP_END_POINT = "app";
	
	/**
	 * 互联网参数
	 */
	public static final String WEB_END_POINT = "web";
	
	/**
	 * Marker string for individual customisation; compare by value, not identity.
	 */
	public static final String CUSTOM_MARK = "custom";

	/**
	 * Ends in a double colon, unlike the other prefixes, so keys built from it separate with "::"
	 * rather than ":".
	 */
	public static final String NEWSTUDENT_ALL_CACHE = "newstudent::";
	
	//限流缓存
	public static final String LIMIT_CACHE = "limit:";
	//缓存参数登入数量
	public static final String LIMIT_CACHE_LOGINCOUNT = "count";
	//缓存参数学生
	public static final String LIMIT_CACHE_STUDENT = "student";
	//缓存参数允许时间
	public static final String LIMIT_CACHE_STUDENT_TIME = "allowtime";
	//缓存参数时间
	public static final String LIMIT_CACHE_TIME = "time";
	//缓存间隔
	public static final String LIMIT_CACHE_TIMESPLIT = "split";

}
