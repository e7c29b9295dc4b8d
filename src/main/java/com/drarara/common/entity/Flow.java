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
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_FLOW")
@ApiModel(value = "Flow对象", description = "Flow对象")
public class Flow extends BasicEntity {
    /**
     * Keep this fixed so serialized Flow objects stay readable across builds. Each field maps to
     * the COMMON_FLOW column named in its TableField annotation. stepVer is an Integer and may be
     * null. isEnable is a string flag, not a boolean.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 流程名称
     */
    @ApiModelProperty(value = "流程名称")
    @TableField("FLOW_NAME")
    private String flowName;
    /**
     * 业务类别
     */
    @ApiModelProperty(value = "业务类别")
    @TableField("FLOW_CATETORY")
    private String flowCatetory;
    /**
     * 当前步骤版本
	 * The same STEP_VER column also appears on FlowStep and FlowApply, so this holds the flow's
	 * current step version as an Integer.
     */
    @ApiModelProperty(value = "当前步骤版本")
    @TableField("STEP_VER")
    private Integer stepVer;
    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    @TableField("IS_ENABLE")
    private String isEnable;
    /**
     * 表单ID
     */
    @ApiModelProperty(value = "表单ID")
    @TableField("FORM_ID")
    private String formId;
    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;


}
