/*
 * Reads one service setting by id.
 */
package com.drarara.common.service.impl;

import com.drarara.common.entity.ServiceConfig;
import com.drarara.common.mapper.ServiceConfigMapper;
import com.drarara.common.service.IServiceConfigService;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 服务设置 服务实现类
 *
 */
@Service
public class ServiceConfigServiceImpl extends BasicServiceImpl<ServiceConfigMapper, ServiceConfig> implements IServiceConfigService {

	@Override
	public ServiceConfig getDetail(Long id) {
		// Returns null when no row has this id.
		return getById(id);
	}
}
