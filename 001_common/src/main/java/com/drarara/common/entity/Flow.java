package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * Flow实体类
 *
 */
@Data
@TableName("COMMON_FLOW")
@ApiModel(value = "Flow对象", description = "Flow对象")
@EqualsAndHashCode(callSuper = true)
public class Flow extends BasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("流程名称")
	@TableField("FLOW_NAME")
	private String flowName;

	@ApiModelProperty("业务类别")
	@TableField("FLOW_CATETORY")
	private String flowCatetory;

	/**
	 * The same STEP_VER column also appears on FlowStep and FlowApply, so this holds the flow's
	 * current step version as an Integer.
	 */
	@ApiModelProperty("当前步骤版本")
	@TableField("STEP_VER")
	private Integer stepVer;

	@ApiModelProperty("是否启用")
	@TableField("IS_ENABLE")
	private String isEnable;

	@ApiModelProperty("租户ID")
	@TableField("TENANT_ID")
	private String tenantId;
}
