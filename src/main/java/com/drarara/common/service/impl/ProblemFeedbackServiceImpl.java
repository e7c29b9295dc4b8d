/*
 * Pages problem feedback records and passes each row through the feedback wrapper before returning
 * the page.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.dto.ProblemFeedbackDTO;
import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.mapper.ProblemFeedbackMapper;
import com.drarara.common.service.IProblemFeedbackService;
import com.drarara.common.vo.ProblemFeedbackVO;
import com.drarara.common.wrapper.ProblemFeedbackWrapper;

import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 问题反馈表 服务实现类
 *
 */
@Service
public class ProblemFeedbackServiceImpl extends BasicServiceImpl<ProblemFeedbackMapper, ProblemFeedback> implements IProblemFeedbackService {

	@Override
	public IPage<ProblemFeedbackVO> selectProblemFeedbackPage(IPage<ProblemFeedbackVO> page, ProblemFeedbackDTO problemFeedback) {
		// The tenant name is filled by the wrapper, as /list does.
		List<ProblemFeedbackVO> records = baseMapper.selectProblemFeedbackPage(page, problemFeedback);
		// build() runs once when the method reference is made, and its entityVO maps every row;
		// the mapped list keeps the mapper's order and replaces the page's records.
		return page.setRecords(records.stream().map(ProblemFeedbackWrapper.build()::entityVO).collect(Collectors.toList()));
	}

}
