/*
 * Manages the visibility scopes of a service in the ServiceScope table through MyBatis-Plus.
 * Submission deletes the entries flagged "1" and then saves the rest under the given service;
 * granting stores role lists as comma-joined strings. getMyScopeList filters the current user's
 * comma-separated role ids down to one and looks up the scopes stored for that role.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.constant.ServiceConstant;
import com.drarara.common.entity.ServiceScope;
import com.drarara.common.mapper.ServiceScopeMapper;
import com.drarara.common.service.IServiceScopeService;
import com.drarara.common.vo.ServiceScopeVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;

@Service
public class ServiceScopeServiceImpl extends ServiceImpl<ServiceScopeMapper, ServiceScope>
	implements IServiceScopeService {


	/**
	 * 提交服务可见范围
	 * @param serviceId 服务id
	 * @param scopeList 服务可见范围集合
	 * @return 是否成功
	 */
	@Override
	public boolean submitScope(Long serviceId, List<ServiceScopeVO> scopeList) {
		// 分别取出删除和更改的数据
		List<Long> removeIds = scopeList.stream()
			.filter(item -> "1".equals(item.getIsDeleted()))
			.map(ServiceScope::getId)
			.collect(Collectors.toList());
		// Flagged entries are deleted before the rest are saved; only their ids are needed.
		removeByIds(removeIds);
		scopeList.stream()
			.filter(item -> !"1".equals(item.getIsDeleted()))
			.forEach(item -> {
				// Each kept entry is bound to the given service, so the caller need not set
				// applyService.
				item.setApplyService(serviceId);
				// MyBatis-Plus saveOrUpdate decides by the entry's id whether to insert or update.
				saveOrUpdate(item);
			});
		return true;
	}

	/**
	 * 根据服务id获取可见范围
	 * @param serviceId 服务id
	 * @return 可见范围集合
	 */
	@Override
	public List<ServiceScopeVO> getScopeListByServiceId(Long serviceId) {
		return baseMapper.getScopeListByServiceId(serviceId);
	}

	/**
	 * 授权可见范围
	 * @param scopes 可见范围集合
	 * @return 更新结果
	 */
	@Override
	public R grantScope(List<ServiceScopeVO> scopes) {
		// Entries without an id are dropped because updateBatchById can only update rows by
		// primary key.
		List<ServiceScope> list = scopes.stream()
			.filter(item -> item.getId() != null)
			.map(item -> {
				// The role list becomes one comma-separated string, the form the role lookup in
				// getMyScopeList matches against.
				item.setScopeRoles(StringUtil.join(item.getScopeRoleList(), ","));
				return item;
			})
			.collect(Collectors.toList());
		return R.status(updateBatchById(list));
	}

	/**
	 * 检查服务是否设置了可见范围
	 * @param serviceId 服务id
	 * @return 是否设置可见范围
	 */
	@Override
	public boolean checkHasScope(Long serviceId) {
		List<ServiceScopeVO> list = getScopeListByServiceId(serviceId);
		// Any row returned for the service counts as having a scope.
		return CollUtil.isNotEmpty(list);
	}

	/**
	 * 根据服务id删除可见范围
	 * @param serviceId 服务id
	 * @return 是否删除成功
	 */
	@Override
	public boolean removeByService(Long serviceId) {
		return this.remove(Wrappers.<ServiceScope>lambdaQuery()
			.eq(ServiceScope::getApplyService, serviceId));
	}

	/**
	 * 获取当前用户的可见范围
	 * @return 可见范围列表
	 */
	@Override
	public List<ServiceScope> getMyScopeList() {
		BladeUser user = AuthUtil.getUser();
		Assert.notNull(user,"用户身份获取失败");
		String roles = user.getRoleId();
		// 多角色时排除两个固定的角色id
		if (StrUtil.isNotBlank(roles)) {
			// The fixed-size list from Arrays.asList is copied so that remove below does not
			// throw.
			List<String> roleIdList = new ArrayList<>(Arrays.asList(roles.split(",")));
			// The two ids are dropped only when there is more than one role, so a single role is
			// kept even if it is one of them; for example, a student id plus one other role leaves
			// just the other role.
			if (roleIdList.size() > 1) {
				// remove(Object) drops only the first equal entry.
				roleIdList.remove(ServiceConstant.ROLE_ID_STUDENT);
				roleIdList.remove("1184744981848416257");
			}
			roles = String.join(",", roleIdList);
		}
		// Unless exactly one numeric role id remains, the assertion fails; two ids joined by a
		// comma are not a valid long.
		Assert.isTrue(NumberUtil.isLong(roles),"多角色用户, 请选择角色");
		// Matched as one of the comma-separated stored role ids (FIND_IN_SET in the mapper).
		return baseMapper.getScopeListByRole(roles);
	}
}
