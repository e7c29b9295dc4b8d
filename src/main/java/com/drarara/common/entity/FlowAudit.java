/*
 * Maps one approval action on an application to a row of COMMON_FLOW_AUDIT. The row holds the
 * application and step, the resulting status, the remark and an assigned bed id.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * FlowAudit实体类
 *
 */
@Data
@TableName("COMMON_FLOW_AUDIT")
@ApiModel(value = "FlowAudit对象", description = "FlowAudit对象")
@EqualsAndHashCode(callSuper = true)
public class FlowAudit extends BasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Long ids are written to JSON as strings, so values above 2^53 keep their exact digits in
	 * JavaScript clients. The same holds for stepId and newBedId.
	 */
	@ApiModelProperty("申请主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("APPLY_ID")
	private Long applyId;

	/**
	 * The step audited; 0 for the rows written on apply and recall.
	 */
	@ApiModelProperty("审批步骤主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("STEP_ID")
	private Long stepId;

	@ApiModelProperty("审批状态")
	@TableField("APPROVAL_STATUS")
	private String approvalStatus;

	@ApiModelProperty("审批意见")
	@TableField("REMARK")
	private String remark;

	@ApiModelProperty("分配床位主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("NEW_BED_ID")
	private Long newBedId;
}
