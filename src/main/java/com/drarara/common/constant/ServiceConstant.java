package com.drarara.common.constant;

/**
 * 服务常量
 */
public interface ServiceConstant {
    /**
     * 新生系统
     */
	String SYSTEM_NEWSTUDENT = "newstudent";

    /**
     * 学生端标签
     */
    String USER_STUDENT = "student";

    /**
     * 新生系统标签id
     */
	String NEWSTUDENT_SERVICE_LABEL = "1765316250987622401";

    /**
     * 学生角色id
     */
    String ROLE_ID_STUDENT = "1169820295704428546";

    /**
     * 服务类型
     */
    String MENU_TYPE_SERVICE = "01";

    /**
     * 场景类型
     */
    String MENU_TYPE_SCOPE = "02";
}
