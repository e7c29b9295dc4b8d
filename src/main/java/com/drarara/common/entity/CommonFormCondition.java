/*
 * Maps one row of COMMON_FORM_CONDITION, a single field condition of a form, through MyBatis-Plus.
 * formId has no TableField, so its column name comes from the framework's default naming. Only
 * fieldType and fieldProp carry NotBlank, and that check runs only when bean validation is
 * triggered on the object, for example through Valid. fieldLabel, fieldBind and sortNum may stay
 * null. Equality and hashing include the inherited TenantBasicEntity fields, so two conditions
 * with the same field values but different inherited values are not equal.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 公共采集条件信息 实体类
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FORM_CONDITION")
@ApiModel(value = "FormCondition对象", description = "迎新采集类数据")
public class CommonFormCondition extends TenantBasicEntity {

	/**
	 * Kept constant so serialized conditions stay compatible; changing it breaks deserialization
	 * of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表单ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "表单ID")
	private Long formId;

	/**
	 * 字段类型
	 */
	@NotBlank(message = "字段类型不可为空")
	@ApiModelProperty(value = "字段类型")
	@TableField("FIELD_TYPE")
	private String fieldType;

	/**
	 * 字段名称
	 */
	@ApiModelProperty(value = "字段名称")
	@TableField("FIELD_LABEL")
	private String fieldLabel;

	/**
	 * 字段属性
	 */
	@NotBlank(message = "字段属性不可为空")
	@ApiModelProperty(value = "字段属性")
	@TableField("FIELD_PROP")
	private String fieldProp;

	/**
	 * 字段属性
	 */
	@ApiModelProperty(value = "字段属性")
	@TableField("FIELD_BIND")
	private String fieldBind;

	/**
	 * 条件排序
	 */
	@ApiModelProperty(value = "条件排序")
	@TableField("SORT_NUM")
	private Integer sortNum;

}
