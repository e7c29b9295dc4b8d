/*
 * View of FormConfig with no extra fields. Lombok equals and hashCode compare the inherited entity
 * fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FormConfig;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共服务表单配置表视图对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FormConfigVO对象", description = "公共服务表单配置表")
public class FormConfigVO extends FormConfig {
	private static final long serialVersionUID = 1L;

}
