/*
 * Manages services in the service hall: online and recommend switches, admin paging, and the
 * current user's lists of services. The user lists come from mapper queries filtered by the
 * logged-in user's roles and departments and then pass through markCollect, which reads the user's
 * collect rows from the collect service. findUserServices also groups its results by service type,
 * and countByLabel counts services that refer to a label.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.Label;
import com.drarara.common.entity.ServiceCollect;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.mapper.ServiceMngMapper;
import com.drarara.common.service.IServiceCollectService;
import com.drarara.common.service.IServiceMngService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.stereotype.Service;

/**
 * 服务管理（服务大厅） 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class ServiceMngServiceImpl extends BaseServiceImpl<ServiceMngMapper, ServiceMng> implements IServiceMngService {

	/**
	 * Source of the current user's collected service ids for markCollect.
	 */
	private final IServiceCollectService serviceCollectService;

	/**
	 * 上下架
	 */
	@Override
	public void changeOnline(Long serviceId, Integer isOnline) {
		// Only id and online flag are set, so updateById writes just that column.
		ServiceMng serviceMng = new ServiceMng();
		serviceMng.setId(serviceId);
		serviceMng.setOnline(isOnline);
		updateById(serviceMng);
	}

	/**
	 * 推荐/取消推荐
	 */
	@Override
	public void changeRecommend(Long serviceId, Integer isRecommend) {
		// Only id and recommend flag are set, so updateById writes just that column.
		ServiceMng serviceMng = new ServiceMng();
		serviceMng.setId(serviceId);
		serviceMng.setRecommend(isRecommend);
		updateById(serviceMng);
	}

	/**
	 * 分页，查询参数按字段名组成条件
	 */
	@Override
	public IPage<ServiceMng> page(Map<String, Object> field, Query query) {
		// 上架状态的列名为 online_
		field.put("online_", field.remove("online"));
		// Conditions are built from the map's entries; results sort by sort number ascending, then
		// newest first.
		return page(Condition.getPage(query), Condition.getQueryWrapper(field, ServiceMng.class)
			.orderByAsc("SORT_NUM").orderByDesc("create_time"));
	}

	/**
	 * 用户可访问的服务，按服务分类分组
	 */
	@Override
	public List<Map<String, Object>> findUserServices(Map<String, Object> field, Integer isWeb) {
		BladeUser user = AuthUtil.getUser();
		// Role and department ids are split from the user's comma separated strings; the request
		// filters are converted to Long through toLong, a comma separated label id list, and a
		// name string or null.
		List<ServiceMng> services = baseMapper.userServices(Func.toLongList(user.getRoleId()), Func.toLongList(user.getDeptId()), isWeb,
			toLong(field.get("serviceType")), toLong(field.get("maintainDept")),
			Func.toLongList(Func.toStr(field.get("labelIds"))), Func.toStr(field.get("serviceName"), null));
		markCollect(services, user.getUserId());
		// LinkedHashMap keeps the groups in the order their first service arrives from the mapper.
		Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
		for (ServiceMng service : services) {
			// The first service of each type creates the group and supplies the type name; later
			// services of that type only join its list, and services with a null type form one
			// group of their own.
			Map<String, Object> group = groups.computeIfAbsent(service.getServiceType(), type -> {
				Map<String, Object> g = new HashMap<>();
				g.put("serviceType", Func.toStr(type, null));
				g.put("serviceTypeName", service.getServiceTypeName());
				g.put("services", new ArrayList<ServiceMng>());
				return g;
			});
			((List<ServiceMng>) group.get("services")).add(service);
		}
		// Each group is a map holding serviceType as a string, serviceTypeName and the list of
		// services.
		return new ArrayList<>(groups.values());
	}

	/**
	 * 最近访问，最新的在前
	 */
	@Override
	public List<ServiceMng> latestVisit(Integer limit, Integer isWeb) {
		BladeUser user = AuthUtil.getUser();
		// The limit goes to the mapper unchanged; collect flags are set afterwards.
		List<ServiceMng> services = baseMapper.latestVisit(user.getUserId(), Func.toStrList(user.getRoleId()), Func.toStrList(user.getDeptId()), limit, isWeb);
		markCollect(services, user.getUserId());
		return services;
	}

	/**
	 * 收藏列表
	 */
	@Override
	public List<ServiceMng> collectList(Integer isWeb) {
		BladeUser user = AuthUtil.getUser();
		List<ServiceMng> services = baseMapper.collectList(user.getUserId(), Func.toStrList(user.getRoleId()), Func.toStrList(user.getDeptId()), isWeb);
		// Every service here comes from the user's collect list, so all are marked collected
		// without another query.
		services.forEach(service -> service.setCollect(true));
		return services;
	}

	/**
	 * 推荐列表
	 */
	@Override
	public List<ServiceMng> recommendList(Map<String, Object> field, Integer isWeb) {
		BladeUser user = AuthUtil.getUser();
		// Recommended services visible to the user's roles and departments, then marked with
		// collect flags.
		List<ServiceMng> services = baseMapper.recommendList(Func.toStrList(user.getRoleId()), Func.toStrList(user.getDeptId()), isWeb);
		markCollect(services, user.getUserId());
		return services;
	}

	/**
	 * 标签关联的服务数（服务分类、业务部门或标签中任一引用该标签）
	 */
	@Override
	public long countByLabel(Label label) {
		// A service counts once when its type or maintaining department equals the label id, or
		// the id is an item of its comma separated label_ids; FIND_IN_SET matches whole items, so
		// label 1 does not match '11,12'. and() keeps the three or branches in one bracket.
		return count(Wrappers.<ServiceMng>lambdaQuery()
			.and(w -> w.eq(ServiceMng::getServiceType, label.getId())
				.or().eq(ServiceMng::getMaintainDept, label.getId())
				.or().apply("FIND_IN_SET({0}, label_ids)", String.valueOf(label.getId()))));
	}

	private static Long toLong(Object value) {
		// A null or empty value gives null instead of a failed conversion; any other value is
		// converted to Long.
		return Func.isEmpty(value) ? null : Func.toLong(value);
	}

	/**
	 * 标记当前用户已收藏的服务
	 */
	private void markCollect(List<ServiceMng> services, Long userId) {
		// One query loads all of the user's collect rows into a set, so each service is checked by
		// lookup rather than by its own query.
		Set<Long> collected = serviceCollectService.list(Wrappers.<ServiceCollect>lambdaQuery().eq(ServiceCollect::getCreateUser, userId))
			.stream().map(ServiceCollect::getServiceId).collect(Collectors.toSet());
		services.forEach(service -> service.setCollect(collected.contains(service.getId())));
	}
}
