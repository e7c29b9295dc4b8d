/*
 * Stand-in for the system service's Role entity (blade-system-api): a row of the stand-in table blade_role.
 */
package org.springblade.system.entity;

import lombok.Data;

@Data
public class Role {
	private Long id;
	private String roleName;
	private String roleAlias;
}
