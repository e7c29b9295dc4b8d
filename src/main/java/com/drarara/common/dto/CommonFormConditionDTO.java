/*
 * Carries one form's ID together with a list of condition entities, for moving a batch of
 * conditions as a single payload. Jackson writes formId as a string so long IDs keep full
 * precision in JavaScript clients, and a null formId goes to NumNullJsonSerializer instead.
 */
package com.drarara.common.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.CommonFormCondition;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 公共采集条件信息 数据传输对象实体类
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonFormConditionDTO implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable while it is unchanged; altering it makes
	 * existing serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表单ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "表单ID")
	private Long formId;

	/**
	 * 表单条件列表
	 */
	@ApiModelProperty(value = "表单条件列表")
	private List<CommonFormCondition> conditionList;

}
