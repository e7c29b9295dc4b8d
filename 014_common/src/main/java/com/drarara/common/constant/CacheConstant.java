package com.drarara.common.constant;

/**
 * 缓存常量.
 */
public interface CacheConstant {

 
    /**
     * 通用缓存常量
     */
    public static final String COMMON_ALL_CACHE = "common";
    
    /**
     * Key prefixes ending in a colon; callers append an id, so keep the colon to stay within the
     * namespace.
     */
    public static final String NOTICE_CACHE = "notice:";
    public static final String NOTICE_LEVEL_CACHE = "level:";
}
