/*
 * Maps a row of COMMON_FLOW_APPLY through MyBatis-Plus, binding each field to an upper-case column
 * with @TableField and inheriting the common columns from BasicEntity. Lombok generates accessors,
 * and equals/hashCode also compare the superclass fields.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * FlowApply实体类
 *
 */
@Data
@TableName("COMMON_FLOW_APPLY")
@ApiModel(value = "FlowApply对象", description = "FlowApply对象")
@EqualsAndHashCode(callSuper = true)
public class FlowApply extends BasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The Long and BigDecimal ids are written by Jackson as JSON strings through
	 * ToStringSerializer, so JavaScript clients, whose numbers lose precision above 2^53, still
	 * get every digit.
	 */
	@ApiModelProperty("流程主键")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("FLOW_ID")
	private Long flowId;

	@ApiModelProperty("申请表内容主键（自定义表单）")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("APPLY_CONTENT_ID")
	private BigDecimal applyContentId;

	@ApiModelProperty("租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

	@ApiModelProperty("版本号")
	@TableField("STEP_VER")
	private Integer stepVer;

	@ApiModelProperty("业务表申请数据ID")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("APPLY_TABLE_ID")
	private Long applyTableId;

	/**
	 * approvalStatus is a free string, and this class enforces no set of allowed values.
	 */
	@ApiModelProperty("审批状态")
	@TableField("APPROVAL_STATUS")
	private String approvalStatus;
	
	@ApiModelProperty("当前审批进度")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableField("STEP_ID")
	private Long stepId;
}
