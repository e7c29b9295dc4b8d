/*
 * Exposes HTTP endpoints for paging, listing, saving, updating and logically deleting
 * service-config version records. Every endpoint delegates to the single injected version service
 * and returns an R response. Submit is the only endpoint with its own logic. It fills a blank
 * tenant id from the logged-in user. When the record is marked open with "1", it calls
 * updateOtherIsOpen before saveOrUpdate, so the other records in the service type are changed
 * before this one is written.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceConfigVersion;
import com.drarara.common.service.ICommonServiceConfigVersionService;
import com.drarara.common.vo.CommonServiceConfigVersionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共采集服务版本控制
 */
@RestController
@AllArgsConstructor
@RequestMapping("/commonServiceConfigVersion")
@Api(value = "公共服务管理", tags = "公共信息采集服务版本管理接口")
public class CommonServiceConfigVersionController extends BladeController{
	private final ICommonServiceConfigVersionService commonServiceConfigVersionService;

	/**
	* 公共服务版本信息分页查询
	*/
	@ApiLog("自定义分页 公共服务管理")
	@GetMapping("page")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "分页", notes = "传入serviceConfig")
	public R<IPage<CommonServiceConfigVersionVO>> page(CommonServiceConfigVersionVO serviceConfigVersion, Query query){
		// Condition.getPage turns the Query's paging parameters into a MyBatis-Plus page object,
		// and the bound VO is passed along as the query criteria.
		IPage<CommonServiceConfigVersionVO> pages = commonServiceConfigVersionService.selectCommonServiceConfigVersionPage(Condition.getPage(query), serviceConfigVersion);
		return R.data(pages);
	}

	/**
	 * 获取公共服务版本的选择表单列表
	 */
    @ApiLog("获取公共服务版本的选择表单列表")
	@GetMapping("getFormList")
	@ApiOperationSupport(order = 1)
	@ApiOperation("版本选择表单列表")
	public R<List<CommonServiceConfig>> getFormList(@ApiParam(value = "serviceType", required = true) @RequestParam String serviceType){
		// The service already builds the R, so its success flag and message reach the caller
		// unchanged.
		return commonServiceConfigVersionService.selectCommonServiceList(serviceType);
	}

	/**
	 * 获取公共服务版本列表及开放版本表单id
	 */
    @ApiLog("获取公共服务版本列表及开放版本表单id")
	@GetMapping("getFormVersionList")
	@ApiOperationSupport(order = 1)
	@ApiOperation("版本列表")
	public R<List<CommonServiceConfigVersion>> getFormVersionList(@ApiParam(value = "serviceType", required = true) @RequestParam String serviceType){
		// Like getFormList, this passes the service's own R straight through.
		return commonServiceConfigVersionService.selectCommonServiceVersionList(serviceType);
	}

	/**
	* 新增或修改 公共采集服务版本管理
	*/
	@ApiLog("新增或修改 公共采集服务版本管理")
	@PostMapping("submit")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "新增或修改", notes = "传入CommonServiceConfigVersion")
	public R<?> submit(@Valid @RequestBody CommonServiceConfigVersion serviceConfig){
		// isBlank treats null, empty and whitespace-only as missing, so a tenant id supplied by
		// the client is kept and only a blank one is replaced.
		if(StrUtil.isBlank(serviceConfig.getTenantId())){
			serviceConfig.setTenantId(AuthUtil.getTenantId());
		}
		// 修改服务类型下的其他表单为关闭
		if("1".equals(serviceConfig.getIsOpen())){
			// Runs only when isOpen is exactly the string "1"; null or any other value skips it.
			// It must come before the save so that it does not act on the newly saved state.
			commonServiceConfigVersionService.updateOtherIsOpen(serviceConfig);
		}
		// saveOrUpdate inserts when the entity has no id and otherwise updates by id; R.status
		// turns its boolean into a success or failure response.
		return R.status(commonServiceConfigVersionService.saveOrUpdate(serviceConfig));
	}

	/**
	 * 修改 公共采集服务版本管理
	 */
	@ApiLog("修改 公共采集服务版本管理")
	@PostMapping("update")
	@ApiOperation(value = "修改", notes = "传入CommonServiceConfigVersion")
	public R<?> update(@Valid @RequestBody CommonServiceConfigVersion serviceConfig){
		// Unlike submit, this neither fills the tenant id nor calls updateOtherIsOpen, so setting
		// isOpen to "1" here leaves other records unchanged.
		return R.status(commonServiceConfigVersionService.updateById(serviceConfig));
	}

	/**
	* 删除 公共采集服务版本管理
	*/
	@ApiLog("删除 公共采集服务版本管理")
	@PostMapping("remove")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R<?> remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids){
		// Func.toLongList splits the comma-separated ids, e.g. "3,7" becomes [3, 7], and
		// deleteLogic marks those rows deleted instead of removing them.
		return R.status(commonServiceConfigVersionService.deleteLogic(Func.toLongList(ids)));
	}
}
