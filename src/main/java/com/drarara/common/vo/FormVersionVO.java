/*
 * View of FormVersion with no extra fields. Lombok equals and hashCode compare the inherited
 * entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FormVersion;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义表单版本视图对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FormVersionVO对象", description = "自定义表单版本")
public class FormVersionVO extends FormVersion {
	private static final long serialVersionUID = 1L;

}
