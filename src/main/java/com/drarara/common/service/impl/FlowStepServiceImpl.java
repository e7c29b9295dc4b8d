/*
 * Serves flow step records: a paged search, and the steps of one flow at one step version, both
 * answered by FlowStepMapper with no logic here.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.mapper.FlowStepMapper;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowStepVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 审批流程节点配置表 服务实现类
 */
@Service
public class FlowStepServiceImpl extends BasicServiceImpl<FlowStepMapper, FlowStep> implements IFlowStepService {

	@Override
	public IPage<FlowStepVO> selectFlowStepPage(IPage<FlowStepVO> page, FlowStepVO flowStep) {
		return page.setRecords(baseMapper.selectFlowStepPage(page, flowStep));
	}

	/**
	 * The stepVer argument selects one version's steps, since each resave of a flow's steps in
	 * FlowServiceImpl adds a new version.
	 */
	@Override
	public List<FlowStepVO> getFlowStepList(Long id, Integer stepVer) {
		return baseMapper.getFlowStepList(id, stepVer);
	}
}
