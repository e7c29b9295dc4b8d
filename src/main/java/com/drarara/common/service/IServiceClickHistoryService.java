package com.drarara.common.service;

import com.drarara.common.entity.ServiceClickHistory;

import org.springblade.core.mp.base.BaseService;

/**
 * 服务点击历史 服务类
 *
 */
public interface IServiceClickHistoryService extends BaseService<ServiceClickHistory> {

}
