/*
 * Stand-in for the framework's mp.basic.BasicEntity, missing from the served 3.7.1 jars: hands on to
 * the served mp.base.BaseEntity (whose replacement in stubs/ carries the id).
 */
package org.springblade.core.mp.basic;

import org.springblade.core.mp.base.BaseEntity;

public class BasicEntity extends BaseEntity {
}
