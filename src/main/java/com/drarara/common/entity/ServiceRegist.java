/*
 * Adds no fields and no @TableName to BaseEntity, so it carries only the base class's data.
 */
package com.drarara.common.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 服务登记 实体类（仅作为 AgentClientMapper 的参数与结果类型）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ServiceRegist extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
