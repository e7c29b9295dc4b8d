package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.service.IServiceScopeService;
import com.drarara.common.service.IServiceService;
import com.drarara.common.vo.ServiceConfigVO;
import com.drarara.common.vo.ServiceMngVO;
import com.drarara.common.vo.ServiceScopeVO;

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
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/service/v2")
@Api(value = "服务管理v2", tags = "服务管理v2接口")
public class ServiceController extends BladeController {

	private final IServiceService serviceService;
	private final IServiceScopeService serviceScopeService;

	@ApiLog("详情 ")
	@GetMapping("/getDetail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入serviceMng")
	public R<ServiceMng> getDetail(ServiceMng serviceMng) {
		// Hutool Assert throws IllegalArgumentException here, so a missing id fails before the
		// service is called.
		Assert.notNull(serviceMng.getId(),"服务id不能为空");

		ServiceMngVO detail = serviceService.getDetail(serviceMng);
		return R.data(detail);
	}

	@ApiLog("自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入serviceMng")
	public R<IPage<ServiceMngVO>> page(ServiceMngVO serviceMng, Query query) {
		// applySystem is required, so the page query is always limited to one system.
		Assert.notBlank(serviceMng.getApplySystem(),"所属系统不能为空");

		IPage<ServiceMngVO> pages = serviceService.selectServicePage(Condition.getPage(query), serviceMng);
		return R.data(pages);
	}

	@ApiLog("删除 ")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		int cntSuccess = 0;
		int cntFail = 0;
		// ids is a comma-separated list of Long ids; each is deleted on its own, so one failure
		// does not stop the rest.
		List<Long> idList = Func.toLongList(ids);
		for (Long id : idList) {
			boolean res = serviceService.deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// Only successful deletions are reported; failures are counted, but the response is a
		// success even when every id fails.
		return R.success(StrUtil.format("操作成功，删除{}条", cntSuccess));
	}

	@ApiLog("新增或修改 服务-研发用")
	@PostMapping("/submitBaseService")
	@ApiOperationSupport(order = 41)
	@ApiOperation(value = "新增或修改 服务-研发用", notes = "传入serviceMng")
	public R submitBaseService(@Valid @RequestBody ServiceMngVO serviceMng) {
		return serviceService.submitBaseService(serviceMng);
	}

	@ApiLog("新增或修改 服务")
	@PostMapping("/submitService")
	@ApiOperationSupport(order = 42)
	@ApiOperation(value = "新增或修改 服务", notes = "传入serviceMng")
	public R submitService(@Valid @RequestBody ServiceMngVO service) {
		// The new-student service attribute is required before the save goes to the service.
		Assert.notBlank(service.getServiceTypeNewstudent(),"服务属性不可为空");

		return serviceService.submitService(service);
	}

	@ApiLog("上架服务 - 其他服务")
	@PostMapping("/openService/other")
	@ApiOperationSupport(order = 51)
	@ApiOperation(value = "上架服务 - 其他服务", notes = "传入serviceMng")
	public R openOtherService(@Valid @RequestBody ServiceMng serviceMng) {
		Assert.notNull(serviceMng.getId(),"服务id不可为空");

		return serviceService.openService(serviceMng);
	}

	@ApiLog("上架服务 - 迎新服务")
	@PostMapping("/openService/newstudent")
	@ApiOperationSupport(order = 52)
	@ApiOperation(value = "上架服务 - 迎新服务", notes = "传入serviceMng")
	public R openNewStudentService(@Valid @RequestBody ServiceConfigVO service) {
		// Takes a ServiceConfigVO rather than ServiceMng, because new-student services are opened
		// through their own service method.
		Assert.notNull(service.getId(),"服务id不可为空");

		return serviceService.openNewStudentService(service);
	}

	@ApiLog("获取指定服务功能列表")
	@GetMapping("/getScopeListByServiceId")
	@ApiOperationSupport(order = 61)
	@ApiOperation(value = "获取指定服务功能列表", notes = "传入serviceMng")
	public R<List<ServiceScopeVO>> getScopeListByServiceId(Long serviceId) {
		Assert.notNull(serviceId,"服务id不能为空");

		List<ServiceScopeVO> list = serviceScopeService.getScopeListByServiceId(serviceId);

		// scopeRoles is a comma-separated string, split into scopeRoleList so the client gets a
		// list; StrUtil.split gives an empty list for null input.
		list.stream().forEach(item -> {
			item.setScopeRoleList(StrUtil.split(item.getScopeRoles(), StrUtil.COMMA));
		});

		return R.data(list);
	}

	@ApiLog("功能权限配置")
	@PostMapping("/setScope")
	@ApiOperationSupport(order = 62)
	@ApiOperation(value = "功能权限配置", notes = "功能列表")
	public R grantScope(@Valid @RequestBody List<ServiceScopeVO> scopes) {
		// The whole list is handed to the service in one call, with each element checked by
		// @Valid.
		return serviceScopeService.grantScope(scopes);
	}


}
