/*
 * Maps a COMMON_NOTICE_RECEIPT row. It has no framework base class, so it carries only its own
 * four fields and no audit or tenant columns. With IdType.ASSIGN_ID, MyBatis-Plus generates a Long
 * id on insert when id is null. All three ids are written to JSON as strings so JavaScript keeps
 * full precision. readTime uses one second-precision pattern for both form binding and JSON.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 通知公告回执实体类
 * One row per read of a notice: who read it and when.
 */
@Data
@TableName("COMMON_NOTICE_RECEIPT")
public class NoticeReceipt implements Serializable {

	/**
	 * Fixed serialization version for the Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键id **/
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "主键id")
	@TableId(value = "ID", type = IdType.ASSIGN_ID)
	private Long id;

	/** 通知公告id **/
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "通知公告id")
	private Long noticeId;

	/** 阅读人 **/
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "阅读人")
	private Long readUser;

	/** 阅读时间 **/
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "阅读时间")
	private Date readTime;

}
