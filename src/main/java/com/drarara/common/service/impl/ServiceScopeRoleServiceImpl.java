/*
 * Grants or revokes roles on service scopes by replacing the scope-role rows of the given scopes
 * inside one transaction.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.ServiceScopeRole;
import com.drarara.common.mapper.ServiceScopeRoleMapper;
import com.drarara.common.service.IServiceScopeRoleService;
import com.drarara.common.vo.ServiceScopeRoleVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.tool.utils.Func;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务范围-角色关联表 服务实现类
 *
 */
@Service
public class ServiceScopeRoleServiceImpl extends ServiceImpl<ServiceScopeRoleMapper, ServiceScopeRole> implements IServiceScopeRoleService {

	/**
	 * 授权或回收：先清除各功能已有的角色，授权时再按逗号分隔的角色逐条写入
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean grant(List<ServiceScopeRoleVO> serviceScopeRoles, boolean isAuthor) {
		List<Long> scopeIds = serviceScopeRoles.stream().map(ServiceScopeRole::getScopeId).collect(Collectors.toList());
		// An empty input list returns true and changes nothing.
		if (CollUtil.isEmpty(scopeIds)) {
			return true;
		}
		// All current rows of these scopes go first, so a grant replaces the old roles rather than
		// adding to them and a revoke leaves none; a later failure rolls this removal back.
		remove(Wrappers.<ServiceScopeRole>lambdaQuery().in(ServiceScopeRole::getScopeId, scopeIds));
		if (!isAuthor) {
			return true;
		}
		List<ServiceScopeRole> rows = new ArrayList<>();
		// Each item's comma separated roles become one row each, e.g. scope 5 with '1,2' gives
		// rows (5,1) and (5,2).
		serviceScopeRoles.forEach(item -> Func.toLongList(item.getScopeRoles()).forEach(roleId -> {
			ServiceScopeRole row = new ServiceScopeRole();
			row.setScopeId(item.getScopeId());
			row.setRoleId(roleId);
			rows.add(row);
		}));
		// When no role ids were given the removal alone stands and true is returned.
		return rows.isEmpty() || saveBatch(rows);
	}
}
