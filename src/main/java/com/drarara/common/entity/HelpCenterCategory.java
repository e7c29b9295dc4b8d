/*
 * Maps a help-center category row in DRARARA_HELP_CENTER_CATEGORY through MyBatis-Plus, on top of
 * the BasicEntity fields. Lombok generates the accessors and an equals/hashCode that includes the
 * base class. The parentId field links categories into a tree, and sortNum holds a sort value.
 * parentId is written to JSON as a string, so JavaScript clients keep every digit of a 64-bit id.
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
 * HelpCenterCategory对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("DRARARA_HELP_CENTER_CATEGORY")
@ApiModel(value = "HelpCenterCategory对象", description = "帮助中心类别表")
public class HelpCenterCategory extends BasicEntity {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 上级类别ID，顶级为0
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "上级类别ID")
	@TableField("PARENT_ID")
	private Long parentId;
	/**
	 * 类别名称
	 */
	@ApiModelProperty(value = "类别名称")
	@TableField("CATEGORY_NAME")
	private String categoryName;
	/**
	 * 排序
	 */
	@ApiModelProperty(value = "排序")
	@TableField("SORT_NUM")
	private Integer sortNum;

}
