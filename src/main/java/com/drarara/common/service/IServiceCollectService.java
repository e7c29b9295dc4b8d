package com.drarara.common.service;

import com.drarara.common.entity.ServiceCollect;

import org.springblade.core.mp.base.BaseService;

/**
 * 服务收藏 服务类
 *
 */
public interface IServiceCollectService extends BaseService<ServiceCollect> {

	/**
	 * 取消收藏
	 *
	 * @param userId    用户id
	 * @param serviceId 服务id
	 * @return boolean
	 */
	boolean cancelCollect(Long userId, Long serviceId);

	/**
	 * 是否已收藏
	 *
	 * @param userId    用户id
	 * @param serviceId 服务id
	 * @return boolean
	 */
	boolean hasCollect(Long userId, Long serviceId);
}
