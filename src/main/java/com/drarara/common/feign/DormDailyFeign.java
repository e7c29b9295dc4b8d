package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 宿舍日常管理接口 - 工作流流程接口
 */
@FeignClient(contextId = "dormDailyFeign", value = "drarara-dorm-daily")
public interface DormDailyFeign {

	/**
	 * 申请单据 - 集体离寝
	 */
	@PostMapping("/teamleaveandback/flowTeamLeave")
	R flowTeamLeave(@RequestBody Map<String, String> params);

	/**
	 * 申请单据 - 集体返寝
	 */
	@PostMapping("/teamleaveandback/flowTeamBack")
	R flowTeamBack(@RequestBody Map<String, String> params);

}
