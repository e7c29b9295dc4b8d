/*
 * Records clicks on services and reports a user's recently visited services. A click is stored as
 * a new history row keyed only by the service id set here. The latest endpoint rejects any
 * terminalType other than 1 or 2 before calling the management service, which turns the click
 * history into a list of ServiceMng entries. The two endpoints share no state beyond the injected
 * services.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ServiceClickHistory;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.service.IServiceClickHistoryService;
import com.drarara.common.service.IServiceMngService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.tenant.annotation.NonDS;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title: ServiceClickHistoryController
 * @Description: 服务点击历史表 控制器
 */
@NonDS
@RestController
@RequestMapping("/service/click/history")
@Api(value = "服务点击历史", tags = "服务点击历史")
@AllArgsConstructor
public class ServiceClickHistoryController extends BladeController {

    /**
     * Writes click rows; its only caller here is add.
     */
    private final IServiceClickHistoryService  serviceClickHistoryService;

    /**
     * Builds the recent-visit list from the click history.
     */
    private final IServiceMngService serviceMngService;
    /**
     * 添加点击记录
     *
     * @param serviceId 服务id
     * @return
     */
    @GetMapping("/add")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "添加", notes = "传入serviceId")
    public R add(@RequestParam("serviceId") Long serviceId) {

        // Only serviceId is set here; any other column of the row is left for the save path to
        // fill.
        ServiceClickHistory sc = new ServiceClickHistory();
        sc.setServiceId(serviceId);
        // R.status turns the boolean save result into a success or failure response with no data.
        return R.status(serviceClickHistoryService.save(sc));
    }
    /**
     * 最近访问
     *
     * @param limit 条数
     * @param terminalType 终端类型
     * @return
     */
    @GetMapping("/latest")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "最近访问", notes = "传入limit(默认10)")
    public R<List<ServiceMng>> latest(@RequestParam(value = "limit",required = false,defaultValue = "10") Integer limit,
                                      @RequestParam("terminalType") Integer terminalType) {
        // Only terminal types 1 and 2 pass; for example, 3 returns a failure message and no lookup
        // runs.
        if(terminalType != 1 && terminalType != 2){
            return R.fail("入参terminalType不规范");
        }
        // limit is forwarded as given; the default of 10 applies only when the parameter is
        // omitted entirely.
        return R.data(serviceMngService.latestVisit(limit,terminalType));
    }
}
