/*
 * Maps one row of COMMON_SERVICE_CONFIG, a configurable collection service, through MyBatis-Plus
 * on top of BasicEntity. Every column is named explicitly with TableField. The on/off flags
 * isEnable and canRepeatSubmit are strings, while isDeleted is an integer, so callers must compare
 * each in its own type. tenantId is a field of this class rather than coming from a tenant base
 * type. serviceSort is an Integer and may be null, so any ordering by it must decide where nulls
 * go. Equality and hashing include the inherited BasicEntity fields.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 公共采集服务管理 实体类
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("COMMON_SERVICE_CONFIG")
@ApiModel(value = "CommonServiceConfig对象", description = "公共采集服务管理")
public class CommonServiceConfig extends BasicEntity {

	/**
	 * Fixed so serialized service configs stay compatible; changing it makes earlier serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 服务编码
	 */
	@ApiModelProperty(value = "服务编码")
	@TableField("SERVICE_CODE")
	private String serviceCode;

	/**
	 * 服务名称
	 */
	@ApiModelProperty(value = "服务名称")
	@TableField("SERVICE_NAME")
	private String serviceName;

	/**
	 * 是否开启
	 */
	@ApiModelProperty(value = "是否开启")
	@TableField("IS_ENABLE")
	private String isEnable;

	/**
	 * 图标
	 */
	@ApiModelProperty(value = "图标")
	@TableField("SERVICE_ICON")
	private String serviceIcon;

	/**
	 * 序号
	 */
	@ApiModelProperty(value = "序号")
	@TableField("SERVICE_SORT")
	private Integer serviceSort;

	/**
	 * 是否删除
	 */
	@ApiModelProperty(value = "是否删除")
	@TableField("IS_DELETED")
	private Integer isDeleted;

	/**
	 * 服务提示
	 */
	@ApiModelProperty(value = "服务提示")
	@TableField("SERVICE_REMARK")
	private String serviceRemark;

	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

	/**
	 * 服务类型
	 */
	@ApiModelProperty(value = "服务类型")
	@TableField("SERVICE_TYPE")
	private String serviceType;

	/**
	 * 服务内容（自定义文本/表单配置）
	 */
	@ApiModelProperty(value = "服务内容（自定义文本/表单配置）")
	@TableField("SERVICE_CONTENT")
	private String serviceContent;

	/**
	 * 是否允许重复提交
	 */
	@ApiModelProperty(value = "是否允许重复提交")
	@TableField("CAN_REPEAT_SUBMIT")
	private String canRepeatSubmit;

}
