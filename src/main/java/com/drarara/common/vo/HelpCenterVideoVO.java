/*
 * Extends the help-center video entity with a quick-search keyword field for API views; Lombok
 * equals and hashCode also include the parent's fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.HelpCenterVideo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 帮助中心视频表 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "HelpCenterVideoVO对象", description = "HelpCenterVideoVO对象")
public class HelpCenterVideoVO extends HelpCenterVideo {
	/**
	 * An explicit UID stops Java from computing one from the class layout.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

}
