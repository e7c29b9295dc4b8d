/*
 * View of a problem feedback record that adds only the tenant's name for display. Lombok equals
 * and hashCode also compare the inherited entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.ProblemFeedback;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 问题反馈表视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ProblemFeedbackVO对象", description = "问题反馈表")
public class ProblemFeedbackVO extends ProblemFeedback {
	private static final long serialVersionUID = 1L;

	/**
	 * 租户名称
	 */
	@ApiModelProperty(value = "租户名称")
	private String tenantName;

}
