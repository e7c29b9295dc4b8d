/*
 * Service contract for ServiceSub records, extending BasicService with removal by service id.
 */
package com.drarara.common.service;

import com.drarara.common.entity.ServiceSub;

import org.springblade.core.mp.basic.BasicService;

public interface IServiceSubService extends BasicService<ServiceSub> {

	void removeByServiceId(Long serviceId);

}
