/*
 * Carries one collected form record plus a list of field-value records of the same type, bound
 * together from a single request.
 */
package com.drarara.common.dto;

import com.drarara.common.entity.CommonServiceFormData;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 公共采集类数据 数据传输对象实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CommonServiceFormDataDTO extends CommonServiceFormData {
	private static final long serialVersionUID = 1L;

	/**
	 * 表单字段数据列表
	 */
	@ApiModelProperty(value = "表单字段数据列表")
	private List<CommonServiceFormData> formDataList;

}
