package com.drarara.common.feign;

import com.drarara.common.vo.CommonQueryVO;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 对外提供的共同feign转发内容的定义类
 *  对于其他模块需调用的Common需提供的接口，需要在Commen中提供实现和client端的代理实现在此处
 *  fallback需指明@Component
 */
@FeignClient(value = "drarara-custom",fallback = CommonCustomClientFallback.class)
public interface ICommonCustomClient {

	/**
	 * Both paths must match the mapping served by the drarara-custom service; changing the prefix
	 * breaks every client of it.
	 */
	String API_PREFIX = "/common-client";
	String GET_DORM_BY_USER = API_PREFIX+"/get-dorm-by-user";

	/**
	 * 查询宿舍
	 */
	@PostMapping(GET_DORM_BY_USER)
	R<String> getDormByUser(@RequestBody CommonQueryVO commonQueryVO);
}
