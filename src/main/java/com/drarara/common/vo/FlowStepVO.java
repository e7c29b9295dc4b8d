/*
 * View of a flow step that adds display fields: whether it is the current step, its approval
 * status, the approver's name and remark, and accommodation info.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FlowStep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * FlowStep视图对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowStepVO对象", description = "FlowStepVO对象")
public class FlowStepVO extends FlowStep {
	private static final long serialVersionUID = 1L;

	/**
	 * A String flag rather than a boolean, so its values are set by whoever fills the view.
	 */
	@ApiModelProperty("是否当前步骤")
	private String currentStep;

	@ApiModelProperty("审批状态")
	private String approvalStatus;

	@ApiModelProperty("审批人姓名")
	private String realName;

	@ApiModelProperty("审批意见")
	private String remark;

	@ApiModelProperty("住宿信息")
	private String bedInfo;
}
