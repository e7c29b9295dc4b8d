/*
 * Serves reads of approver audit records for flow applications, handing each request to
 * FlowAuditMapper. Only the paged search does work of its own: it rewrites the query key before
 * the mapper runs.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.mapper.FlowAuditMapper;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.vo.FlowAuditVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 审批人审批表 服务实现类
 */
@Service
public class FlowAuditServiceImpl extends BasicServiceImpl<FlowAuditMapper, FlowAudit> implements IFlowAuditService {

	@Override
	public IPage<FlowAuditVO> selectFlowAuditPage(IPage<FlowAuditVO> page, FlowAuditVO flowAudit) {
		// A non-blank key is rewritten in place on the caller's VO as %key%, so 'abc' becomes
		// '%abc%'. A null or blank key is passed on unchanged, and the same page object comes back
		// with the mapper's rows as records.
		if (StrUtil.isNotBlank(flowAudit.getQueryKey())) {
			flowAudit.setQueryKey("%" + flowAudit.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectFlowAuditPage(page, flowAudit));
	}

	@Override
	public List<FlowAuditVO> queryAuditList(String applyId) {
		return baseMapper.queryAuditList(applyId);
	}

	@Override
	public List<FlowAuditVO> queryFlowAuditByApply(Long applyId, Long stepId) {
		return baseMapper.queryFlowAuditByApply(applyId, stepId);
	}

	@Override
	public FlowAuditVO queryLastAudit(Long applyId) {
		return baseMapper.queryLastAudit(applyId);
	}
}
