/*
 * Maps one COMMON_FORM_VERSION row: a form's configuration string, its Integer version number and
 * an explanation, keyed to the form by formId in the FORM_ID column. formId is written to JSON as
 * a string, which keeps 64-bit ids exact for JavaScript clients. A null formId goes through
 * NumNullJsonSerializer. Equality includes the inherited tenant fields.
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
 * 自定义表单版本
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FORM_VERSION")
@ApiModel(value = "FormVersion对象", description = "自定义表单版本")
public class FormVersion extends TenantBasicEntity {

	/**
	 * Kept at 1L so previously serialized objects stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
		@ApiModelProperty(value = "主键id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@TableField("FORM_ID")
		private Long formId;
	/**
	 * 表单配置
	 */
		@ApiModelProperty(value = "表单配置")
		@TableField("FORM_CONFIG")
		private String formConfig;
	/**
	 * 表单版本
	 */
		@ApiModelProperty(value = "表单版本")
		@TableField("FORM_VERSION")
		private Integer formVersion;
	/**
	 * 版本说明
	 */
		@ApiModelProperty(value = "版本说明")
		@TableField("VERSION_EXPLAIN")
		private String versionExplain;

}
