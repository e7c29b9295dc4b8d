package com.drarara.common.service;

import com.drarara.common.entity.ServiceConfig;

import org.springblade.core.mp.basic.BasicService;

/**
 * <p>
 * 服务设置 服务类
 * </p>
 *
 */
public interface IServiceConfigService extends BasicService<ServiceConfig> {

	/**
	 * 服务设置详情
	 *
	 * @param id
	 * @return
	 */
	ServiceConfig getDetail(Long id);


}
