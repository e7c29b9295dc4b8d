package com.drarara.common.vo;

import com.drarara.common.entity.FlowAudit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors plus equals and hashCode that include the inherited FlowAudit fields,
 * so two views differ if any entity field differs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowAuditVO对象", description = "FlowAuditVO对象")
public class FlowAuditVO extends FlowAudit {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;
	@ApiModelProperty(value = "审批人姓名")
	private String realName;
	@ApiModelProperty(value = "审批步骤名称")
	private String stepName;
	@ApiModelProperty(value = "流程名称")
	private String flowName;
	@ApiModelProperty(value = "开始时间")
	private String startTime;
	@ApiModelProperty(value = "结束时间")
	private String endTime;

	@ApiModelProperty(value = "流程类型")
	private String flowCatetory;

	@ApiModelProperty(value = "角色主键")
	private String roleId;

	@ApiModelProperty(value = "姓名")
	private String studentName ;

	@ApiModelProperty(value = "学号")
	private String studentNo ;

	@ApiModelProperty(value = "学院")
	private String deptName ;

	@ApiModelProperty(value = "专业")
	private String majorName ;

	@ApiModelProperty(value = "班级")
	private String className ;

	@ApiModelProperty(value = "学生类别")
	private String studentTypeName ;

	@ApiModelProperty(value = "住宿信息")
	private String bedInfo ;

	@ApiModelProperty(value = "性别")
	private String sexValue ;

	/**
	 * Holds several applyId values in one string rather than a list.
	 */
	@ApiModelProperty(value = "审批主键合集applyId")
	private String ids ;


}
