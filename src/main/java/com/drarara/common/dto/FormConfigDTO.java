/*
 * Adds no fields to FormConfig; its equality includes the inherited fields.
 */
package com.drarara.common.dto;

import com.drarara.common.entity.FormConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共服务表单配置表数据传输对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FormConfigDTO extends FormConfig {
	private static final long serialVersionUID = 1L;

}
