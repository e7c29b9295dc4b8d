/*
 * Removes and checks a user's collect marks on services, matching rows by creating user and
 * service id.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.ServiceCollect;
import com.drarara.common.mapper.ServiceCollectMapper;
import com.drarara.common.service.IServiceCollectService;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 服务收藏 服务实现类
 *
 */
@Service
public class ServiceCollectServiceImpl extends BaseServiceImpl<ServiceCollectMapper, ServiceCollect> implements IServiceCollectService {

	@Override
	public boolean cancelCollect(Long userId, Long serviceId) {
		// Removes every row for this user and service, duplicates included, and returns whether
		// any row was removed.
		return remove(Wrappers.<ServiceCollect>lambdaQuery()
			.eq(ServiceCollect::getCreateUser, userId)
			.eq(ServiceCollect::getServiceId, serviceId));
	}

	@Override
	public boolean hasCollect(Long userId, Long serviceId) {
		// True when at least one matching row exists.
		return count(Wrappers.<ServiceCollect>lambdaQuery()
			.eq(ServiceCollect::getCreateUser, userId)
			.eq(ServiceCollect::getServiceId, serviceId)) > 0;
	}
}
