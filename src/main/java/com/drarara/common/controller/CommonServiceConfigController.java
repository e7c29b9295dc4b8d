/*
 * Manages CommonServiceConfig records under /commonServiceConfig behind the class-level @PreAuth
 * check. It offers paging, create-or-update, plain update, logical delete, and saving and reading
 * a record's form configuration. Each handler does light checks or defaulting and then delegates
 * to the single service. submit is the only path that fills in the tenant id. remove turns the
 * service's boolean and any exception into distinct failure messages. Both form-config endpoints
 * require an id before calling the service.
 */
package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.service.ICommonServiceConfigService;
import com.drarara.common.vo.CommonServiceConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共服务管理
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/commonServiceConfig")
@Api(value = "公共服务管理", tags = "公共信息采集服务管理接口")
public class CommonServiceConfigController extends BladeController {
	
	private final ICommonServiceConfigService commonServiceConfigService;
	
	/**
     * 自定义分页 公共服务管理
     */
    @ApiLog("自定义分页 公共服务管理")
    @GetMapping("page")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "分页", notes = "传入serviceConfig")
    public R<IPage<CommonServiceConfigVO>> page(CommonServiceConfigVO serviceConfig, Query query) {
        // Condition.getPage turns the paging parameters in query into a MyBatis-Plus page. The
        // bound VO serves as the filter.
        IPage<CommonServiceConfigVO> pages = commonServiceConfigService.selectCommonServiceConfigPage(Condition.getPage(query), serviceConfig);
        return R.data(pages);
    }

    /**
     * 新增或修改 公共采集服务管理
     */
    @ApiLog("新增或修改 公共采集服务管理")
    @PostMapping("submit")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新增或修改", notes = "传入CommonServiceConfig")
    public R<?> submit(@Valid @RequestBody CommonServiceConfig serviceConfig) {
    	// A null, empty or whitespace-only tenant id is replaced with the caller's tenant, while a
    	// non-blank value sent by the client is kept as is.
    	if(StrUtil.isBlank(serviceConfig.getTenantId())) {
    		serviceConfig.setTenantId(AuthUtil.getTenantId());
    	}
        // MyBatis-Plus saveOrUpdate inserts when the id is null. Otherwise it updates the row with
        // that id, inserting if none exists.
        return R.status(commonServiceConfigService.saveOrUpdate(serviceConfig));
    }
    
    /**
     * 修改 公共采集服务管理
     */
    @ApiLog("修改 公共采集服务管理")
    @PostMapping("update")
    @ApiOperation(value = "修改", notes = "传入CommonServiceConfig")
    public R<?> update(@Valid @RequestBody CommonServiceConfig serviceConfig) {
        // Unlike submit, the tenant id is not defaulted here. R.status reports failure when no row
        // matched the id.
        return R.status(commonServiceConfigService.updateById(serviceConfig));
    }
    
    /**
     * 逻辑删除 公共采集服务管理
     */
    @ApiLog("删除 公共采集服务管理")
    @PostMapping("remove")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R<?> remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        boolean flag = false;
        try {
			// Func.toLongList splits the comma-separated ids, so "3,7" becomes [3, 7].
			flag = commonServiceConfigService.deleteLogic(Func.toLongList(ids));
		} catch (Exception e) {
			System.out.println("Error: "+e.getMessage());
			// Any exception from parsing or deleting is printed to standard output, and its
			// message is returned as the failure text.
			return R.fail(e.getMessage());
		}
        if(flag) {
        	return R.success(ResultCode.SUCCESS);
        }else {
        	// Every false result without an exception is reported as a referenced form that cannot
        	// be deleted.
        	return R.fail("被引用过的表单不可删除");
        }
    }
    
    /**
     * 保存采集类服务表单配置
     */
    @ApiLog("保存采集类服务表单配置")
    @PostMapping("saveFormConfig")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "保存采集类服务表单配置", notes = "传[id,serviceContent]")
    public R<?> saveFormConfig(@Valid @RequestBody CommonServiceConfig serviceConfig) {
    	// @Valid runs first, but it does not reject a null id here; Hutool's Assert throws
    	// IllegalArgumentException in that case.
    	Assert.notNull(serviceConfig.getId(), "服务id不可为空");
        // The service builds and returns the R itself.
        return commonServiceConfigService.saveFormConfig(serviceConfig);
    }
    
    /**
     * 获取指定服务表单配置
     */
    @ApiLog("获取指定服务表单配置")
    @GetMapping("getFormConfigById")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "获取指定服务表单配置", notes = "传服务id")
    public R<String> getFormConfigById(Long serviceId) {
    	// serviceId comes from a query parameter and is null when absent, which this check
    	// rejects.
    	Assert.notNull(serviceId, "服务id不可为空");
    	return R.data(commonServiceConfigService.getFormConfigById(serviceId));
    }
}
