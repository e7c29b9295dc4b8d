/*
 * Holds one row of the COMMON_SCREEN_CONFIG table for MyBatis-Plus, with each field mapped to a
 * column by @TableField and described for Swagger by @ApiModelProperty. All six values are plain
 * strings that pass through the getters and setters unchanged. equals, hashCode and toString each
 * cover the same six fields in the same order, so two objects with equal fields are equal and have
 * the same hash.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * ScreenConfig 实体类
 * ScreenConfig对象
 *
 */
@TableName("COMMON_SCREEN_CONFIG")
@ApiModel(value = "ScreenConfig对象", description = "ScreenConfig对象")
public class ScreenConfig implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable by
     * this class.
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
	/**
	 * 是否开启地图版本说明
	 */
	@ApiModelProperty(value = "是否开启地图版本说明")
    @TableField("OPEN_REMARK")
    private String openRemark;
	/**
	 * 地图版本说明
	 */
	@ApiModelProperty(value = "地图版本说明")
    @TableField("VERSION_REMARK")
    private String versionRemark;


	public String getOriginOrder() {
		return originOrder;
	}

	public String getDeptOrder() {
		return deptOrder;
	}

	public String getMajorOrder() {
		return majorOrder;
	}

	public String getScreenConfig() {
		return screenConfig;
	}

	public String getOpenRemark() {
		return openRemark;
	}

	public String getVersionRemark() {
		return versionRemark;
	}

	/**
	 * Setters store the value as given, null included, and do nothing else. Because hashCode reads
	 * every field, changing a field on an object already held in a HashSet or used as a HashMap
	 * key makes later lookups miss it.
	 */
	public void setOriginOrder(final String originOrder) {
		this.originOrder = originOrder;
	}

	public void setDeptOrder(final String deptOrder) {
		this.deptOrder = deptOrder;
	}

	public void setMajorOrder(final String majorOrder) {
		this.majorOrder = majorOrder;
	}

	public void setScreenConfig(final String screenConfig) {
		this.screenConfig = screenConfig;
	}

	public void setOpenRemark(final String openRemark) {
		this.openRemark = openRemark;
	}

	public void setVersionRemark(final String versionRemark) {
		this.versionRemark = versionRemark;
	}

	/**
	 * Compares the six fields one at a time and returns false at the first field that differs, so
	 * the comparison is by value and not by identity.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ScreenConfig)) {
			return false;
		}
		final ScreenConfig other = (ScreenConfig) o;
		// The instanceof test alone would accept a subclass; asking the other side's canEqual
		// keeps the result symmetric when a subclass narrows canEqual to its own type.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$originOrder = this.getOriginOrder();
		final Object other$originOrder = other.getOriginOrder();
		// Null-safe rule used for every field: two nulls count as equal, and null against a
		// non-null value counts as unequal.
		if (this$originOrder == null ? other$originOrder != null : !this$originOrder.equals(other$originOrder)) {
			return false;
		}
		final Object this$deptOrder = this.getDeptOrder();
		final Object other$deptOrder = other.getDeptOrder();
		if (this$deptOrder == null ? other$deptOrder != null : !this$deptOrder.equals(other$deptOrder)) {
			return false;
		}
		final Object this$majorOrder = this.getMajorOrder();
		final Object other$majorOrder = other.getMajorOrder();
		if (this$majorOrder == null ? other$majorOrder != null : !this$majorOrder.equals(other$majorOrder)) {
			return false;
		}
		final Object this$screenConfig = this.getScreenConfig();
		final Object other$screenConfig = other.getScreenConfig();
		if (this$screenConfig == null ? other$screenConfig != null : !this$screenConfig.equals(other$screenConfig)) {
			return false;
		}
		final Object this$openRemark = this.getOpenRemark();
		final Object other$openRemark = other.getOpenRemark();
		if (this$openRemark == null ? other$openRemark != null : !this$openRemark.equals(other$openRemark)) {
			return false;
		}
		final Object this$versionRemark = this.getVersionRemark();
		final Object other$versionRemark = other.getVersionRemark();
		if (this$versionRemark == null ? other$versionRemark != null : !this$versionRemark.equals(other$versionRemark)) {
			return false;
		}
		return true;
	}

	/**
	 * A subclass that adds its own fields is expected to override this so that it accepts only its
	 * own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ScreenConfig;
	}

	/**
	 * Folds the fields in declaration order with result = result * 59 + fieldHash. Int overflow
	 * wraps silently. With all fields null, the values run 102, 6061, 357642, 21100921,
	 * 1244954382, and the last step wraps to 437864549.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $originOrder = this.getOriginOrder();
		// A null field adds the constant 43 instead of a hash, so a null value still shifts the
		// result.
		result = result * PRIME + ($originOrder == null ? 43 : $originOrder.hashCode());
		final Object $deptOrder = this.getDeptOrder();
		result = result * PRIME + ($deptOrder == null ? 43 : $deptOrder.hashCode());
		final Object $majorOrder = this.getMajorOrder();
		result = result * PRIME + ($majorOrder == null ? 43 : $majorOrder.hashCode());
		final Object $screenConfig = this.getScreenConfig();
		result = result * PRIME + ($screenConfig == null ? 43 : $screenConfig.hashCode());
		final Object $openRemark = this.getOpenRemark();
		result = result * PRIME + ($openRemark == null ? 43 : $openRemark.hashCode());
		final Object $versionRemark = this.getVersionRemark();
		result = result * PRIME + ($versionRemark == null ? 43 : $versionRemark.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints every field in full, with null shown as "null". The full screenConfig text
		// appears wherever the object is logged.
		return "ScreenConfig(originOrder=" + this.getOriginOrder() + ", deptOrder=" + this.getDeptOrder() + ", majorOrder=" + this.getMajorOrder() + ", screenConfig=" + this.getScreenConfig() + ", openRemark=" + this.getOpenRemark() + ", versionRemark=" + this.getVersionRemark() + ")";
	}
}
