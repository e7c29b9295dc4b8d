/*
 * Extends the form template entity with one extra query keyword field for the API layer; Lombok
 * generates accessors, and equality also compares all inherited entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FormTemplate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共自定义表单模板表视图对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FormTemplateVO对象", description = "公共自定义表单模板表")
public class FormTemplateVO extends FormTemplate {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;
}
