/*
 * MyBatis-Plus entity for rows of the "tag" table, where code and name are required and limited to
 * 20 characters by bean validation, and sort is hidden from the API docs. labelList and labelNum
 * are marked as not being columns, so they are never read or written by the mapper and stay null
 * unless a caller fills them. The negative Long IDs pair with the two string codes as fixed
 * values.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 标签类别
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("tag")
@ApiModel(value = "标签类别", description = "标签类别")
public class Tag extends BaseEntity {

	/**
	 * Keeping this at 1 lets serialized instances still load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 服务类型主键值
	 */
	public static final Long SERVICE_TYPE_ID = -1000L;
	/**
	 * 维护单位主键值
	 */
	public static final Long MAINTAIN_DEPT_ID = -999L;
	/**
	 * 服务类型值
	 */
	public static final String SERVICE_TYPE = "service_type";
	/**
	 * 维护单位值
	 */
	public static final String MAINTAIN_DEPT = "maintain_dept";

	/**
	 * 标签类别编码
	 */
	@NotNull(message = "标签类别编码不能为空")
	@Size(max = 20, message = "标签类别编码长度不能超过20个字符")
	@ApiModelProperty(value = "标签类别编码")
	@TableField("tag_code")
	private String tagCode;
	/**
	 * 标签类别名称
	 */
	@NotNull(message = "标签类别名称不能为空")
	@Size(max = 20, message = "标签类别名称长度不能超过20个字符")
	@ApiModelProperty(value = "标签类别名称")
	@TableField("tag_name")
	private String tagName;
	/**
	 * 标签排序
	 */
	@ApiModelProperty(hidden = true)
	@TableField("sort")
	private Integer sort;
	/**
	 * 标签明细
	 */
	@TableField(exist = false)
	private List<Label> labelList;
	/**
	 * 已添加标签个数
	 */
	@TableField(exist = false)
	private Integer labelNum;
}
