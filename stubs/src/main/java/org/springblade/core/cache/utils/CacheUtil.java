/*
 * Stand-in for the framework's cache.utils.CacheUtil (not in the served 3.7.1 line): hands on to the served
 * org.springblade.core.tool.utils.CacheUtil.
 */
package org.springblade.core.cache.utils;

import java.util.concurrent.Callable;

public class CacheUtil {

	public static void clear(String cacheName) {
		org.springblade.core.tool.utils.CacheUtil.clear(cacheName);
	}

	public static <T> T get(String cacheName, String keyPrefix, Object key, Callable<T> valueLoader) {
		return org.springblade.core.tool.utils.CacheUtil.get(cacheName, keyPrefix, key, valueLoader);
	}
}
