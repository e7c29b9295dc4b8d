package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 定制化基础接口
 * contextId = "customFeign", value = "drarara-custom"  value的值是对应yml中的服务spring.application.name的值
 */
@FeignClient(contextId = "customFeign", value = "drarara-custom")
public interface CustomFeign {

	/**
	 * 申请单据 - 校外住宿申请
	 */
	@PostMapping("/newstudent/outschool/flowNewStudentOutSchool")
	R flowNewStudentOutSchool(@RequestBody Map<String, String> params);

	/**
	 * 申请单据详情 - 校外住宿申请
	 */
	@GetMapping("/newstudent/outschool/flowNewstudentOutSchoolDetail")
	R<Map<String, String>> flowNewstudentOutSchoolDetail(@RequestParam("applyTableId") Long id);


}
