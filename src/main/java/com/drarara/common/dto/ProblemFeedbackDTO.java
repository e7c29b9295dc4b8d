/*
 * Adds no fields to ProblemFeedback; its equality includes the inherited fields.
 */
package com.drarara.common.dto;

import com.drarara.common.entity.ProblemFeedback;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 问题反馈表数据传输对象实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProblemFeedbackDTO extends ProblemFeedback {
	private static final long serialVersionUID = 1L;

}
