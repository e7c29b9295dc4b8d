/*
 * Maps a tenant-scoped print template row in COMMON_PRINT_TEMPLATE. The row is identified by
 * templateCode and holds the content and a type as plain strings. Explicit @TableField names tie
 * each field to its upper-case column.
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
 * 通用打印模板实体类
 *
 */
@ApiModel(value = "PrintTemplate对象", description = "通用打印模板")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_PRINT_TEMPLATE")
public class PrintTemplate extends TenantBasicEntity {

	/**
	 * Fixed serialization version, kept stable so that serialized templates stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模板编号
	 * Looked up with getOne, so one code names one template.
	 */
	@ApiModelProperty(value = "模板编号")
	@TableField("TEMPLATE_CODE")
	private String templateCode;

	/**
	 * 模板内容
	 */
	@ApiModelProperty(value = "模板内容")
	@TableField("TEMPLATE_CONTENT")
	private String templateContent;

	/**
	 * 模板类型
	 */
	@ApiModelProperty(value = "模板类型")
	@TableField("TEMPLATE_TYPE")
	private String templateType;

}
