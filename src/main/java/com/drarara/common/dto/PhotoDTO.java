/*
 * Carries four strings, documented as a table name, a photo column, a condition column and a
 * condition value; Lombok @Data supplies accessors, equals and toString.
 */
package com.drarara.common.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class PhotoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@NotBlank(message = "数据表名称不能为空")
	@ApiModelProperty("表名")
	private String tableName;

	@NotBlank(message = "检索字段不能为空")
	@ApiModelProperty("照片字段名")
	private String photoColumn;

	@NotBlank(message = "条件字段不能为空")
	@ApiModelProperty("条件字段名")
	private String conditionColumn;

	@NotBlank(message = "检索条件不能为空")
	@ApiModelProperty("条件值")
	private String conditionValue;
}
