/*
 * Serves the v2/flow endpoints that read, list, save, delete and enable or disable flows, and
 * guards flows that already have FlowApply records. Any flow id with at least one FlowApply row is
 * blocked from update and from removal. detail loads one flow and attaches its steps sorted by
 * sortNum. list rejects a request with a blank category or form id before calling the service.
 * remove works through the ids one at a time, deleting the free ones and collecting a message for
 * each blocked one.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.service.IFlowV2Service;
import com.drarara.common.vo.FlowV2VO;
import com.drarara.common.vo.FlowVO;
import com.drarara.common.wrapper.FlowWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程表 控制器
 *
 */
@AllArgsConstructor
@RestController
@RequestMapping("v2/flow")
@Api(value = "流程接口V2", tags = "流程接口V2")
public class FlowV2Controller extends BladeController {

	/**
	 * The three services are filled by the Lombok all-args constructor, which Spring uses for
	 * injection.
	 */
	private IFlowV2Service flowV2Service;
	private IFlowStepService flowStepService;
	/**
	 * flowApplyService is only read here, to count business records per flow id before an update
	 * or delete.
	 */
	private IFlowApplyService flowApplyService;

	/**
	 * 查询流程详情
	 * @param flow
	 * @return
	 */
	@ApiLog("查询流程详情")
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入flow")
	public R<FlowVO> detail(Flow flow) {
		// The query wrapper is built from the flow bound from request parameters, so any field set
		// in the request becomes a match condition.
		Flow detail = flowV2Service.getOne(Condition.getQueryWrapper(flow));
		// When no flow matches, an empty FlowVO is returned rather than null, with no step list
		// set.
		FlowVO vo = new FlowVO();
		if(detail!=null){
			vo = FlowWrapper.build().entityVO(detail);
			// Steps are fetched by the flow's id and sorted by ascending sortNum, so the list
			// follows the defined step order.
			List<FlowStep> list = flowStepService.list(Wrappers.<FlowStep>lambdaQuery()
				.eq(FlowStep::getFlowId,vo.getId())
				.orderByAsc(FlowStep::getSortNum)
			);
			vo.setStepList(list);
		}
		return R.data(vo);
	}


    /**
     * 查询类别下的流程列表
     * @param flow
     * @return
     */
	@ApiLog("查询类别下的流程列表")
	@GetMapping("/list")
    @ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入flow，formId值必须传")
	public R<List<FlowV2VO>> list(Flow flow) {
		// The category is checked first, so a request missing both values fails with the category
		// message only.
		if(StrUtil.isBlank(flow.getFlowCatetory())){
			return R.fail("flowCategory不能为空！");
		}
        if(StrUtil.isBlank(flow.getFormId())){
            return R.fail("表单Id不能为空！");
        }
		List<FlowV2VO> list = flowV2Service.getFlowList(flow);
		return R.data(list);
	}

	/**
	 * 新增或修改流程，已有业务数据的流程不允许修改
	 * @param flow
	 * @return
	 */
	@ApiLog("新增或修改 ")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新增或修改", notes = "传入flow")
    public R submit(@Valid @RequestBody FlowVO flow) {
        // Only updates are checked: a flow without an id is new and can have no FlowApply rows
        // yet.
        if(null!=flow.getId()){
            List<FlowApply> list = flowApplyService.list(Wrappers.<FlowApply>lambdaQuery()
                    .eq(FlowApply::getFlowId,flow.getId())
            );
            // A single FlowApply row for this flow id is enough to refuse the whole change.
            if(list.size()>0){
                return R.fail(flow.getFlowName()+",已有业务数据，不允许修改！");
            }
        }
        return flowV2Service.saveOrUpdateFlow(flow);
    }

    /**
     * 删除
     * @param ids 主键集合
     * @return
     */
	@ApiLog("删除 ")
	@PostMapping("/remove")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {

		// ids arrives as one delimited string, for example "3,7", and becomes a list of Long
		// values.
		List<Long> idList = Func.toLongList(ids);
        String msg = "";
		// Each id is handled on its own. For ids "3,7" where only flow 3 has applications, flow 7
		// is removed and flow 3's name goes into the message.
		for(Long id : idList){
            List<FlowApply> list = flowApplyService.list(Wrappers.<FlowApply>lambdaQuery()
                    .eq(FlowApply::getFlowId,id)
            );
		    if(list.size()>0){
                Flow flow = flowV2Service.getById(id);
                msg += flow.getFlowName()+",已有业务数据，不允许删除！";
            }else{
                flowV2Service.removeById(id);
            }
        }
		// A blank message means every id was removed. Otherwise a success response carries the
		// joined refusal messages, even though some flows stayed.
		if(StringUtils.isBlank(msg)){
            return R.status(true);
        }
		return R.success(msg);
	}



	/**
	 * 变更启用状态
	 * @param flow
	 * @return
	 */
	@ApiLog("变更启用状态")
	@PostMapping("/changeEnable")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "变更启用状态", notes = "")
	public R changeEnable(@Valid @RequestBody Flow flow) {
		// The request flow is passed as is, and the service builds the response.
		return flowV2Service.changeEnable(flow);
	}

}
