/*
 * Serves a GET endpoint that returns the field configuration list for one form type. It checks
 * that a type was given, passes the lookup to the form configuration service, and wraps the
 * resulting list, or a failure message, in the framework's R response.
 */
package com.drarara.common.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.service.IFormConfigService;
import com.drarara.common.vo.FormConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共服务 表单配置表接口
 * @Description: app端-公共服务表单配置信息
 */

@RestController
@RequestMapping("/v1/api/common/formConfig")
@Api(value = "公共服务表单配置", tags = "app 公共服务表单配置表接口")
@AllArgsConstructor
public class ApiFormConfigController extends BladeController {

	/**
	 * Filled through the Lombok-generated constructor, which Spring uses for constructor
	 * injection.
	 */
	private IFormConfigService formConfigService;

	/**
	 * 获取指定表单字段配置列表
	 * @param formType 表单类型
	 */
	@ApiLog(value = "获取指定表单字段配置列表")
	@GetMapping("/getConfigListByType")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取指定表单字段配置列表", notes = "")
	public R<List<FormConfigVO>> getConfigListByType(String formType) {
		// A null, empty or whitespace-only type such as "  " skips the service call entirely.
		if (StringUtils.isNotBlank(formType)) {
			List<FormConfigVO> list = formConfigService.getConfigListByType(formType);
			return R.data(list);
		} else {
			// Answers a missing type with a failure result rather than an exception.
			return R.fail("未指定表单类型！");
		}
	}
}
