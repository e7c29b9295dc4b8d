/*
 * Holds one dynamic search condition for form data. It adds the value to match and an optional
 * second value to the inherited condition fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.CommonFormCondition;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 动态检索条件视图对象
 *
 */
@Data
@ApiModel(value = "CommonFormConditionVO对象", description = "公共采集类数据")
@EqualsAndHashCode(callSuper = true)
public class CommonFormConditionVO extends CommonFormCondition {
	private static final long serialVersionUID = 1L;

	@NotBlank(message = "字段值不可为空")
	@ApiModelProperty("字段值")
	private String fieldValue;

	@ApiModelProperty("字段值2")
	private String fieldValue2;

}
