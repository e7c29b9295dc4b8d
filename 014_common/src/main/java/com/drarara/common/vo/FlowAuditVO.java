package com.drarara.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.FlowAudit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowAuditVO对象", description = "FlowAuditVO对象")
public class FlowAuditVO extends FlowAudit {
	/**
	 * Paired with Serializable from the parent type; keep it fixed unless the serialized form is
	 * meant to change.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	@ApiModelProperty("审批人姓名")
	private String realName;

	@ApiModelProperty("审批步骤名称")
	private String stepName;

	@ApiModelProperty("流程名称")
	private String flowName;
	/**
	 * 开始时间
	 **/
	@ApiModelProperty("开始时间")
	private String startTime;
	/**
	 * 结束时间
	 **/
	@ApiModelProperty("结束时间")
	private String endTime;
	/**
	 * 流程类型
	 **/
	@ApiModelProperty("流程类型")
	private String flowCatetory;

	/**
	 * 角色主键
	 **/
	@ApiModelProperty("角色主键")
	private String roleId;
	/**
	 * 姓名
	 **/
	@ApiModelProperty("姓名")
	private String studentName;
	/**
	 * 学号
	 **/
	@ApiModelProperty("学号")
	private String studentNo;
	/**
	 * 学院
	 **/
	@ApiModelProperty("学院")
	private String deptName;
	/**
	 * 专业
	 **/
	@ApiModelProperty("专业")
	private String majorName;
	/**
	 * 班级
	 **/
	@ApiModelProperty("班级")
	private String className;
	/**
	 * 学生类别
	 **/
	@ApiModelProperty("学生类别")
	private String studentTypeName;
	/**
	 * 住宿信息
	 **/
	@ApiModelProperty("住宿信息")
	private String bedInfo;
	/**
	 * 性别
	 **/
	@ApiModelProperty("性别")
	private String sexValue;

	/**
	 * 审批主键合集
	 **/
	@ApiModelProperty("审批主键合集applyId")
	private String ids;

	/**
	 * Sent as a JSON string so large Long ids keep full precision in JavaScript clients.
	 */
	@ApiModelProperty("业务表申请数据ID")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long applyTableId;
	/**
	 * Holds the application's content as string keys and values.
	 */
	@ApiModelProperty("申请内容")
	private Map<String, String> applyMap;
}
