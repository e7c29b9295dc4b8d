/*
 * Maps a row of COMMON_FLOW_STEP through MyBatis-Plus; its FLOW_ID and STEP_VER columns carry the
 * same names as those in FlowApply, and its ids go out as JSON strings through ToStringSerializer.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * FlowStep实体类
 *
 */
@Data
@TableName("COMMON_FLOW_STEP")
@ApiModel(value = "FlowStep对象", description = "FlowStep对象")
@EqualsAndHashCode(callSuper = true)
public class FlowStep extends BasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("流程表主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("FLOW_ID")
	private Long flowId;

	@ApiModelProperty("审批步骤名称")
	@TableField("STEP_NAME")
	private String stepName;

	@ApiModelProperty("审批角色主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("ROLE_ID")
	private Long roleId;

	/**
	 * sortNum is a nullable Integer, and this class enforces no ordering or uniqueness among the
	 * steps.
	 */
	@ApiModelProperty("审批顺序")
	@TableField("SORT_NUM")
	private Integer sortNum;

	@ApiModelProperty("版本号")
	@TableField("STEP_VER")
	private Integer stepVer;

	@ApiModelProperty("租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

	/**
	 * isEnd is an Integer rather than a Boolean, so it maps a numeric column and may also be null.
	 */
	@ApiModelProperty("是否最后流程")
	@TableField("IS_END")
	private Integer isEnd;
}
