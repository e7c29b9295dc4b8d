/*
 * Carries a reapply flow record plus a quick-search keyword, and Lombok's equals and hashCode also
 * compare the inherited FlowReapply fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.FlowReapply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * FlowReapplyVO对象 流程业务可重复申请
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowReapplyVO对象", description = "流程业务可重复申请")
public class FlowReapplyVO extends FlowReapply {
	private static final long serialVersionUID = 1L;

	/**
	 * Declared only on this subclass, so it adds to the parent's fields.
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;
}
