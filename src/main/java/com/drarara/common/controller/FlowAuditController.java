/*
 * Serves REST endpoints under /flowaudit for reading and writing approval audit records, each
 * behind the permissionAllV2() check. Every endpoint hands straight to IFlowAuditService. Read
 * results pass through FlowAuditWrapper to become FlowAuditVO objects, except the custom page,
 * which already gets VOs back. Write endpoints return R.status of the service's boolean result.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.vo.FlowAuditVO;
import com.drarara.common.wrapper.FlowAuditWrapper;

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
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/flowaudit")
@Api(value = "审批接口", tags = "审批接口")
public class FlowAuditController extends BladeController {

    /**
     * Set once through the Lombok-generated constructor that Spring uses for injection.
     */
    private IFlowAuditService flowAuditService;

    /**
     * 详情
     */
    @ApiLog("详情 ")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入flowAudit")
    public R<FlowAuditVO> detail(FlowAudit flowAudit) {
        // The query wrapper is built from the bound request fields, so each field the caller sets
        // becomes an equality filter. MyBatis-Plus getOne throws when more than one row matches.
        FlowAudit detail = flowAuditService.getOne(Condition.getQueryWrapper(flowAudit));
        return R.data(FlowAuditWrapper.build().entityVO(detail));
    }

    /**
     * 分页 审批表
     */
    @ApiLog("分页 ")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入flowAudit")
    public R<IPage<FlowAuditVO>> list(FlowAudit flowAudit, Query query) {
        // Paging comes from Query, and filtering works the same way as in detail.
        IPage<FlowAudit> pages = flowAuditService.page(Condition.getPage(query), Condition.getQueryWrapper(flowAudit));
        return R.data(FlowAuditWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页 审批表
     */
    @ApiLog("自定义分页 ")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入flowAudit")
    public R<IPage<FlowAuditVO>> page(FlowAuditVO flowAudit, Query query) {
        // The service's own query takes the VO as criteria and returns VOs, so no wrapper
        // conversion is done here.
        IPage<FlowAuditVO> pages = flowAuditService.selectFlowAuditPage(Condition.getPage(query), flowAudit);
        return R.data(pages);
    }

    /**
     * 新增 审批表
     */
    @ApiLog("新增 ")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入flowAudit")
    public R save(@Valid @RequestBody FlowAudit flowAudit) {
        // @Valid rejects a body that breaks its constraints before any insert is tried.
        return R.status(flowAuditService.save(flowAudit));
    }

    /**
     * 修改 审批表
     */
    @ApiLog("修改 ")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入flowAudit")
    public R update(@Valid @RequestBody FlowAudit flowAudit) {
        // Updates by primary key, so the id must be set.
        return R.status(flowAuditService.updateById(flowAudit));
    }

    /**
     * 新增或修改 审批表
     */
    @ApiLog("新增或修改 ")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入flowAudit")
    public R submit(@Valid @RequestBody FlowAudit flowAudit) {
        // MyBatis-Plus inserts when the id is null or matches no row, and updates otherwise.
        return R.status(flowAuditService.saveOrUpdate(flowAudit));
    }


    /**
     * 删除 审批表
     */
    @ApiLog("删除 ")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // ids is a comma-separated string such as "3,7", parsed into Longs before the logical
        // delete.
        return R.status(flowAuditService.deleteLogic(Func.toLongList(ids)));
    }


}
