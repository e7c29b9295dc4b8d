package com.drarara.common.constant;

/**
 * 缓存Constant
 *
 */
public interface CacheConstant {

	String COMMON_ALL_CACHE = "common";

	/***************************************公告管理缓存 开始***************************************************/
	String NOTICE_CACHE = "notice:";

	/**
	 * 公告级别
	 */
	String NOTICE_LEVEL_CACHE = "level:";

	/**
	 * These prefixes hold no separator or namespace of their own and are joined with other keys by
	 * the caller, so changing any value renames cached entries.
	 */
	String QLH_TAG_CACHE = "common:tag";
	String QLH_TAG_TAGCODE_CACHE = "tagcode:";
	String QLH_ROTATION_CACHE = "common:rotation";
	String QLH_ROTATION_LIST_CACHE = "list:";

	String QLH_SERVICEMNG_CACHE = "servicemng:";
}
