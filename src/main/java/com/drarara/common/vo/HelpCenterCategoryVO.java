/*
 * Adds view-only fields to the help-center category entity, a quick-search keyword and the parent
 * category name, with Lombok accessors and equality that also compares inherited fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.HelpCenterCategory;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 帮助中心类别表 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "HelpCenterCategoryVO对象", description = "HelpCenterCategoryVO对象")
public class HelpCenterCategoryVO extends HelpCenterCategory {
	/**
	 * A fixed UID keeps Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	/**
	 * 父级类别名称
	 */
	@ApiModelProperty(value = "上级类别名称")
	private String parentHelpcenterCategoryName;

}
