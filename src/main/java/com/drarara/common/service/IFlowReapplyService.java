/*
 * Declares the service for FlowReapply records: paging them with a view object as filter, deleting
 * one by id, and marking a list of ids for reapplication.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowReapply;
import com.drarara.common.vo.FlowReapplyVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IFlowReapplyService extends BasicService<FlowReapply> {

	IPage<FlowReapplyVO> selectFlowReapplyPage(IPage<FlowReapplyVO> page, FlowReapplyVO flowReapply);

	boolean deleteById(Long id);

	R setReApply(List<Long> ids);
}
