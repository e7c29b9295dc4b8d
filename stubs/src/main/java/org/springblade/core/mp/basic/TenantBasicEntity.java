/*
 * Stand-in for the framework's mp.basic.TenantBasicEntity, missing from the served 3.7.1 jars: hands on
 * to the served mp.base.TenantEntity (id, tenant id and audit fields).
 */
package org.springblade.core.mp.basic;

import org.springblade.core.mp.base.TenantEntity;

public class TenantBasicEntity extends TenantEntity {
}
