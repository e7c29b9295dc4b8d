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

	/***************************************公告管理缓存 开始***************************************************/
    /**
     * 今日热点缓存
     * 公告缓存key
     * Key prefixes ending in a colon; callers append an id, so keep the colon to stay within the
     * namespace.
     */
    String NOTICE_CACHE="notice:";
	/**
	 * 热点等级缓存
	 * 公告级别缓存key
	 */
	String NOTICE_LEVEL_CACHE = "level:";

	/**
	 * 轮播图缓存
	 * These prefixes hold no separator or namespace of their own and are joined with other keys by
	 * the caller, so changing any value renames cached entries.
	 */
	String QLH_ROTATION_CACHE = "common:rotation";

	/**
	 * 轮播图缓存list
	 */
	String QLH_ROTATION_LIST_CACHE = "list:";

	/**
	 * 标签分类缓存
	 * 标签和参数缓存key
	 */
	String QLH_TAG_CACHE = "common:tag";

	/**
	 * 标签缓存
	 * 标签和参数缓存key
	 */
	String QLH_TAG_TAGCODE_CACHE = "tagcode:";

	/**
	 * 逾网办事厅缓存
	 * 服务事项缓存key
	 */
	String QLH_SERVICEMNG_CACHE = "servicemng:";

	/**
	 * 逾网办事厅服务类型标签id
	 * Kept as a string, not a number, so it can be compared directly with other string IDs. The
	 * leading minus sign is part of the value.
	 */
	String SERVICE_TYPE_TAG_ID = "-1000";
	
	/**
	 * 逾网办事厅服务类型缓存
	 * Unlike the suffix-only keys above, this is a full key that already includes the "common:"
	 * prefix.
	 */
	String SERVICE_TYPE = "common:servicetypes";

	/**
	 * 系统码的缓存
	 * Ends with a colon, so the caller appends an identifier to form the full key.
	 */
	String SYSTEM_CODE = "systemcode:";
	/**
	 * 新生入学 学生基础缓存
	 */
	String NEWSTUDENT_SERVICE = "newstudent:service";

}
