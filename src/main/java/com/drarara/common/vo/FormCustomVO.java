/*
 * Extends the FormCustom form-configuration entity with a quick-search keyword, a form
 * configuration string, a form version number and a note explaining that version.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FormCustom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FormCustomVO对象", description = "表单配置表")
public class FormCustomVO extends FormCustom {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;
	@ApiModelProperty(value = "表单配置")
	private String formConfig;

	/**
	 * A boxed Integer, so the version can be null when it is not set.
	 */
	@ApiModelProperty(value = "表单版本")
	private Integer formVersion;

	@ApiModelProperty(value = "版本说明")
	private String versionExplain;


}
