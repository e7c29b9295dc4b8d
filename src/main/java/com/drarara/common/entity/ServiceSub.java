/*
 * Maps a NEWSTUDENT_SERVICE_SUB row, on top of the BasicEntity fields. Each row ties a service to
 * a batch and gives that pairing a start time and an end time. Both id fields are written to JSON
 * as strings.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * ServiceSub 实体类
 * 服务子项（批次与时间）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("NEWSTUDENT_SERVICE_SUB")
@ApiModel(value = "ServiceSub对象", description = "服务子项")
public class ServiceSub extends BasicEntity {
	/**
	 * Fixed serialization version for the inherited Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Sent as a JSON string so that the full 64-bit id survives in JavaScript.
	 */
	@ApiModelProperty("所属服务")
	@TableField("SERVICE_ID")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long serviceId;

	/**
	 * Serialized as a string for the same precision reason as serviceId.
	 */
	@ApiModelProperty("适用批次")
	@TableField("BATCH_ID")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long batchId;

	/**
	 * The same second-precision pattern applies to form binding and to JSON output.
	 */
	@ApiModelProperty("开始时间")
	@TableField("START_TIME")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date startTime;

	/**
	 * Uses the same format as startTime, so the two times can be compared as sent.
	 */
	@ApiModelProperty("结束时间")
	@TableField("END_TIME")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date endTime;
}
