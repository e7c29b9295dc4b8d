/*
 * Stand-in for the framework's mp.basic.BasicService, missing from the served 3.7.1 jars: hands on to
 * the served mp.base.BaseService.
 */
package org.springblade.core.mp.basic;

import org.springblade.core.mp.base.BaseService;

public interface BasicService<T> extends BaseService<T> {
}
