/*
 * Manages flow definitions through REST endpoints under /flow, each behind the permissionAllV2()
 * check. Reads find a flow by id, or by business category when no id is given. They attach the
 * steps of that flow's current step version, ordered by sort number. Submit merges the request
 * with any stored flow that has the same id or category before calling saveOrUpdateFlow. Removal
 * skips any flow that already has applications and names those flows in the reply.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowVO;
import com.drarara.common.wrapper.FlowWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.StringUtils;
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
 * 流程 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/flow")
@Api(value = "流程接口", tags = "流程接口")
public class FlowController extends BladeController {

    private IFlowService flowService;
    /**
     * Supplies the step rows that detail attaches to the returned flow.
     */
    private IFlowStepService flowStepService;
    /**
     * Used only by remove, to find flows that already have applications.
     */
    private IFlowApplyService flowApplyService;

    /**
     * 基于所属模块详情
     */
    @ApiLog("详情 ")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入flow")
    public R<FlowVO> detail(String flowCatetory, String id) {
        Flow detail = new Flow();
        // A blank id switches the lookup to flowCatetory. MyBatis-Plus getOne throws if several
        // flows share that category.
        if (StringUtils.isBlank(id)) {
            detail = flowService.getOne(Wrappers.<Flow>lambdaQuery()
                    .eq(Flow::getFlowCatetory, flowCatetory));
        } else {
            detail = flowService.getById(id);
        }
        FlowVO vo = new FlowVO();
        // When no flow is found, the reply still succeeds and carries an empty FlowVO.
        if (detail != null) {
            vo = FlowWrapper.build().entityVO(detail);
            // Only steps of the flow's current stepVer are listed, in SORT_NUM order. For example,
            // a flow at stepVer 2 shows only step rows whose STEP_VER is 2.
            List<FlowStep> list = flowStepService.list(Wrappers.<FlowStep>lambdaQuery()
                    .eq(FlowStep::getFlowId, vo.getId())
                    .eq(FlowStep::getStepVer, vo.getStepVer())
                    .orderByAsc(FlowStep::getSortNum));
            vo.setStepList(list);
        }
        return R.data(vo);
    }

    /**
     * 分页
     */
    @ApiLog("分页 ")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入flow")
    public R<IPage<FlowVO>> list(Flow flow, Query query) {
        IPage<Flow> pages = flowService.page(Condition.getPage(query), Condition.getQueryWrapper(flow));
        return R.data(FlowWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 ")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入flow")
    public R<IPage<FlowVO>> page(FlowVO flow, Query query) {
        IPage<FlowVO> pages = flowService.selectFlowPage(Condition.getPage(query), flow);
        return R.data(pages);
    }

    /**
     * 新增
     */
    @ApiLog("新增 ")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入flow")
    public R save(@Valid @RequestBody Flow flow) {
        return R.status(flowService.save(flow));
    }

    /**
     * 修改
     */
    @ApiLog("修改 ")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入flow")
    public R update(@Valid @RequestBody Flow flow) {
        return R.status(flowService.updateById(flow));
    }

    /**
     * 新增或修改
     */
    @ApiLog("新增或修改 ")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入flow")
    public R submit(@Valid @RequestBody FlowVO flow) {
        Flow detail = new Flow();
        // With no id in the body, a stored flow of the same category is looked up, so submitting a
        // category again updates that flow.
        if (null == flow.getId()) {
            detail = flowService.getOne(Wrappers.<Flow>lambdaQuery()
                    .eq(Flow::getFlowCatetory, flow.getFlowCatetory()));
        } else {
            detail = flowService.getById(flow.getId());
        }
        // 无已有流程时按新增处理
        if (detail != null) {
            // The stored id and stepVer replace whatever the caller sent for those two fields.
            // With no match, the body goes on unchanged.
            flow.setId(detail.getId());
            flow.setStepVer(detail.getStepVer());
        }
        // The service's R is returned as is, so its message reaches the caller directly.
        return flowService.saveOrUpdateFlow(flow);
    }


    /**
     * 删除 
     */
    @ApiLog("删除 ")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        List<Long> idList = Func.toLongList(ids);
        String msg = "";
        for(Long id:idList){
            List<FlowApply> list = flowApplyService.list(Wrappers.<FlowApply>lambdaQuery()
                    .eq(FlowApply::getFlowId,id));
            // Any FlowApply row that points at the flow blocks its deletion. The flow is loaded
            // only to put its name in the message, which grows by one sentence for each blocked
            // flow.
            if(list.size()>0 ){
                Flow flow = flowService.getById(id);
                msg = msg+flow.getFlowName()+",已有业务数据，不允许删除！";
            }else {
                flowService.removeById(id);
            }
        }
        // For ids "4,9" where only 9 has applications, 4 is removed. The reply is still a success,
        // but its message names flow 9.
        if(StringUtils.isBlank(msg)){
            return R.status(true);
        }else{
            return R.success(msg);
        }

    }

    /**
     * 变更启用状态
     */
    @ApiLog("变更启用状态")
    @PostMapping("/changeEnable")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "变更启用状态", notes = "")
    public R changeEnable(@Valid @RequestBody Flow flow) {
        // Only isEnable is copied onto the stored row, so other fields in the body cannot
        // overwrite the flow.
        Flow entity = flowService.getById(flow.getId());
        if (entity == null) {
            return R.fail("流程不存在！");
        }
        entity.setIsEnable(flow.getIsEnable());
        return R.status(flowService.updateById(entity));
    }

}
