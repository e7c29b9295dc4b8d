/*
 * Extends the Flow entity with a quick-search keyword and with step information, which it holds
 * both as a list of FlowStep objects and as a single string.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowStep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality and hash codes also compare the inherited Flow fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowVO对象", description = "FlowVO对象")
public class FlowVO extends Flow {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	@ApiModelProperty(value = "步骤信息")
	private List<FlowStep> stepList;

	@ApiModelProperty(value = "步骤信息")
	private String flowStep;


}
