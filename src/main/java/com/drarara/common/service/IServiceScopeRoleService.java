package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.ServiceScopeRole;
import com.drarara.common.vo.ServiceScopeRoleVO;

import java.util.List;

/**
 * <p>
 * 服务范围-角色关联表 服务类
 * </p>
 *
 */
public interface IServiceScopeRoleService extends IService<ServiceScopeRole> {

	/**
	 * 保存角色/批复岗位范围
	 *
	 * @param serviceScopeRoles 角色
	 * @param isAuthor 标识  false: 角色 true: 授权
	 * @return boolean
	 */
	boolean grant(List<ServiceScopeRoleVO> serviceScopeRoles,boolean isAuthor);
}
