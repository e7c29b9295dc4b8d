/*
 * Maps the COMMON_NOTICE_VIEW table, linking a notice ID and a viewer ID with a visit count;
 * tenant columns come from TenantBasicEntity. ToStringSerializer writes both Long IDs as JSON
 * strings.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * <p>
 * 通知查看情况
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_NOTICE_VIEW")
public class NoticeView extends TenantBasicEntity {

	/**
	 * Fixed version ID for Java serialization of this entity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 通知ID
	 */
	@ApiModelProperty(value = "通知ID")
	@TableField("NOTICE_ID")
	@JsonSerialize(using=ToStringSerializer.class)
	private Long noticeId;
	/**
	 * 查看人ID
	 */
	@ApiModelProperty(value = "查看人ID")
	@TableField("PERSON_ID")
	@JsonSerialize(using=ToStringSerializer.class)
	private Long personId;

	/**
	 * Stored in VIEW_NUM. Unlike the IDs, it keeps its numeric JSON form, and it stays null until
	 * set.
	 */
	@ApiModelProperty(value = "访问次数")
	@TableField("VIEW_NUM")
	private Integer viewNum;

}
