/*
 * Extends the FormData custom-form-data entity with a quick-search keyword; Lombok generates the
 * accessors, and equality also covers the inherited fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FormData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FormDataVO对象", description = "自定义表单数据")
public class FormDataVO extends FormData {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;


}
