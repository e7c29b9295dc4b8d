package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.excel.template.FlowApplyTemplate;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * <p>
 * 服务transaction 服务类
 * </p>
 *
 */
public interface IFlowApplyService extends BasicService<FlowApply> {

	/**
	 * 列表查询
	 * @param page
	 * @param flowApply
	 * @return
	 */
	IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page,FlowApplyVO flowApply);

	/**
	 * 申请单数据获取
	 * @param page
	 * @param flowApply
	 * @return
	 */
	IPage<FlowApplyVO> selectFlowPage(IPage<FlowApplyVO> page,FlowApplyVO flowApply);

	/**
	 * 申请单详情
	 * @param serviceType
	 * @param flowId
	 * @return
	 */
	R<FlowApplyVO> queryDetail(String serviceType,Long flowId);

	/**
	 * 申请单提交
	 * @param flowApply
	 * @param flow
	 * @param servieType
	 * @return
	 */
	R apply(FlowApplyVO flowApply,Flow flow,String servieType);

	/**
	 * 申请单审核
	 * @param flowAudit
	 * @return
	 */
	R approve (FlowAuditVO flowAudit);

	/**
	 * 查询本人所有的申请单数据
	 * @param serviceType
	 * @param userId
	 * @return
	 */
	List<FlowApplyVO> queryFlowApply(String serviceType, Long userId);

	/**
	 * 申请单分页查询
	 * @param page
	 * @param flowApply
	 * @return
	 */
	IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply);

	/**
	 * 获取待审批数量
	 * @return
	 */
	Integer approveCount();

	/**
	 * 撤回申请单
	 * @param flowId
	 * @return
	 */
    R recall(String flowId);

	/**
	 * 删除申请单
	 * @param id
	 * @param serviceType
	 */
	void delApplyInfo(Long id,String serviceType);

	/**
	 * 导出
	 * @param flowApply
	 * @return
	 */
	List<FlowApplyTemplate> exportExcelByQuery(FlowApplyVO flowApply);

	/**
	 * @param userId
	 * @return
	 * 获取角色条件
	 */
	String getRoleSql(Long userId,String serviceType);


}
