/*
 * Maps a help-center document row in DRARARA_HELP_CENTER_INFO, on top of the BasicEntity fields.
 * Each document holds a categoryId and a menuId reference along with a title, a content body and a
 * sort value. Both id fields are serialized to JSON as strings, so JavaScript clients do not round
 * 64-bit ids. Explicit @TableField names bind each field to its upper-case column whatever the
 * field is called.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * HelpCenterInfo对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("DRARARA_HELP_CENTER_INFO")
@ApiModel(value = "HelpCenterInfo对象", description = "帮助中心文档信息")
public class HelpCenterInfo extends BasicEntity {

	/**
	 * Fixed serialization version, kept stable so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 所属类别ID
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "所属类别ID")
	@TableField("CATEGORY_ID")
	private Long categoryId;
	/**
	 * 所属菜单ID
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "所属菜单ID")
	@TableField("MENU_ID")
	private Long menuId;
	/**
	 * 标题
	 */
	@ApiModelProperty(value = "标题")
	@TableField("TITLE")
	private String title;
	/**
	 * 内容
	 */
	@ApiModelProperty(value = "内容")
	@TableField("CONTENT")
	private String content;
	/**
	 * 排序
	 */
	@ApiModelProperty(value = "排序")
	@TableField("SORT_NUM")
	private Integer sortNum;

}
