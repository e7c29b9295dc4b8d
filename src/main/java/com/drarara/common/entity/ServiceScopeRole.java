/*
 * Maps a SERVICE_SCOPE_ROLE link row that pairs one scopeId with one roleId. It has no base class,
 * so it carries no audit or tenant columns. All three ids are written to JSON as strings to keep
 * 64-bit precision in JavaScript.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务功能与角色关系表
 * @TableName SERVICE_SCOPE_ROLE
 */
@Data
@TableName(value = "SERVICE_SCOPE_ROLE")
@ApiModel(value = "ServiceScopeRole对象", description = "服务功能与角色关系表")
public class ServiceScopeRole implements Serializable {
	/**
	 * Fixed serialization version for the Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No IdType is given, so the id strategy falls back to MyBatis-Plus's global configuration.
	 */
	@TableId(value = "ID")
	@ApiModelProperty(value = "主键")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;

	/**
	 * 功能（服务本身授权时为服务id）
	 */
	@TableField(value = "SCOPE_ID")
	@ApiModelProperty(value = "所属功能")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long scopeId;

	/**
	 * One role per row; granting a scope to several roles takes one row per role.
	 */
	@TableField(value = "ROLE_ID")
	@ApiModelProperty(value = "角色")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long roleId;
}
