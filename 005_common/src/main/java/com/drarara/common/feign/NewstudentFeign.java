package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 新生管理接口
 */
@FeignClient(contextId = "newstudentFeign", value = "drarara-newstudent")
public interface NewstudentFeign {

	/**
	 * 申请单据 - 绿色通道申请
	 */
	@PostMapping("/greenchannel/flowGreenChannel")
	R flowGreenChannel(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 绿色通道申请
	 */
	@GetMapping("/greenchannel/flowGreenChannelDetail")
	R<Map<String, String>> flowGreenChannelDetail(@RequestParam("applyTableId") Long id);


}
