package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 服务收藏（用户为创建人）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("service_collect")
@ApiModel(value = "服务收藏", description = "服务收藏")
public class ServiceCollect extends BaseEntity {

	/**
	 * 服务id
	 */
	@TableField("service_id")
	@ApiModelProperty(value = "服务id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long serviceId;
}
