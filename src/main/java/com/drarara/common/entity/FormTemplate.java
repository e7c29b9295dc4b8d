/*
 * Maps a named form template and its content to a row of COMMON_FORM_TEMPLATE. The id and tenant
 * columns come from TenantBasicEntity, and Lombok's equality includes those inherited fields.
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
 * 公共自定义表单模板表 实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FORM_TEMPLATE")
@ApiModel(value = "FormTemplate对象", description = "公共自定义表单模板表")
public class FormTemplate extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 模板名称
	 */
	@ApiModelProperty(value = "模板名称")
	@TableField("TEMPLATE_NAME")
	private String templateName;
	/**
	 * 模板内容
	 */
	@ApiModelProperty(value = "模板内容")
	@TableField("TEMPLATE_CONTENT")
	private String templateContent;

}
