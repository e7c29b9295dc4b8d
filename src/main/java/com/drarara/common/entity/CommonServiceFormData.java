/*
 * Maps one row of the COMMON_SERVICE_FORM_DATA table through MyBatis-Plus. Each row ties a student
 * ID and a form ID to a single field's name, type, display name and value, all kept as text.
 * Tenant and base columns come from TenantBasicEntity, and Lombok's generated equals and hashCode
 * take those inherited fields into account. Both IDs go out to JSON as strings, because JavaScript
 * clients lose precision on longs above 2^53; null IDs are written by NumNullJsonSerializer
 * instead.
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

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * CommonServiceFormData对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_SERVICE_FORM_DATA")
@ApiModel(value = "CommonServiceFormData对象", description = "公共采集类数据")
public class CommonServiceFormData extends TenantBasicEntity {

	/**
	 * A fixed version keeps the serialized form of cached or sessioned instances readable as long
	 * as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 学生ID
	 */
	@ApiModelProperty(value = "学生ID")
	@TableField("STUDENT_ID")
	@JsonSerialize(using= ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long studentId;
	/**
	 * 表单ID
	 */
	@ApiModelProperty(value = "表单ID")
	@TableField("FORM_ID")
	@JsonSerialize(using= ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long formId;
	/**
	 * 表单字段
	 */
	@ApiModelProperty(value = "表单字段")
	@TableField("FORM_FIELD")
	private String formField;
	/**
	 * 字段类型
	 */
	@ApiModelProperty(value = "字段类型")
	@TableField("FIELD_TYPE")
	private String fieldType;
	/**
	 * 数据名称
	 */
	@ApiModelProperty(value = "数据名称")
	@TableField("DATA_NAME")
	private String dataName;
	/**
	 * 数据值
	 */
	@ApiModelProperty(value = "数据值")
	@TableField("DATA_VALUE")
	private String dataValue;

}
