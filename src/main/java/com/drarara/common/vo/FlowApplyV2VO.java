/*
 * Carries flow-application data between services and clients by extending FlowApply with query
 * filters, display names, student details and the submitted form content. Lombok generates the
 * accessors, and its equals and hashCode include the superclass fields. Jackson writes the
 * annotated Long and Integer fields as JSON strings.
 */
package com.drarara.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.FlowApply;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * VO对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowApplyVO对象", description = "FlowApplyVO对象")
public class FlowApplyV2VO extends FlowApply {

	/**
	 * Fixed serialization version, so Java-serialized instances stay readable after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;
	/**
	 * Serialized as a string so JavaScript clients, whose numbers lose precision above 2^53,
	 * receive the full id.
	 */
	@ApiModelProperty(value="学生主键")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;
	@ApiModelProperty(value="流程名称")
	private String flowName;
	@ApiModelProperty(value="当前节点")
	private String stepName;
	@ApiModelProperty(value="申请人姓名")
	private String realName;
	/**
	 * Keyed by field name with untyped values, so the shape depends on the form that produced it.
	 */
	@ApiModelProperty(value="申请内容")
	private Map<String,Object> applyMap;
	@ApiModelProperty(value="开始时间")
	private String startTime;
	@ApiModelProperty(value="结束时间")
	private String endTime;
	@ApiModelProperty(value="流程类型")
	private String flowCatetory;
	/**
	 * Held as a String here, whereas IFlowCustomClient.getApplyStatus takes formId as a Long.
	 */
	@ApiModelProperty(value="表单Id")
	private String formId;
	@ApiModelProperty(value="提交类别")
	private String type;
	@ApiModelProperty(value="角色主键")
	private String roleId;

	//审批步骤
	@ApiModelProperty(value="审批步骤")
	private List<FlowAuditVO> auditList;
	//学生信息
	@ApiModelProperty(value="姓名")
	private String studentName;
	@ApiModelProperty(value="学号")
	private String studentNo;
	/**
	 * Jackson hands a null value to NumNullJsonSerializer instead of ToStringSerializer, so null
	 * and set ids take different serializers.
	 */
	@ApiModelProperty(value="院系id")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = NumNullJsonSerializer.class)
	private Long deptId;
	@ApiModelProperty(value="专业id")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = NumNullJsonSerializer.class)
	private Long majorId;
	@ApiModelProperty(value="班级id")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = NumNullJsonSerializer.class)
	private Long classId;
	/**
	 * An Integer, yet serialized as a string like the id fields, with nulls routed the same way.
	 */
	@ApiModelProperty(value="所属年级")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = NumNullJsonSerializer.class)
	private Integer grade;
	@ApiModelProperty(value="学院")
	private String deptName;
	@ApiModelProperty(value="专业")
	private String majorName;
	@ApiModelProperty(value="班级")
	private String className;
	@ApiModelProperty(value="批次名称")
	private String batchName;
	@ApiModelProperty(value="批次")
	private String batchId;
	/**
	 * The flag values are text, so they compare as "0" and "1", not as numbers.
	 */
	@ApiModelProperty(value="查询标记 0 表示待审批 1表示已审批")
	private String queryFlag;

	@ApiModelProperty(value = "学年")
	private String schoolYear;
	@ApiModelProperty(value="高考考生号")
	private String candidateNo;
	@ApiModelProperty(value="联系方式")
	private String personalTel;
	@ApiModelProperty(value = "服务名称")
	private String serviceName;

}
