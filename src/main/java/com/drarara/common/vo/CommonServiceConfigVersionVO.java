/*
 * Service version record extended for listing, with a quick-search keyword, the service form's
 * name and the number of people who filled it in.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.CommonServiceConfigVersion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共服务版本表视图对象
 *
 */
@Data
@ApiModel(value = "ServiceConfigVersionVO对象", description = "公共服务版本管理")
@EqualsAndHashCode(callSuper = true)
public class CommonServiceConfigVersionVO extends CommonServiceConfigVersion {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	@ApiModelProperty("采集服务表单名称")
	private String serviceName;

	/**
	 * An Integer rather than an int, so it stays null when no count was set instead of defaulting
	 * to zero.
	 */
	@ApiModelProperty("采集服务表单填写人数")
	private Integer doNum;
}
