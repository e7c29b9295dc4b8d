/*
 * Manages flows bound to a form on top of IFlowService and IFlowStepService. Saving delegates to
 * IFlowService, then in the same transaction drops the flow's steps of other versions and turns
 * off the form's other enabled flows. changeEnable does the same disabling after writing the new
 * switch. Lookups by category pass through unchanged.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.mapper.FlowV2Mapper;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.service.IFlowV2Service;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowV2VO;
import com.drarara.common.vo.FlowVO;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单流程配置 服务实现类
 * A form has at most one enabled flow: the application looks it up by form id and IS_ENABLE with getOne.
 */
@Service
@AllArgsConstructor
public class FlowV2ServiceImpl extends BasicServiceImpl<FlowV2Mapper, Flow> implements IFlowV2Service {

	private final IFlowService flowService;

	private final IFlowStepService flowStepService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R saveOrUpdateFlow(FlowVO flow) {
		R result = flowService.saveOrUpdateFlow(flow);
		// A failed save returns before any step is deleted or any flow is disabled.
		if (!result.isSuccess()) {
			return result;
		}
		// The id and stepVer used here are the values the delegated save wrote onto this same
		// object. Only the just-inserted steps survive: for example, version 4 is kept and
		// versions 1 to 3 are removed.
		if (flow.getStepList() != null) {
			// 表单流程有申请后不可修改，故只留新版本的步骤
			flowStepService.remove(Wrappers.<FlowStep>lambdaQuery().eq(FlowStep::getFlowId, flow.getId())
				.ne(FlowStep::getStepVer, flow.getStepVer()));
		}
		// Reading the stored row makes disableOthers act on the saved formId and isEnable rather
		// than on the request's fields.
		disableOthers(getById(flow.getId()));
		return result;
	}

	@Override
	public Flow queryRealFlow(FlowApplyVO flowApply) {
		return flowService.queryRealFlow(flowApply);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R changeEnable(Flow flow) {
		Flow entity = getById(flow.getId());
		if (entity == null) {
			return R.fail("流程不存在！");
		}
		entity.setIsEnable(flow.getIsEnable());
		boolean ok = updateById(entity);
		disableOthers(entity);
		return R.status(ok);
	}

	@Override
	public List<FlowV2VO> getFlowList(Flow flow) {
		// Flows of one category and form come newest first, with id breaking ties between equal
		// create times. Each flow gets its steps of every version sorted by sortNum, with one step
		// query per flow.
		List<Flow> flows = list(Wrappers.<Flow>lambdaQuery()
			.eq(Flow::getFlowCatetory, flow.getFlowCatetory())
			.eq(Flow::getFormId, flow.getFormId())
			.orderByDesc(Flow::getCreateTime).orderByDesc(Flow::getId));
		return flows.stream().map(f -> {
			FlowV2VO vo = BeanUtil.copy(f, FlowV2VO.class);
			vo.setStepList(flowStepService.list(Wrappers.<FlowStep>lambdaQuery()
				.eq(FlowStep::getFlowId, f.getId())
				.orderByAsc(FlowStep::getSortNum)));
			return vo;
		}).collect(Collectors.toList());
	}

	/**
	 * 启用一个表单流程时停用同一表单的其他流程
	 */
	private void disableOthers(Flow flow) {
		// A missing row, a flow with no form, or a flow that is not enabled stops here, so
		// disabling a flow never touches its siblings.
		if (flow == null || StrUtil.isBlank(flow.getFormId()) || !FlowConstant.FLOW_ENABLE.equals(flow.getIsEnable())) {
			return;
		}
		update(Wrappers.<Flow>lambdaUpdate()
			.set(Flow::getIsEnable, FlowConstant.FLOW_DISABLE)
			.eq(Flow::getFormId, flow.getFormId())
			.eq(Flow::getIsEnable, FlowConstant.FLOW_ENABLE)
			.ne(Flow::getId, flow.getId()));
	}
}
