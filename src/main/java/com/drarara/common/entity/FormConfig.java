/*
 * Maps a row of the common_form_config table that configures one field of a public-service form:
 * its name, code, remark, form category, sort order and four flags held as strings. Tenant and
 * shared columns come from TenantBasicEntity, and Lombok generates accessors, with equals and
 * hashCode also covering the superclass fields.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 公共服务表单配置表 实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("common_form_config")
@ApiModel(value = "FormConfig对象", description = "公共服务表单配置表")
public class FormConfig extends TenantBasicEntity {

	/**
	 * Fixed serial version for the Serializable entity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 字段名称
	 */
	@ApiModelProperty(value = "字段名称")
	 private String fieldName;

	/**
	 * 字段编码
	 */
	@ApiModelProperty(value = "字段编码")
	 private String fieldCode;

	/**
	 * 字段说明
	 */
	@ApiModelProperty(value = "字段说明")
	 private String fieldRemark;

	/**
	 * 表单类别
	 */
	@ApiModelProperty(value = "表单类别")
	 private String formType;

	/**
	 * 是否启用
	 */
	@ApiModelProperty(value = "是否启用")
	 private String isEnable;

	/**
	 * 是否显示
	 */
	@ApiModelProperty(value = "是否显示")
	 private String isShow;

	/**
	 * 是否只读
	 */
	@ApiModelProperty(value = "是否只读")
	 private String isReadonly;

	/**
	 * 是否必填
	 */
	@ApiModelProperty(value = "是否必填")
	 private String isNull;

	/**
	 * 排序序号
	 */
	@ApiModelProperty(value = "排序序号")
	 private Integer sortNum;


}
