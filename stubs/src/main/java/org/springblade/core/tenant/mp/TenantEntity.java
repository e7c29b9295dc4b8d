/*
 * Stand-in for the framework's tenant.mp.TenantEntity (blade-core-tenant, not in the served 3.7.1 line):
 * hands on to the served mp.base.TenantEntity (id, tenant id and audit fields).
 */
package org.springblade.core.tenant.mp;

public class TenantEntity extends org.springblade.core.mp.base.TenantEntity {
}
