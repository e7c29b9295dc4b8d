/*
 * Holds one value of a child form within collected form data, mapped by MyBatis-Plus to upper-case
 * columns and nested in FormDataV2VO's childDataList; Lombok generates accessors, equality and
 * toString.
 */
package com.drarara.common.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * FormDataChildV2对象 迎新采集类子表单数据
 *
 */
@ApiModel(value = "FormDataChildV2对象", description = "迎新采集类子表单数据")
@Data
public class FormDataChildV2VO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both Long keys are written to JSON as strings via ToStringSerializer, so clients that parse
	 * numbers as doubles keep digits past 2^53; null values go through NumNullJsonSerializer
	 * instead.
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long id;

	@ApiModelProperty(value = "数据ID")
	@TableField(value = "DATA_ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long dataId;

	@ApiModelProperty(value = "表单字段")
	@TableField(value = "FORM_FIELD")
	private String formField;

	@ApiModelProperty(value = "字段类型")
	@TableField(value = "FIELD_TYPE")
	private String fieldType;

	@ApiModelProperty(value = "数据名称")
	@TableField(value = "DATA_NAME")
	private String dataName;

	@ApiModelProperty(value = "数据值")
	@TableField(value = "DATA_VALUE")
	private String dataValue;

	/**
	 * The row marker is stored as text in ROW_NUM, not as a number.
	 */
	@ApiModelProperty(value = "行标识")
	@TableField(value = "ROW_NUM")
	private String rowNum;
}
