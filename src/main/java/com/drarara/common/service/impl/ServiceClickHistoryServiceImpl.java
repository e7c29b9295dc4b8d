package com.drarara.common.service.impl;

import com.drarara.common.entity.ServiceClickHistory;
import com.drarara.common.mapper.ServiceClickHistoryMapper;
import com.drarara.common.service.IServiceClickHistoryService;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 服务点击历史 服务实现类
 *
 */
@Service
public class ServiceClickHistoryServiceImpl extends BaseServiceImpl<ServiceClickHistoryMapper, ServiceClickHistory> implements IServiceClickHistoryService {

}
