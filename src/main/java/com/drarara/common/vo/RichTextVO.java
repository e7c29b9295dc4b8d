/*
 * Extends the RichText entity with a quick-search keyword; Lombok generates the accessors, and
 * equals and hashCode also compare the inherited RichText fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.RichText;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "RichTextVO对象", description = "通用富文本管理")
public class RichTextVO extends RichText {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;


}
