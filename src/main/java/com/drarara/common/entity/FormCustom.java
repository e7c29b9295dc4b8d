/*
 * Maps one COMMON_FORM_CUSTOM row (form name, category, description and remark) to the columns
 * named in @TableField. Through TenantBasicEntity it also gets the inherited tenant and base
 * fields, and callSuper = true makes equals and hashCode compare those too.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 表单配置表
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FORM_CUSTOM")
@ApiModel(value = "FormCustom对象", description = "表单配置表")
public class FormCustom extends TenantBasicEntity {

	/**
	 * Held at 1L so serialized copies still read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表单名称
	 */
		@ApiModelProperty(value = "表单名称")
		@TableField("FORM_NAME")
		private String formName;
	/**
	 * 表单类别
	 */
		@ApiModelProperty(value = "表单类别")
		@TableField("FORM_CATEGORY")
		private String formCategory;
	/**
	 * 表单描述
	 */
		@ApiModelProperty(value = "表单描述")
		@TableField("FORM_DESCRIBE")
		private String formDescribe;
	/**
	 * 备注
	 */
		@ApiModelProperty(value = "备注")
		@TableField("FORM_REMARK")
		private String formRemark;

}
