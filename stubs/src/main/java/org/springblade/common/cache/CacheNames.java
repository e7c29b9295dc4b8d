/*
 * Stand-in for the platform's common CacheNames interface (blade-common): NoticeController implements it and
 * uses none of its constants.
 */
package org.springblade.common.cache;

public interface CacheNames {
}
