/*
 * Lets the current user add and remove favourite services and lists them for a terminal type. The
 * add and remove endpoints read the signed-in user from SecureUtil and pass that user's id to the
 * collect service. Add first checks for an existing favourite, so a repeated call succeeds without
 * inserting again. The list endpoint applies the same 1-or-2 terminalType rule as the other
 * service controllers before delegating to the management service.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ServiceCollect;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.service.IServiceCollectService;
import com.drarara.common.service.IServiceMngService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tenant.annotation.NonDS;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title: ServiceCollectController
 * @Description: 服务收藏表 控制器
 */
@NonDS
@RestController
@RequestMapping("/service/collect")
@Api(value = "服务收藏管理", tags = "服务收藏管理")
@AllArgsConstructor
public class ServiceCollectController extends BladeController {

    /**
     * Stores and removes favourite rows and answers the has-already-collected check.
     */
    private final IServiceCollectService serviceCollectService;

    /**
     * Resolves the user's favourites into ServiceMng entries for the list endpoint.
     */
    private final IServiceMngService serviceMngService;

    /**
     * 添加收藏
     *
     * @param serviceId 服务id
     * @return
     */
    @GetMapping("/add")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "添加收藏", notes = "传入serviceId")
    public R add(@RequestParam("serviceId") Long serviceId) {
        // The user comes from the current request's security context, so these endpoints act only
        // on the caller's own favourites.
        BladeUser user = SecureUtil.getUser();
        // The existing-favourite check returns a success response, so a client cannot tell a new
        // favourite from a repeated one by status alone.
        if(serviceCollectService.hasCollect(user.getUserId(),serviceId)){
            return R.success("已经收藏");
        }
        // Only serviceId is set on the new record before it is saved.
        ServiceCollect sc = new ServiceCollect();
        sc.setServiceId(serviceId);
        return R.status(serviceCollectService.save(sc));
    }

    /**
     * 取消收藏
     *
     * @param serviceId 服务id
     * @return
     */
    @GetMapping("/remove")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "取消收藏", notes = "传入serviceId")
    public R remove(@RequestParam("serviceId") Long serviceId) {
        BladeUser user = SecureUtil.getUser();
        // The boolean from cancelCollect becomes the response status; a false result yields a
        // failure response.
        return R.status(serviceCollectService.cancelCollect(user.getUserId(),serviceId));
    }


    /**
     * 收藏列表
     *
     * @param terminalType 终端类型
     * @return
     */
    @GetMapping("/list")
    @ApiOperationSupport(order = 3)
    @ApiOperation( value = "收藏列表", notes = "收藏列表")
    public R<List<ServiceMng>> list(@RequestParam("terminalType") Integer terminalType) {
        // terminalType 1 or 2 is accepted; any other value fails here without a query.
        if (terminalType != 1 && terminalType != 2) {
            return R.fail("入参terminalType不规范");
        }
        return R.data(serviceMngService.collectList(terminalType));
    }
}
