package com.drarara.common.constant;

/**
 * Shared flag, status and application-name constants. The flags are strings, so callers compare
 * them with equals against stored values; ZERO and FIRST are boxed Integers, so compare them by
 * value and not with ==. The FLOW_APPROVAL_STATUS codes "0", "1" and "2" here match the
 * FlowConstant codes of the same values, so changing one set without the other splits the meaning.
 */
public interface CommonConstant {
    /**
     * 是
     */
	String IS_YES="1";
    /** 2是 */
    String SECOND="2";
	/**
	 * 否
	 */
	String IS_NO="0";

	/**
	 * 零
	 */
	Integer ZERO=0;

	/**
	 * 一
	 */
	Integer FIRST=1;


	/**
	 * 批量删除
	 */
	String MSG_BATCH_REMOVE="操作成功，删除{}条，未删除{}条(原因：{})！";

	/**
	 * 流程审批状态 不通过
	 */
	String FLOW_APPROVAL_STATUS_NO_PASS = "0";

	/**
	 * 流程审批状态 通过
	 */
	String FLOW_APPROVAL_STATUS_PASS = "1";

	/**
	 * 流程审批状态 审核中
	 */
	public final static String FLOW_APPROVAL_STATUS_UNDER_REVIEW = "2";

	/**
	 * 流程审批状态 录入
	 */
	public final static String FLOW_APPROVAL_STATUS_INPUT = "11";

	/**
	 * 流程审批状态 导入
	 */
	public final static String FLOW_APPROVAL_STATUS_IMPORT = "12";

	/**
	 * 新学生公寓API
	 */
	String APPLICATION_DRARARA_DORM_STAY="drarara-dorm-stay";

	/**
	 * 新生入学
	 */
	String APPLICATION_DRARARA_NEWSTUDENT="drarara-newstudent";

	/**
	 * 考勤API
	 */
	String APPLICATION_DRARARA_DORM_DAILY="drarara-dorm-daily";
    /**
     * 勤工助学
     */
    String APPLICATION_DRARARA_STUWORK_DAILY = "drarara-stuwork-daily";

	/**
	 * 定制化name
	 */
	String APPLICATION_DRARARA_CUSTOM_NAME="drarara-custom";

	/**
	 * 标识终端为APP
	 */
	public final static String APP_END_POINT = "app";

	/**
	 * 标识终端为WEB
	 */
	public final static String WEB_END_POINT = "web";


	/**
	 * 模块缓存统一前缀标识
	 */
	String CUSTOM_MARK = "custom";

	/**
	 * 新生登录相关缓存
	 */
	String NEWSTUDENT_ALL_CACHE="newstudent::";

	/**
	 * 多端登录相关统一前缀
	 */
	String LIMIT_CACHE="limit:";
	/**
	 * 多端登录 次数
	 */
	String LIMIT_CACHE_LOGINCOUNT="count";
	/**
	 * 多端登录 学生
	 */
	String LIMIT_CACHE_STUDENT="student";
	/**
	 * 多端登录 允许时间
	 */
	String LIMIT_CACHE_STUDENT_TIME="allowtime";
	/**
	 * 多端登录 时间
	 */
	String LIMIT_CACHE_TIME="time";
	/**
	 * 多端登录 时间分隔
	 */
	String LIMIT_CACHE_TIMESPLIT="split";
	/**
	 * 多端登录 学生标识
	 */
	String STUDENT_SIGN="stu";
	/**
	 * 多端登录 教师或其他角色 标识
	 */
	String TEACHER_SIGN="tea";

}
