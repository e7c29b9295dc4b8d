/*
 * Maps one row of COMMON_SERVICE_CONFIG_VERSION, which records a version of a collection service,
 * through MyBatis-Plus on BasicEntity. serviceId and serviceVersion are plain strings, so matching
 * a version to its service is a string comparison, and versions have no numeric ordering here.
 * isOpen is a string flag, and tenantId is a field of this class. Equality includes the inherited
 * fields.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 公共采集服务版本管理 实体类
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_SERVICE_CONFIG_VERSION")
@ApiModel(value = "CommonServiceConfigVersion对象", description = "公共采集服务版本管理")
public class CommonServiceConfigVersion extends BasicEntity {

	/**
	 * Kept at 1 so serialized version records stay readable; altering it breaks deserialization of
	 * existing serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 服务版本
	 */
	@ApiModelProperty(value = "服务版本")
	@TableField("SERVICE_VERSION")
	private String serviceVersion;

	/**
	 * 服务id
	 */
	@ApiModelProperty(value = "服务id")
	@TableField("SERVICE_ID")
	private String serviceId;

	/**
	 * 是否公开版本
	 */
	@ApiModelProperty(value = "是否公开版本")
	@TableField("IS_OPEN")
	private String isOpen;

	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

	/**
	 * 服务类型
	 */
	@ApiModelProperty(value = "服务类型")
	@TableField("SERVICE_TYPE")
	private String serviceType;

}
