/*
 * MyBatis-Plus entity for the label table, holding a name, a category id, a sort number and a
 * system code, with base fields inherited from BaseEntity.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * The javax.validation rules apply only when validation is triggered: labelName must be non-null
 * and at most 20 characters, and tagId must be non-null; serviceNum is marked exist = false, so it
 * is never read from or written to the table and is null unless set in code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("label")
@ApiModel(value = "标签", description = "标签")
public class Label extends BaseEntity {
	/**
	 * 标签名称
	 */
	@NotNull(message = "标签名称不能为空")
	@Size(max = 20, message = "标签名称长度不能超过20个字符")
	@TableField("label_name")
	@ApiModelProperty(value = "标签名称")
	private String labelName;

	/**
	 * 标签分类id
	 */
	@NotNull(message = "标签分类id不能为空")
	@TableField("tag_id")
	@ApiModelProperty(value = "标签分类id")
	private Long tagId;

	/**
	 * 排序号
	 */
	@TableField("sort")
	@ApiModelProperty(value = "排序号")
	private Integer sort;

	/**
	 * 所属系统
	 */
	@TableField("apply_system")
	@ApiModelProperty(value = "所属系统")
	private String applySystem;

	/**
	 *服务数量
	 */
	@TableField(exist = false)
	private Long serviceNum;

}
