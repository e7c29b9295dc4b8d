/*
 * Extends the stored service configuration with two request-side fields, a quick-search keyword
 * and a content-inclusion flag; Lombok equality also compares the inherited fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.CommonServiceConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 表单配置主表视图对象
 *
 */
@Data
@ApiModel(value = "ServiceConfigVO对象", description = "迎新服务管理")
@EqualsAndHashCode(callSuper = true)
public class CommonServiceConfigVO extends CommonServiceConfig {
	private static final long serialVersionUID = 1L;


	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	/**
	 * Held as a String rather than a boolean, so no set of allowed values is enforced here.
	 */
	@ApiModelProperty("是否包含服务内容")
	private String hasContent;
}
