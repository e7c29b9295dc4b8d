/*
 * Stand-in for the system service's Tenant entity (blade-system-api): a row of the stand-in table blade_tenant.
 */
package org.springblade.system.entity;

import lombok.Data;

@Data
public class Tenant {
	private String tenantId;
	private String tenantName;
}
