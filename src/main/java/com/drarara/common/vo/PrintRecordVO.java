/*
 * View of PrintRecord with no extra fields. Lombok equals and hashCode compare the inherited
 * entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.PrintRecord;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 打印记录表视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "PrintRecordVO对象", description = "公共打印日志")
public class PrintRecordVO extends PrintRecord {
	private static final long serialVersionUID = 1L;

}
