package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowApplyVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 审批申请表 服务类
 *
 *
 */
public interface IFlowApplyService extends BasicService<FlowApply> {

	/**
	 * 自定义分页 审批申请表
	 *
	 * @param page
	 * @param flowApply
	 * @return
	 */
	IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 申请
	 *
	 * @param id
	 * @return
	 */
	R<FlowApplyVO> queryDetail(String id);

	/**
	 * 提交申请
	 *
	 * @param apply
	 * @param flow
	 * @param status
	 * @return
	 */
	R apply(FlowApplyVO apply, Flow flow, String status);

	/**
	 * 审核提交
	 *
	 * @param flowAudit
	 * @return
	 */
	R approve(FlowAudit flowAudit);

	/**
	 * 查询某用户对某流程有多少条审批记录
	 *
	 * @param tableName
	 * @param id
	 * @return
	 */
	List<FlowApplyVO> queryFlowApply(String tableName, Long id);

	/**
	 * 学生端查询申请记录
	 *
	 * @param page
	 * @param flowApplyVO
	 * @return
	 */
	IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApplyVO);

}
