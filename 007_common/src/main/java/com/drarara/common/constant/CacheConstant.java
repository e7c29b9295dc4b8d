package com.drarara.common.constant;

/**
 * 缓存cache
 * 多key拼接
 * exp:
 * 	   com.drarara.common.constant.CacheConstant#COMMON_ALL_CACHE+#id
 *
 */
public interface CacheConstant {
	/**
	 * 全局缓存分区
	 */
	String COMMON_ALL_CACHE="common";

    /**
     * 今日热点缓存
     */
    String NOTICE_CACHE="notice:";
	/**
	 * 热点等级缓存
	 */
	String NOTICE_LEVEL_CACHE = "level:";

	/**
	 * 轮播图缓存
	 */
	String QLH_ROTATION_CACHE = "common:rotation";

	/**
	 * 轮播图缓存list
	 */
	String QLH_ROTATION_LIST_CACHE = "list:";

	/**
	 * 标签分类缓存
	 */
	String QLH_TAG_CACHE = "common:tag";

	/**
	 * 标签缓存
	 */
	String QLH_TAG_TAGCODE_CACHE = "tagcode:";

	/**
	 * 逾网办事厅缓存
	 */
	String QLH_SERVICEMNG_CACHE = "servicemng:";

	/**
	 * 逾网办事厅服务类型标签id
	 */
	String SERVICE_TYPE_tAG_ID = "-1000";
	
	/**
	 * 逾网办事厅服务类型缓存
	 */
	String SERVICE_TYPE = "common:servicetypes";

	/**
	 * 系统码的缓存
	 */
	String SYSTEM_CODE = "systemcode:";
	/**
	 * 新生入学 学生基础缓存
	 */
	String NEWSTUDENT_SERVICE = "newstudent:service";

}
