/*
 * Exposes two GET endpoints under /v2/api/service, each wrapping a service call's result in R. One
 * lists services for a required system value and an optional terminal type. The other takes no
 * request input, so what its list contains is decided entirely inside scopeService. The controller
 * holds no state besides the two final service references, which Lombok's generated constructor
 * injects.
 */
package com.drarara.common.api;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ServiceScope;
import com.drarara.common.service.IServiceScopeService;
import com.drarara.common.service.IServiceService;
import com.drarara.common.vo.ServiceMngVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 涉及api服务接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v2/api/service")
@Api(value = "api服务管理v2", tags = "api服务管理v2接口")
public class ApiServiceController extends BladeController {

    /**
     * Source of the service list for getService; it is called only after the system value has
     * passed validation.
     */
    private final IServiceService serviceService;

    /**
     * Queried by getMyScopeList with no arguments.
     */
    private final IServiceScopeService scopeService;

    /**
     * 获取指定系统服务列表
     */
    @ApiLog("获取指定系统服务列表")
    @GetMapping("/getService")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取指定系统服务列表", notes = "")
    public R<List<ServiceMngVO>> getService(@ApiParam(value = "适用系统", required = true) @RequestParam String applySystem,
    		@ApiParam("终端") String terminalType) {
    	// The required @RequestParam rejects a missing parameter but still admits a value such as
    	// "  ". Hutool's notBlank also throws for whitespace-only text, so such a value never
    	// reaches the service.
    	Assert.notBlank(applySystem, "适用系统不能为空");
        // terminalType is not checked and is null when the parameter is absent; it is passed
        // through unchanged.
        return R.data(serviceService.getService(applySystem, terminalType));
    }

    /**
     * 获取权限范围内功能列表
     */
    @ApiLog("获取权限范围内功能列表")
    @GetMapping("/getMyScopeList")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "获取权限范围内功能列表", notes = "")
    public R<List<ServiceScope>> getMyScopeList() {
        // Whatever list the service returns, including an empty one, is sent back as the data of a
        // success result.
        return R.data(scopeService.getMyScopeList());
    }
}
