/*
 * Maps rows of COMMON_NOTICE_TRAINING_LEVEL, each linking one training level to a notice through
 * the string noticeId.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.tenant.mp.TenantEntity;

/**
 * Equality covers only the fields declared here, so two rows with the same level, notice and sort
 * compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("COMMON_NOTICE_TRAINING_LEVEL")
public class NoticeLevel extends TenantEntity {
	/**
	 * 通知培养层次表
	 */
	private static final long serialVersionUID = 1L;


	/** 培养层次 **/
	@ApiModelProperty(value = "培养层次")
	private String trainingLevel;

	/** 资讯id **/
	@ApiModelProperty(value = "资讯id")
	private String noticeId;
	/**
	 * Written to JSON as a string, so 3 becomes "3", while null stays null.
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty("排序")
	private Integer sort;
}
