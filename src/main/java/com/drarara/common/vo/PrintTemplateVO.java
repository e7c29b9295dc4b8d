/*
 * View of PrintTemplate with no extra fields. Lombok equals and hashCode compare the inherited
 * entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.PrintTemplate;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通用打印模板视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "PrintTemplateVO对象", description = "通用打印模板")
public class PrintTemplateVO extends PrintTemplate {
	private static final long serialVersionUID = 1L;

}
