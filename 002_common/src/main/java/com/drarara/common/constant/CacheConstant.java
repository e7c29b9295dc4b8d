package com.drarara.common.constant;

/**
 * 缓存常量
 */
public interface CacheConstant {

    // 通用缓存key
    String COMMON_ALL_CACHE = "common";
    /**
     * 公告缓存key
     */
	String NOTICE_CACHE = "notice:";

	/**
     * 公告级别缓存key
     */
	String NOTICE_LEVEL_CACHE = "level:";

	/**
     * 轮播缓存key
     */
	String QLH_ROTATION_CACHE = "common:rotation";

	/**
     * 轮播缓存key
     */
	String QLH_ROTATION_LIST_CACHE = "list:";

	/**
     * 标签和参数缓存key
     */
	String QLH_TAG_CACHE = "common:tag";

	/**
     * 标签和参数缓存key
     */
	String QLH_TAG_TAGCODE_CACHE = "tagcode:";

	/**
     * 服务事项缓存key
     */
	String QLH_SERVICEMNG_CACHE = "servicemng:";

	/**
	 * Kept as a string, not a number, so it can be compared directly with other string IDs. The
	 * leading minus sign is part of the value.
	 */
	String SERVICE_TYPE_tAG_ID = "-1000";

	/**
	 * Unlike the suffix-only keys above, this is a full key that already includes the "common:"
	 * prefix.
	 */
	String SERVICE_TYPE ="common:servicetypes";

	/**
	 * Ends with a colon, so the caller appends an identifier to form the full key.
	 */
	String SYSTEM_CODE = "systemcode:";
}
