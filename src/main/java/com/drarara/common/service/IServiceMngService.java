/*
 * Declares the ServiceMng service, built on BaseService rather than BasicService: switching a
 * service's online and recommended flags, paging with a free field map, listing a user's services
 * and the recently visited, collected and recommended ones, and counting services under a label.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Label;
import com.drarara.common.entity.ServiceMng;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.base.BaseService;
import org.springblade.core.mp.support.Query;

public interface IServiceMngService extends BaseService<ServiceMng> {

	void changeOnline(Long serviceId, Integer isOnline);

	void changeRecommend(Long serviceId, Integer isRecommend);

	IPage<ServiceMng> page(Map<String, Object> field, Query query);

	List<Map<String, Object>> findUserServices(Map<String, Object> field, Integer isWeb);

	List<ServiceMng> latestVisit(Integer limit, Integer isWeb);

	List<ServiceMng> collectList(Integer isWeb);

	List<ServiceMng> recommendList(Map<String, Object> field, Integer isWeb);

	long countByLabel(Label label);

}
