/*
 * Maps DRARARA_HELP_CENTER_VIDEO rows, linking a video URL, summary and integer status to a
 * help-center ID. The class has no tenant columns, since it extends BasicEntity.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * HelpCenterVideo对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("DRARARA_HELP_CENTER_VIDEO")
@ApiModel(value = "HelpCenterVideo对象", description = "HelpCenterVideo对象")
public class HelpCenterVideo extends BasicEntity {

	/**
	 * The help-center ID is a BigDecimal with no string serializer, so Jackson writes it as a JSON
	 * number, unlike the string-serialized Long IDs.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 帮助中心ID
	 */
	@ApiModelProperty(value = "帮助中心ID")
	@TableField("HELP_CENTER_ID")
	private BigDecimal helpCenterId;
	/**
	 * 视频url
	 */
	@ApiModelProperty(value = "视频url")
	@TableField("VIDEO_URL")
	private String videoUrl;
	/**
	 * 视频简介
	 */
	@ApiModelProperty(value = "视频简介")
	@TableField("SUMMARY")
	private String summary;
	/**
	 * 状态
	 */
	@ApiModelProperty(value = "状态")
	@TableField("STATUS")
	private Integer status;

}
