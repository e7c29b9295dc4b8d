/*
 * Holds a photo as raw bytes on BaseEntity; with no @TableName, table mapping rests on
 * MyBatis-Plus defaults.
 */
package com.drarara.common.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springblade.core.mp.base.BaseEntity;

/**
 * 系统Id图片 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "Photo对象", description = "系统Id图片")
public class Photo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Jackson writes a byte array as a Base64 string in JSON.
	 */
	@ApiModelProperty(value = "照片")
	private byte[] photo;

}
