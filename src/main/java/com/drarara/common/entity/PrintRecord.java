/*
 * Maps a COMMON_PRINT_RECORD row. It extends TenantBasicEntity, so each record carries the tenant
 * and base columns from the parent. The only field it adds is printTime, which is bound from forms
 * and written to JSON with the same second-precision pattern.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 打印记录表实体类
 *
 */
@ApiModel(value = "PrintRecord对象", description = "公共打印日志")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_PRINT_RECORD")
public class PrintRecord extends TenantBasicEntity {

	/**
	 * Fixed serialization version for the inherited Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 打印时间
	 */
	@ApiModelProperty(value = "打印时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("PRINT_TIME")
	private Date printTime;

}
