/*
 * MyBatis-Plus mapper for ProblemFeedback rows, with a paged query returning ProblemFeedbackVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.dto.ProblemFeedbackDTO;
import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.vo.ProblemFeedbackVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProblemFeedbackMapper extends BaseMapper<ProblemFeedback> {

    /**
     * The filter is a DTO rather than the VO it returns, and it binds as query.
     */
    List<ProblemFeedbackVO> selectProblemFeedbackPage(IPage page,@Param("query") ProblemFeedbackDTO problemFeedback);

}
