/*
 * Holds one flow application for API views, adding to the FlowApply entity what its annotations
 * label as student details, audit history, display names and search filters such as queryKey, the
 * time range, roleId and the flow lists. Lombok's @Data generates the accessors, and equals and
 * hashCode also compare the superclass's fields.
 */
package com.drarara.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.FlowApply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *  视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "FlowApplyVO对象", description = "FlowApplyVO对象")
public class FlowApplyVO extends FlowApply {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	/**
	 * ToStringSerializer writes this id as a JSON string, so JavaScript clients keep its exact
	 * value above 2^53.
	 */
	@ApiModelProperty("学生主键")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long studentId;

	@ApiModelProperty("流程名称")
	private String flowName;

	@ApiModelProperty("当前节点")
	private String stepName;

	@ApiModelProperty("申请人姓名")
	private String realName;

	@ApiModelProperty("申请内容")
	private Map<String,String> applyMap;

	/**
	 * Kept as a plain string, so no date pattern is applied to it, unlike lastAuditTime.
	 */
	@ApiModelProperty("开始时间")
	private String startTime;

	@ApiModelProperty("结束时间")
	private String endTime;

	@ApiModelProperty("流程类型")
	private String flowCatetory;

	@ApiModelProperty("角色主键")
	private String roleId;

	/**
	 * Each step is a FlowAuditVO and is written as an element of a nested JSON array.
	 */
	@ApiModelProperty("审批步骤")
	private List<FlowAuditVO> auditList;

	@ApiModelProperty("姓名")
	private String studentName;

	@ApiModelProperty("学号")
	private String studentNo;

	@ApiModelProperty("学院")
	private String deptName;

	@ApiModelProperty("专业")
	private String majorName;

	@ApiModelProperty("班级")
	private String className;

	@ApiModelProperty("学生类别")
	private String studentTypeName;

	@ApiModelProperty("住宿信息")
	private String bedInfo;

	@ApiModelProperty("性别")
	private String sexValue;
	@ApiModelProperty("性别")
	private String sex;

	@ApiModelProperty("角色列表")
	private List<Long> roleList;

	@ApiModelProperty("提交类别")
	private String type;

	@ApiModelProperty("最近一次审批人")
	private String lastAuditUser;

	/**
	 * DateTimeFormat applies when Spring binds request parameters, and JsonFormat applies when
	 * Jackson reads or writes JSON. Both use the same 24-hour pattern with seconds, so the two
	 * paths accept the same text.
	 */
	@ApiModelProperty("最近一次审批时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date lastAuditTime;

	@ApiModelProperty("最近一次审批意见")
	private String lastAuditRemark;


	@ApiModelProperty("审批名称")
	private String flowCatetoryName;

	@ApiModelProperty("审批名称")
	private String flowCatetoryType;

	@ApiModelProperty("流程列表")
	private List<String> flowList;

	@ApiModelProperty("流程类型列表")
	private List<String> flowTypeList;

	/**
	 * A condition built by IFlowApplyService.getRoleSql from the chosen role, appended to the
	 * to-do query as it is.
	 */
	@ApiModelProperty(hidden = true)
	private String sql;

}
