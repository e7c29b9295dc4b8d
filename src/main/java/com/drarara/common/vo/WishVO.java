/*
 * View of Wish with no extra fields. The paged wish query uses it both as the filter and as the
 * row type.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.Wish;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 祝福语 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WishVO对象", description = "祝福语")
public class WishVO extends Wish {
	private static final long serialVersionUID = 1L;

}
