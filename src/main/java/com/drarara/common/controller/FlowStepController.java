/*
 * Serves the /flowstep HTTP endpoints by passing each request to the injected step service and
 * wrapping the result in an R response. Read endpoints bind query parameters onto a FlowStep whose
 * filled-in fields become query criteria; detail and list convert entities through
 * FlowStepWrapper, while page gets view objects straight from the service. Write endpoints take a
 * validated JSON body and report only the service's boolean outcome.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowStepVO;
import com.drarara.common.wrapper.FlowStepWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 步骤表接口
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/flowstep")
@Api(value = "步骤接口", tags = "步骤接口")
public class FlowStepController extends BladeController {

	/**
	 * Set by the Lombok all-args constructor, so Spring injects it there; any field added to this
	 * class becomes another constructor argument that Spring must be able to supply.
	 */
	private IFlowStepService flowStepService;

	/**
	* 详情
	*/
	@ApiLog("详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入flowStep")
    public R<FlowStepVO> detail(FlowStep flowStep) {
        // MyBatis-Plus getOne with a wrapper throws when more than one row matches, so callers
        // must send enough fields to single out one step; no match gives null.
        FlowStep detail = flowStepService.getOne(Condition.getQueryWrapper(flowStep));
        return R.data(FlowStepWrapper.build().entityVO(detail));
    }

	/**
	* 分页
	*/
	@ApiLog("分页 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入flowStep")
    public R<IPage<FlowStepVO>> list(FlowStep flowStep, Query query) {
        // Condition.getPage turns the Query's current page and size into an IPage; a request with
        // no entity fields set adds no field filter and pages over all steps.
        IPage<FlowStep> pages = flowStepService.page(Condition.getPage(query), Condition.getQueryWrapper(flowStep));
        return R.data(FlowStepWrapper.build().pageVO(pages));
    }

	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入flowStep")
    public R<IPage<FlowStepVO>> page(FlowStepVO flowStep, Query query) {
        // The service's own page query already yields FlowStepVO rows, so no FlowStepWrapper
        // conversion is applied here.
        IPage<FlowStepVO> pages = flowStepService.selectFlowStepPage(Condition.getPage(query), flowStep);
        return R.data(pages);
    }

	/**
	* 新增
	*/
	@ApiLog("新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入flowStep")
    public R save(@Valid @RequestBody FlowStep flowStep) {
        return R.status(flowStepService.save(flowStep));
    }

	/**
	* 修改
	*/
	@ApiLog("修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入flowStep")
    public R update(@Valid @RequestBody FlowStep flowStep) {
        return R.status(flowStepService.updateById(flowStep));
    }

	/**
	* 新增或修改
	*/
	@ApiLog("新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入flowStep")
    public R submit(@Valid @RequestBody FlowStep flowStep) {
        return R.status(flowStepService.saveOrUpdate(flowStep));
    }

	/**
	* 删除
	*/
	@ApiLog("删除 ")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids arrives as one comma-separated string; for example "3,7" becomes the list [3, 7]
		// before the logical delete.
		return R.status(flowStepService.deleteLogic(Func.toLongList(ids)));
	}

}
