/*
 * MyBatis-Plus entity for the COMMON_FLOW_REAPPLY table, pairing a tenant id with a business
 * record id; FlowReapplyMapper reads and writes it.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * With callSuper = true, equals and hashCode also compare the fields inherited from BasicEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FLOW_REAPPLY")
@ApiModel(value = "FlowReapply对象", description = "流程业务可重复申请记录")
public class FlowReapply extends BasicEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Maps to column TENANT_ID.
	 */
	@ApiModelProperty(value = "租户id")
	@TableField("TENANT_ID")
	private String tenantId;

	/**
	 * Boxed Long, so a row without a business id reads back as null rather than zero.
	 */
	@ApiModelProperty(value = "业务id")
	@TableField("APPLY_TABLE_ID")
	private Long applyTableId;
}
