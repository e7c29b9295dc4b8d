/*
 * Request and response object for students' collected form data. It carries student, batch and
 * organisation details, the form being queried, dynamic search conditions and the resulting form
 * data rows. Every Long ID is written to JSON as a string, and null IDs are handled by
 * NumNullJsonSerializer.
 */
package com.drarara.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.CommonServiceFormData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 公共服务采集基础数据
 *
 */
@Data
@ApiModel(value = "CommonServiceFormDataVO对象", description = "公共采集类数据")
public class CommonServiceFormDataVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	/**
	 * ToStringSerializer writes the Long as a JSON string, so IDs above 2^53 keep their exact
	 * digits in JavaScript clients.
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty("学生ID")
	private Long id;

	/**
	 * The capitalised field name still makes Lombok generate getBatchId and setBatchId.
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty("所属批次ID")
	private Long BatchId;

	/**
	 * The only constraint on a top-level field here: validation fails when formId is null.
	 */
	@NotNull(message = "表单标识不可为空")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty("表单ID")
	private Long formId;

	@ApiModelProperty("批次名称")
	private String batchName;

	@ApiModelProperty("学号")
	private String studentNo;

	@ApiModelProperty("高考考生号")
	private String candidateNo;

	@ApiModelProperty("姓名")
	private String studentName;

	@ApiModelProperty("性别")
	private String sex;

	@ApiModelProperty("学生类别")
	private  String studentType;

	@ApiModelProperty("学院")
	private String deptName;

	@ApiModelProperty("专业")
	private String majorName;

	@ApiModelProperty("班级")
	private String className;

	@ApiModelProperty("院系id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long deptId;

	@ApiModelProperty("专业id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long majorId;

	@ApiModelProperty("班级id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long classId;

	@ApiModelProperty("毕业年份")
	private String graduateYear;

	@Valid
	@ApiModelProperty("动态检索条件列表")
	private List<CommonFormConditionVO> dynamicQueryList;


	/**
	 * Holds CommonServiceFormData entity rows, not search conditions.
	 */
	@ApiModelProperty("动态检索条件列表")
	private List<CommonServiceFormData> formDataList;
}
