package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 通用富文本管理
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_RICH_TEXT")
@ApiModel(value = "RichText对象", description = "通用富文本管理")
public class RichText extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 文本类别
	 */
		@ApiModelProperty(value = "文本类别")
		@TableField("TEXT_CODE")
		private String textCode;
	/**
	 * 文本内容
	 */
		@ApiModelProperty(value = "文本内容")
		@TableField("TEXT_CONTENT")
		private String textContent;
	/**
	 * 备注信息
	 */
		@ApiModelProperty(value = "备注信息")
		@TableField("TEXT_REMARK")
		private String textRemark;

}
