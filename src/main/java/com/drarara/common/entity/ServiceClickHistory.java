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
 * 服务点击历史（用户为创建人）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("service_click_history")
@ApiModel(value = "服务点击历史", description = "服务点击历史")
public class ServiceClickHistory extends BaseEntity {

	/**
	 * 服务id
	 */
	@TableField("service_id")
	@ApiModelProperty(value = "服务id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long serviceId;
}
