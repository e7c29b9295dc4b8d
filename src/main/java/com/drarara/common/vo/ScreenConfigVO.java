/*
 * Extends the screen-config entity with a quick-search keyword for API views; Lombok equality also
 * includes the inherited entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.ScreenConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 屏幕配置 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ScreenConfigVO对象", description = "ScreenConfigVO对象")
public class ScreenConfigVO extends ScreenConfig {
	/**
	 * A fixed UID stops Java from deriving one from the field layout.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

}
