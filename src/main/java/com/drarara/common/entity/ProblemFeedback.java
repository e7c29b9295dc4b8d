/*
 * Maps a tenant-scoped feedback row in COMMON_PROBLEM_FEEDBACK. It stores the submitter's account,
 * id, name and phone together with a feedback type. It also stores two status codes, flag and
 * solveStatus. Both codes are Strings, so compare them as strings: "0" is the only value named in
 * their comments. userId is written to JSON as a string so that JavaScript keeps all of its
 * digits.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 问题反馈表实体类
 *
 */
@ApiModel(value = "ProblemFeedback对象", description = "问题反馈表")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_PROBLEM_FEEDBACK")
public class ProblemFeedback extends TenantBasicEntity {

	/**
	 * Fixed serialization version for the inherited Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 反馈人账号
	 */
	@ApiModelProperty(value = "反馈人账号")
	@TableField("ACCOUNT")
	private String account;

	/**
	 * 反馈人id
	 */
	@ApiModelProperty(value = "反馈人id")
	@TableField("USER_ID")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long userId;

	/**
	 * 反馈人姓名
	 */
	@ApiModelProperty(value = "反馈人姓名")
	@TableField("NAME")
	private String name;

	/**
	 * 联系电话
	 */
	@ApiModelProperty(value = "联系电话")
	@TableField("PHONE_NUMBER")
	private String phoneNumber;

	/**
	 * 反馈类型
	 */
	@ApiModelProperty(value = "反馈类型")
	@TableField("FEEDBACK_TYPE")
	private String feedbackType;

	/**
	 * 确认标识，0：未确认
	 */
	@ApiModelProperty(value = "确认标识")
	@TableField("FLAG")
	private String flag;

	/**
	 * 解决状态，0：未解决
	 */
	@ApiModelProperty(value = "解决状态")
	@TableField("SOLVE_STATUS")
	private String solveStatus;

}
