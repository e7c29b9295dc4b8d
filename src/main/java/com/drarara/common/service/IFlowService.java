package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Flow;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowVO;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 审批流程配置表 服务类
 *
 *
 */
public interface IFlowService extends BasicService<Flow> {

	/**
	 * 自定义分页 审批流程配置表
	 *
	 * @param page
	 * @param flow
	 * @return
	 */
	IPage<FlowVO> selectFlowPage(IPage<FlowVO> page, FlowVO flow);

	/**
	 * 配置步骤
	 *
	 * @param flowSetting
	 */
	R saveOrUpdateFlow(FlowVO flowSetting);

	/**
	 * 获取申请对应的真实流程（所属类别下启用的流程）
	 *
	 * @param flowApply
	 * @return
	 */
	Flow queryRealFlow(FlowApplyVO flowApply);
}
