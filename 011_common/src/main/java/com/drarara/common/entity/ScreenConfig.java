package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ScreenConfig对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("COMMON_SCREEN_CONFIG")
@ApiModel(value = "ScreenConfig对象", description = "ScreenConfig对象")
public class ScreenConfig implements Serializable {

	/**
	 * This class has no superclass id, so equality covers only the four order and config strings.
	 * The order fields accept the keys listed on each of them, and only the department order also
	 * allows "sort". The shown code does not check any of these values.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 生源地排序，y：报到人数；rate：报到率
	 */
	@ApiModelProperty(value = "生源地排序，y：报到人数；rate：报到率")
	@TableField("ORIGIN_ORDER")
	private String originOrder;
	/**
	 * 院系排序，y：报到人数；rate：报到率；sort：院系顺序
	 */
	@ApiModelProperty(value = "院系排序，y：报到人数；rate：报到率；sort：院系顺序")
	@TableField("DEPT_ORDER")
	private String deptOrder;
	/**
	 * 专业排序，y：报到人数；rate：报到率
	 */
	@ApiModelProperty(value = "专业排序，y：报到人数；rate：报到率")
	@TableField("MAJOR_ORDER")
	private String majorOrder;
	/**
	 * 大屏配置
	 */
	@ApiModelProperty(value = "大屏配置")
	@TableField("SCREEN_CONFIG")
	private String screenConfig;

}
