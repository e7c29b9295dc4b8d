/*
 * Maps one row of the common_notice table through MyBatis-Plus, with Lombok generating accessors
 * and an equals/hashCode that ignores the fields inherited from TenantEntity. In JSON, category is
 * written as a string, for example 2 becomes "2". releaseTime is read from request parameters and
 * written to JSON as yyyy-MM-dd, so any time of day is dropped. filterId maps to the FILTER_ID
 * column. All yes/no flags are plain Strings, so this class restricts none of their values.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.tenant.mp.TenantEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 通知实体类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("common_notice")
public class Notice extends TenantEntity {

	/**
	 * 公共通知表
	 */
	private static final long serialVersionUID = 1L;

	/** 标题 **/
	@ApiModelProperty(value = "标题")
	private String title;

	/** 标题图片 **/
	@ApiModelProperty(value = "标题图片")
	private String titleImg;

	/**
	 * 通知类型
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value = "通知类型")
	private Integer category;

	/** 发布时间 **/
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "发布日期")
	private Date releaseTime;

	/** 内容 **/
	@ApiModelProperty(value = "内容")
	private String content;

	/** 租户ID **/
	@ApiModelProperty(value = "租户ID")
	private String tenantId;

	/** 是否置顶 **/
	@ApiModelProperty(value = "是否置顶")
	private String isTop;

	/** 迎新登录前是否展示 **/
	@ApiModelProperty(value = "迎新登录前是否展示")
	private String isShowBeforeLogin;

	/** 外链地址 **/
	@ApiModelProperty(value = "移动端外链地址")
	private String appExternalLink;

	/**
	 * Holds the web-side link, paired with appExternalLink above, so one notice can carry a
	 * separate link per client; the string flag isLink sits beside both, and this class does not
	 * tie them together.
	 */
	@ApiModelProperty(value = "服务端外链地址")
	private String webExternalLink;

	/** 是否外链 **/
	@ApiModelProperty(value = "是否外链")
	private String isLink;

	/** 是否启用 **/
	@ApiModelProperty(value = "是否启用")
	private String isEnable;

	/**
	 * 接收角色
	 */
	@ApiModelProperty(value = "接收角色")
	@TableField(value = "FILTER_ID")
	private String filterId;

}
