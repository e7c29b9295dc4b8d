/*
 * Carries a form id, a business apply-data id and a flow type to form-content queries such as
 * FormContentMapper.selectFormData, where it is bound as "query"; applyTableId is written to JSON
 * as a string because of ToStringSerializer.
 */
package com.drarara.common.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 *@desc FlowApplyV2DTO 数据传输对象
*/

@ApiModel(value = "FlowApply数据传输对象", description = "FlowApplyV2DTO")
@Data
public class FlowApplyV2DTO implements Serializable {

	/**
	 * Fixed serialization version, so serialized forms stay readable only while the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表单Id
	 */
	@ApiModelProperty(value = "表单Id")
	private String formId;
	/**
	 * 业务表申请数据ID
	 */
	@JsonSerialize(using= ToStringSerializer.class)
	@ApiModelProperty(value = "业务表申请数据ID")
	private Long applyTableId;
	/**
	 * 流程类型
	 */
	@ApiModelProperty(value = "流程类型")
	private String flowCatetory;
}
