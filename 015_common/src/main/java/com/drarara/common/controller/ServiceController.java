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
 * 服务模块设置 控制器
 *
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/service/v2")
@Api(value = "服务管理v2", tags = "服务管理v2接口")
public class ServiceController extends BladeController {

    private final IServiceService serviceService;
    private final IServiceScopeService serviceScopeService;


    /**
     * 详情
     */
    @ApiLog("详情 ")
    @GetMapping("/getDetail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入serviceMng")
    public R<ServiceMng> getDetail(ServiceMng serviceMng) {
        Assert.notNull(serviceMng.getId(),"服务id不能为空");
        ServiceMngVO detail = serviceService.getDetail(serviceMng);
        return R.data(detail);
    }


    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 ")
    @GetMapping("/page")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入serviceMng")
    public R<IPage<ServiceMngVO>> page(ServiceMngVO serviceMng, Query query) {

        Assert.notBlank(serviceMng.getApplySystem(),"所属系统不能为空");
        IPage<ServiceMngVO> pages = serviceService.selectServicePage(Condition.getPage(query), serviceMng);
        return R.data(pages);
    }

    /**
     * 删除
     */
    @ApiLog("删除 ")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        CacheUtil.clear("newstudent:service");
        int cntSuccess = 0;
        int cntFail = 0;
        List<Long> idList = Func.toLongList(ids);
        for (Long id : idList) {
            boolean res = serviceService.deleteById(id);
            if(res){
                cntSuccess ++;
            }else{
                cntFail ++;
            }
        }
        return R.success(StrUtil.format("操作成功，删除{}条", cntSuccess));
    }

    /**
     * 新增或修改 服务-研发用
     */
    @ApiLog("新增或修改 服务-研发用")
    @PostMapping("/submitBaseService")
    @ApiOperationSupport(order = 41)
    @ApiOperation(value = "新增或修改 服务-研发用", notes = "传入serviceMng")
    public R submitBaseService(@Valid @RequestBody ServiceMngVO serviceMng) {
        CacheUtil.clear("newstudent:service");
        return serviceService.submitBaseService(serviceMng);
    }

    /**
     * 新增或修改 服务
     */
    @ApiLog("新增或修改 服务")
    @PostMapping("/submitService")
    @ApiOperationSupport(order = 42)
    @ApiOperation(value = "新增或修改 服务", notes = "传入serviceMng")
    public R submitService(@Valid @RequestBody ServiceMngVO service) {
        Assert.notBlank(service.getServiceTypeNewstudent(),"服务属性不可为空");
        CacheUtil.clear("newstudent:service");
        return serviceService.submitService(service);
    }

    /**
     * 上架服务 - 其他服务
     */
    @ApiLog("上架服务 - 其他服务")
    @PostMapping("/openService/other")
    @ApiOperationSupport(order = 51)
    @ApiOperation(value = "上架服务 - 其他服务", notes = "传入serviceMng")
    public R openOtherService(@Valid @RequestBody ServiceMng serviceMng) {
        Assert.notNull(serviceMng.getId(),"服务id不可为空");
        return serviceService.openService(serviceMng);
    }

    /**
     * 上架服务 - 迎新服务
     */
    @ApiLog("上架服务 - 迎新服务")
    @PostMapping("/openService/newstudent")
    @ApiOperationSupport(order = 52)
    @ApiOperation(value = "上架服务 - 迎新服务", notes = "传入serviceMng")
    public R openNewStudentService(@Valid @RequestBody ServiceConfigVO service) {
        Assert.notNull(service.getId(),"服务id不可为空");
        CacheUtil.clear("newstudent:service");
        return serviceService.openNewStudentService(service);
    }

    /**
     * 获取指定服务功能列表
     */
    @ApiLog("获取指定服务功能列表")
    @GetMapping("/getScopeListByServiceId")
    @ApiOperationSupport(order = 61)
    @ApiOperation(value = "获取指定服务功能列表", notes = "传入serviceMng")
    public R<List<ServiceScopeVO>> getScopeListByServiceId(Long serviceId) {

        Assert.notNull(serviceId, "服务id不能为空");
        List<ServiceScopeVO> list = serviceScopeService.getScopeListByServiceId(serviceId);
        list.stream().forEach(item -> {
            item.setScopeRoleList(StrUtil.split(item.getScopeRoles(),","));
        });
        return R.data(list);
    }

    /**
     * 功能权限配置
     */
    @ApiLog("功能权限配置")
    @PostMapping("/setScope")
    @ApiOperationSupport(order = 62)
    @ApiOperation(value = "功能权限配置", notes = "功能列表")
    public R grantScope(@Valid @RequestBody List<ServiceScopeVO> scopes) {
        return serviceScopeService.grantScope(scopes);
    }

    public ServiceController(final IServiceService serviceService, final IServiceScopeService serviceScopeService) {
        this.serviceService = serviceService;
        this.serviceScopeService = serviceScopeService;
    }
}
