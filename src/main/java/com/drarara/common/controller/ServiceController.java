/*
 * Admin endpoints for service records and their functional scopes: detail, paging, deletion,
 * create-or-update, putting services online, listing and granting scopes, and a precondition check
 * by URL. Input checks use Hutool Assert, which throws IllegalArgumentException and stops the
 * request before the service is called. Most work is delegated to IServiceService or
 * IServiceScopeService. remove, both submit endpoints and the new-student open endpoint clear the
 * NEWSTUDENT_SERVICE cache region before delegating.
 */
package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.constant.CacheConstant;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.service.IServiceScopeService;
import com.drarara.common.service.IServiceService;
import com.drarara.common.vo.ServiceConfigVO;
import com.drarara.common.vo.ServiceMngVO;
import com.drarara.common.vo.ServiceScopeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.cache.utils.CacheUtil;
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

/**
 *  服务管理 控制类
 *  服务模块设置 控制器
 *
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/service/v2")
@AllArgsConstructor
@Api(value = "服务管理v2", tags = "服务管理v2接口")
public class ServiceController  extends BladeController {

	/**
	 * 服务管理
	 */
	private final IServiceService serviceService;

	/**
	 * 功能管理
	 */
	private final IServiceScopeService serviceScopeService;

	/**
	 * 详情
	 */
	@ApiLog(value = "详情 ")
	@GetMapping("/getDetail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入serviceMng")
	public R<ServiceMng> getDetail(ServiceMng serviceMng) {
		Assert.notNull(serviceMng.getId(),"服务id不能为空");
		// ServiceMngVO is returned where R<ServiceMng> is declared, which compiles only because
		// the VO is a subtype.
		ServiceMngVO detail = serviceService.getDetail(serviceMng);
		return R.data(detail);
	}

	/**
	 * 自定义分页
	 */
	@ApiLog(value = "自定义分页 ")
	@GetMapping("/page")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入serviceMng")
	public R<IPage<ServiceMngVO>> page(ServiceMngVO serviceMng, Query query) {
		// notBlank rejects null, empty and whitespace-only values.
		Assert.notBlank(serviceMng.getApplySystem(), "所属系统不能为空");
		IPage<ServiceMngVO> pages = serviceService.selectServicePage(Condition.getPage(query), serviceMng);
		return R.data(pages);
	}

	/**
	 * 删除
	 */
	@ApiLog(value = "删除 ")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// 清除服务缓存
		CacheUtil.clear(CacheConstant.NEWSTUDENT_SERVICE);
		// 删除时，统计成功和失败数量
		int cntSuccess = 0;
		int cntFail = 0;
		// The comma-separated ids become Longs, and each is deleted on its own, so one failure
		// does not stop the rest.
		List<Long> idList = Func.toLongList(ids);
        for (Long id : idList) {
            boolean res = serviceService.deleteById(id);
            if(res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
        }
		// Only successes appear in the message. For example, with ids "1,2,3" and id 2 failing,
		// the reply reads 删除2条 and still counts as success.
		return R.success(StrUtil.format("操作成功，删除{}条", cntSuccess));
	}

	/**
	 * 新增或修改 服务-研发用
	 */
	@ApiLog(value = "新增或修改 服务-研发用")
	@PostMapping("/submitBaseService")
	@ApiOperationSupport(order = 41)
	@ApiOperation(value = "新增或修改 服务-研发用", notes = "传入serviceMng")
	public R submitBaseService(@Valid @RequestBody ServiceMngVO serviceMng) {
		CacheUtil.clear(CacheConstant.NEWSTUDENT_SERVICE);
		// The service builds the full response itself, and the controller returns it unchanged.
		return serviceService.submitBaseService(serviceMng);
	}

	/**
	 * 新增或修改 服务
	 */
	@ApiLog(value = "新增或修改 服务")
	@PostMapping("/submitService")
	@ApiOperationSupport(order = 42)
	@ApiOperation(value = "新增或修改 服务", notes = "传入serviceMng")
	public R submitService(@Valid @RequestBody ServiceMngVO service) {
		// The service attribute is checked here, before the cache is cleared or the service is
		// called.
		Assert.notBlank(service.getServiceTypeNewstudent(), "服务属性不可为空");
		CacheUtil.clear(CacheConstant.NEWSTUDENT_SERVICE);
		return serviceService.submitService(service);
	}

	/**
	 * 上架服务 - 其他服务
	 */
	@ApiLog(value = "上架服务 - 其他服务")
	@PostMapping("/openService/other")
	@ApiOperationSupport(order = 51)
	@ApiOperation(value = "上架服务 - 其他服务", notes = "传入serviceMng")
	public R openOtherService(@Valid @RequestBody ServiceMng serviceMng) {
		Assert.notNull(serviceMng.getId(), "服务id不可为空");
		return serviceService.openService(serviceMng);
	}

	/**
	 * 上架服务 - 迎新服务
	 */
	@ApiLog(value = "上架服务 - 迎新服务")
	@PostMapping("/openService/newstudent")
	@ApiOperationSupport(order = 52)
	@ApiOperation(value = "上架服务 - 迎新服务", notes = "传入serviceMng")
	public R openNewStudentService(@Valid @RequestBody ServiceConfigVO service) {
		Assert.notNull(service.getId(), "服务id不可为空");
		// 清除服务缓存
		CacheUtil.clear(CacheConstant.NEWSTUDENT_SERVICE);
		// The cache is cleared before the service runs, so it is cleared even if opening then
		// fails.
		return serviceService.openNewStudentService(service);
	}

	/**
	 * 获取指定服务功能列表
	 */
	@ApiLog(value = "获取指定服务功能列表")
	@GetMapping("/getScopeListByServiceId")
	@ApiOperationSupport(order = 61)
	@ApiOperation(value = "获取指定服务功能列表", notes = "传入serviceMng")
	public R<List<ServiceScopeVO>> getScopeListByServiceId(Long serviceId) {
		Assert.notNull(serviceId, "服务id不能为空");
		List<ServiceScopeVO> list = serviceScopeService.getScopeListByServiceId(serviceId);
		// 分割各功能的授权角色
		list.stream().forEach(item -> {
			// Splits the comma-joined role string into an array for the client; for example, "a,b"
			// becomes ["a","b"].
			item.setScopeRoleList(StrUtil.splitToArray(item.getScopeRoles(), ","));
		});
		return R.data(list);
	}

	/**
	 * 功能权限配置
	 */
	@ApiLog(value = "功能权限配置")
	@PostMapping("/setScope")
	@ApiOperationSupport(order = 62)
	@ApiOperation(value = "功能权限配置", notes = "功能列表")
	public R grantScope(@Valid @RequestBody List<ServiceScopeVO> scopes) {
		return serviceScopeService.grantScope(scopes);
	}

	/**
	 * 判断前置条件
	 */
	@ApiLog(value = "判断前置条件")
	@GetMapping("checkBeforeCondition")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "判断前置条件是否成立", notes = "传入 url")
	public R estimateBeforeCondition(String url) {
		// Only null is rejected; an empty string is still queried.
		Assert.notNull(url, "url不能为空");
		// The nested and() groups the OR, so the query means online = 1 AND (pcUrl = url OR
		// mobileUrl = url).
		List<ServiceMng> list = serviceService.getBaseMapper().selectList(Wrappers.<ServiceMng>lambdaQuery()
				.eq(ServiceMng::getOnline, 1)
				.and(wrapper -> wrapper.eq(ServiceMng::getPcUrl, url).or().eq(ServiceMng::getMobileUrl, url))
		);
		// If no online service matches the URL, the precondition counts as met: data is true and
		// the other fields are empty.
		if (null == list || list.isEmpty()) {
			Map<String, Object> pMap = new HashMap<>();
			pMap.put("data", true);
			pMap.put("msg", "");
			pMap.put("roles", "");
			pMap.put("applySystem", "");
			return R.data(pMap);
		} else {
			// When several online services share the URL, only the first returned is evaluated.
			return serviceService.estimateBeforeCondition(list.get(0));
		}

	}

}
