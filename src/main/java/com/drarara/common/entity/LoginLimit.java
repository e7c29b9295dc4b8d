/*
 * Maps a common_login_limit row: an enable flag plus a start and end time, with a remark, on top
 * of the BaseEntity fields. No field carries @TableField, so column names come from MyBatis-Plus's
 * default naming.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

import org.springblade.core.mp.base.BaseEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 开放时间控制表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("common_login_limit")
@ApiModel(value = "LoginLimit对象", description = "开放时间控制表")
public class LoginLimit extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a String, so test it against "1" or "0" rather than as a boolean.
	 */
	@ApiModelProperty(value = "是否启用（1启用，0停用）")
	private String isEnable;

	@ApiModelProperty(value = "开放开始时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date startTime;

	/**
	 * Uses the same second-precision format as startTime in both directions.
	 */
	@ApiModelProperty(value = "开放结束时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date endTime;

	/**
	 * Free text with no effect on the time window.
	 */
	@ApiModelProperty(value = "备注")
	private String remark;

}
