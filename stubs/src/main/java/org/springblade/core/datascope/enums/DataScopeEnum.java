/*
 * Stand-in for the framework's DataScopeEnum (blade-core-datascope): the one scope the code names,
 * read by nothing here (see the DataAuth stand-in).
 */
package org.springblade.core.datascope.enums;

public enum DataScopeEnum {

	/** 宿舍资源管理员 */
	ROOM_MANAGER
}
