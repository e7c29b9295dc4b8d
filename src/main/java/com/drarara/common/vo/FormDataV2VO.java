/*
 * Carries one field of flow business form data with its child form rows, as a plain Lombok bean
 * that has no table mapping and, unlike the child class, is not Serializable.
 */
package com.drarara.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * FormDataV2VO对象 流程业务数据
 *
 */
@Data
@ApiModel(value = "FormDataV2VO对象", description = "流程业务数据")
public class FormDataV2VO {

	@ApiModelProperty(value = "表单ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long formId;

	@ApiModelProperty(value = "表单字段")
	private String formField;

	@ApiModelProperty(value = "字段类型")
	private String fieldType;

	@ApiModelProperty(value = "数据名称")
	private String dataName;

	@ApiModelProperty(value = "数据值")
	private String dataValue;

	/**
	 * The business key is a String here, while formId is a Long written to JSON as a string.
	 */
	@ApiModelProperty(value = "业务主键")
	private String id;

	@ApiModelProperty(value = "子表单数据列表")
	private List<FormDataChildV2VO> childDataList;

}
