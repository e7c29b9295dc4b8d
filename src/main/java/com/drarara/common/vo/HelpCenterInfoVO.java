/*
 * Extends the help-center document entity with a quick-search keyword for the view layer; Lombok
 * equality also checks the inherited entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.HelpCenterInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 帮助中心文档信息 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "HelpCenterInfoVO对象", description = "HelpCenterInfoVO对象")
public class HelpCenterInfoVO extends HelpCenterInfo {
	/**
	 * A fixed value means added fields do not change the serialization UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

}
