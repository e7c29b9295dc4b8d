/*
 * Saves approval flow settings with their ordered steps, and finds the enabled flow for an
 * application's category. When steps are sent, saveOrUpdateFlow raises the step version, saves the
 * flow so its id is known, and then inserts the steps under that id and version. All of this runs
 * in one transaction that rolls back on any exception.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.mapper.FlowMapper;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowVO;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批流程配置表 服务实现类
 */
@Service
@AllArgsConstructor
public class FlowServiceImpl extends BasicServiceImpl<FlowMapper, Flow> implements IFlowService {

	private final IFlowStepService flowStepService;

	@Override
	public IPage<FlowVO> selectFlowPage(IPage<FlowVO> page, FlowVO flow) {
		if (StrUtil.isNotBlank(flow.getQueryKey())) {
			flow.setQueryKey("%" + flow.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectFlowPage(page, flow));
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R saveOrUpdateFlow(FlowVO flowSetting) {
		// 新建的流程默认启用
		if (flowSetting.getId() == null && StrUtil.isBlank(flowSetting.getIsEnable())) {
			flowSetting.setIsEnable(FlowConstant.FLOW_ENABLE);
		}
		List<FlowStep> stepList = flowSetting.getStepList();
		// 配置步骤时按已存流程的版本生成新的步骤版本，已有申请仍按其申请时的版本审批
		if (stepList != null) {
			// The stored row decides the next version, not the request: a stored stepVer of 3
			// gives 4. A new flow, or an id with no stored row, starts from the request's stepVer,
			// and a null there gives 1. An empty step list still raises the version.
			Flow stored = flowSetting.getId() == null ? null : getById(flowSetting.getId());
			Integer stepVer = stored == null ? flowSetting.getStepVer() : stored.getStepVer();
			flowSetting.setStepVer(stepVer == null ? 1 : stepVer + 1);
		}
		if (!saveOrUpdate(flowSetting)) {
			return R.fail("流程保存失败！");
		}
		if (stepList != null) {
			// 步骤按传入顺序排序，最后一步为结束步骤
			for (int i = 0; i < stepList.size(); i++) {
				FlowStep step = stepList.get(i);
				// Clearing the id makes each step a fresh insert under the new version instead of
				// an update of an older row. With three steps, sortNum becomes 1, 2, 3 and isEnd
				// becomes 0, 0, 1.
				step.setId(null);
				step.setFlowId(flowSetting.getId());
				step.setStepVer(flowSetting.getStepVer());
				step.setSortNum(i + 1);
				step.setIsEnd(i == stepList.size() - 1 ? 1 : 0);
				flowStepService.save(step);
			}
		}
		return R.status(true);
	}

	@Override
	public Flow queryRealFlow(FlowApplyVO flowApply) {
		// Passing false means several enabled flows in one category do not throw and the first row
		// is taken; no match gives null.
		return getOne(Wrappers.<Flow>lambdaQuery()
			.eq(Flow::getFlowCatetory, flowApply.getFlowCatetory())
			.eq(Flow::getIsEnable, FlowConstant.FLOW_ENABLE), false);
	}
}
