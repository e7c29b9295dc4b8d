package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.vo.FlowStepVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 审批流程节点配置表 服务类
 *
 *
 */
public interface IFlowStepService extends BasicService<FlowStep> {

	/**
	 * 自定义分页 审批流程节点配置表
	 *
	 * @param page
	 * @param flowStep
	 * @return
	 */
	IPage<FlowStepVO> selectFlowStepPage(IPage<FlowStepVO> page, FlowStepVO flowStep);

	/**
	 * 获取流程设置流程
	 *
	 * @param id
	 * @param stepVer
	 * @return
	 */
	List<FlowStepVO> getFlowStepList(Long id, Integer stepVer);
}
