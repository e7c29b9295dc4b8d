package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.dto.ProblemFeedbackDTO;
import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.vo.ProblemFeedbackVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 问题反馈表 服务类
 *
 */
public interface IProblemFeedbackService extends BasicService<ProblemFeedback> {

	/**
	 * 自定义分页 问题反馈表
	 *
	 * @param page
	 * @param problemFeedback
	 * @return
	 */
	IPage<ProblemFeedbackVO> selectProblemFeedbackPage(IPage<ProblemFeedbackVO> page, ProblemFeedbackDTO problemFeedback);

}
