/*
 * Delegates removal by service id straight to the mapper; other CRUD comes from BasicServiceImpl.
 */
package com.drarara.common.service.impl;

import com.drarara.common.entity.ServiceSub;
import com.drarara.common.mapper.ServiceSubMapper;
import com.drarara.common.service.IServiceSubService;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ServiceSubServiceImpl extends BasicServiceImpl<ServiceSubMapper, ServiceSub> implements IServiceSubService {
	@Override
	public void removeByServiceId(Long serviceId){
		// The row count is discarded, so a service with no sub-records is no error;
		// openNewStudentService calls this before saving the replacement list.
		baseMapper.deleteByServiceId(serviceId);
	}
}
