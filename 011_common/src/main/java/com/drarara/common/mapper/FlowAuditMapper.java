package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 申请审核 Mapper 接口
 */
public interface FlowAuditMapper extends BaseMapper<FlowAudit> {

	/**
	 * 分页
	 * @param page
	 * @param flowAudit
	 * @return
	 */
	List<FlowAuditVO> selectFlowAuditPage(IPage page, @Param("query")  FlowAuditVO flowAudit);

	/**
	 * 查询审核信息
	 * @param id
	 * @return
	 */
	List<FlowAuditVO> queryAuditList(String id);

	/**
	 * 查询审核信息
	 * @param applyId
	 * @param userId
	 * @return
	 */
	 List<FlowAuditVO> querFlowAuditByApply(Long applyId, Long userId);

	/**
	 * 查询最后一次审核信息
	 * @param applyId
	 * @return
	 */
	FlowAuditVO queryLastAudit(Long applyId);

	/**
	 *通过applyId 删除审核表
	 * @param applyId
	 */
	void deleteByApplyId(Long applyId);}
