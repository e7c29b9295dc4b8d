/*
 * Stand-in for the user service's User entity (blade-user-api): a row of the stand-in table blade_user.
 */
package org.springblade.system.user.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class User implements Serializable {
	private Long id;
	private String tenantId;
	private String account;
	private String name;
	private String realName;
	private String roleId;
	private String deptId;
}
