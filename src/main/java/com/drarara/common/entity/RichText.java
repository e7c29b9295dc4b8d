package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 富文本组件实体类
 * 通用富文本管理
 *
 */
@ApiModel(value = "RichText对象", description = "通用富文本管理")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_RICH_TEXT")
public class RichText extends TenantBasicEntity {
	
	/**
	 * 公共富文本表
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * 文本类别
	 * Category code for this text; each maps to an explicit upper case column, so renaming a field
	 * does not change the column it binds to.
	 */
	@ApiModelProperty(value = "文本类别")
	@TableField("TEXT_CODE")
	private String textCode;
	
	/**
	 * 文本内容
	 * Text body, a rich text fragment from the editor; nothing here limits its length or checks
	 * the markup.
	 */
	@ApiModelProperty(value = "文本内容")
	@TableField("TEXT_CONTENT")
	private String textContent;


	/**
	 * 备注信息
	 * Free remark with no effect on lookup.
	 */
	@ApiModelProperty(value = "备注信息")
	@TableField("TEXT_REMARK")
	private String textRemark;
	
	/**
	 * Display name; only textCode identifies the category here.
	 */
	@ApiModelProperty(value = "名称")
	@TableField("TEXT_NAME")
	private String textName;

	
}
