/*
 * Adds no fields to FlowVO. It is a separate API model type whose Lombok equality includes
 * inherited fields.
 */
package com.drarara.common.vo;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 表单流程视图对象：流程及其当前版本的步骤（stepList）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowV2VO对象", description = "FlowV2VO对象")
public class FlowV2VO extends FlowVO {
	private static final long serialVersionUID = 1L;

}
