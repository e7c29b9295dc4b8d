/*
 * Maps one COMMON_FORM_DATA row: a form's data kept as a single string, tied to a form and a
 * version through Long ids. Those ids go to JSON as strings, so JavaScript clients keep all 64
 * bits. For example, 9007199254740993 would round to 9007199254740992 as a JS number. Null ids are
 * written by NumNullJsonSerializer instead.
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
 * 自定义表单数据
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FORM_DATA")
@ApiModel(value = "FormData对象", description = "自定义表单数据")
public class FormData extends TenantBasicEntity {

	/**
	 * Fixed at 1L; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表单ID
	 */
		@ApiModelProperty(value = "表单ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@TableField("FORM_ID")
		private Long formId;
	/**
	 * 版本ID
	 */
		@ApiModelProperty(value = "版本ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@TableField("VERSION_ID")
		private Long versionId;
	/**
	 * 表单数据
	 */
		@ApiModelProperty(value = "表单数据")
		@TableField("FORM_DATA")
		private String formData;

}
