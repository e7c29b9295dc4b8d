/*
 * Exposes read and update endpoints for screen configuration records. The detail endpoint builds a
 * query from whatever fields the caller binds onto a ScreenConfig and returns the single matching
 * row. The update endpoint hands the validated body to the service, whose own R result is returned
 * unchanged.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ScreenConfig;
import com.drarara.common.service.IScreenConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 屏幕配置接口
 * Every endpoint here requires the permissionAllV2 check.
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/screenconfig")
@Api(value = "", tags = "接口")
public class ScreenConfigController extends BladeController {

	/**
	 * Injected through the Lombok-generated constructor and shared by both endpoints.
	 */
	private final IScreenConfigService screenConfigService;

	@ApiLog("详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入screenConfig")
	public R<ScreenConfig> detail(ScreenConfig screenConfig) {
		// The query conditions come from the bound screenConfig's fields, so the fields the
		// request supplies decide which row is looked up. If the service returns no row, the
		// response carries null data.
		ScreenConfig detail = screenConfigService.getOne(Condition.getQueryWrapper(screenConfig));
		return R.data(detail);
	}

	@ApiLog("修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入screenConfig")
	public R update(@Valid @RequestBody ScreenConfig screenConfig) {
		// The service's R is passed straight back, so its success flag and message come from
		// updateConfig rather than from R.status. @Valid makes validation failures stop the
		// request before this call.
		return screenConfigService.updateConfig(screenConfig);
	}



}
