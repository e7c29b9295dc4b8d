/*
 * Maps rows of the ROTATION_CHART table to a Lombok @Data bean whose accessors, equals and
 * hashCode are generated from all fields. With IdType.ASSIGN_ID, MyBatis-Plus generates the string
 * id on insert when it is unset. @TableLogic on deleteFlag makes MyBatis-Plus delete and select
 * methods set and filter by that flag instead of removing rows. Every column, including rank and
 * the enable and pc flags, is held as a String. @TableField(exist = false) keeps rowId out of
 * persistence, so it exists only on the object in memory or in serialized form.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * RotationChart实体类
 */
@Data
@TableName("ROTATION_CHART")
@ApiModel(value = "RotationChart对象", description = "RotationChart对象")
public class RotationChart implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats saved instances as compatible as long as this value
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	* 主键
	*/
		@ApiModelProperty(value = "主键")
		@TableId(value = "id", type = IdType.ASSIGN_ID)
		@JsonSerialize(using = ToStringSerializer.class)
		private String id;
	/**
	* 图片标题
	*/
		@ApiModelProperty(value = "图片标题")
		private String pictureName;
	/**
	* 图片跳转链接
	*/
		@ApiModelProperty(value = "图片跳转链接")
		private String pictureUrl;
	/**
	* 图片排序号
	*/
		@ApiModelProperty(value = "图片排序号")
		private String pictureRank;
	/**
	* 图片是否启用
	*/
		@ApiModelProperty(value = "图片是否启用")
		private String enable;
	/**
	* 图片缩略图
	*/
		@ApiModelProperty(value = "图片缩略图")
		private String thumbnail;
	/**
	* 图片创建人工号
	*/
		@ApiModelProperty(value = "图片创建人工号")
		private String createUserId;
	/**
	* 图片创建人名称
	*/
		@ApiModelProperty(value = "图片创建人名称")
		private String createUserNm;
	/**
	* 图片修改人工号
	*/
		@ApiModelProperty(value = "图片修改人工号")
		private String updateUserId;
	/**
	* 图片修改人名称
	*/
		@ApiModelProperty(value = "图片修改人名称")
		private String updateUserNm;
	/**
	* 图片pc端标识
	*/
		@ApiModelProperty(value = "图片pc端标识")
		private String pcFlag;
	/**
	* 删除标识
	*/
		@TableLogic
		private String deleteFlag;
	/**
	 * 行标识，非数据库字段
	 */
	@TableField(exist = false)
	private String rowId;
}
