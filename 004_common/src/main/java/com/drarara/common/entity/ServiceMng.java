package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 服务实体
 *
 */
@TableName("service_mng")
@ApiModel(value = "服务", description = "服务")
public class ServiceMng extends BaseEntity {

	/**
	 * 服务名称
	 */
	@ApiModelProperty(value = "服务名称")
	@TableField("service_name")
	private String serviceName;
	/**
	 * 服务分类
	 */
	@ApiModelProperty(value = "服务分类")
	@TableField("service_type")
	private Long serviceType;

	/**
	 * Not a column: filled in for display only, so inserts and updates ignore it and it is null on
	 * a freshly loaded row unless something sets it.
	 */
	@TableField(exist = false)
	private String serviceTypeName;

	/**
	 * 业务部门
	 */
	@ApiModelProperty(value = "业务部门")
	@TableField("maintain_dept")
	private Long maintainDept;
	/**
	 * Display-only name for maintainDept; like serviceTypeName it is absent from the table and
	 * never persisted.
	 */
	@TableField(exist = false)
	private String maintainDeptName;
	/**
	 * 业务部门办公电话
	 */
	@ApiModelProperty(value = "业务部门办公电话")
	@TableField("maintain_dept_phone")
	private String maintainDeptPhone;
	/**
	 * 图标地址
	 */
	@ApiModelProperty(value = "图标地址")
	@TableField("icon_url")
    private String iconUrl;

	/**
	 * 描述
	 */
	@ApiModelProperty(value = "描述")
	@TableField("remark")
	private String remark;

	/**
	 * PC端url
	 */
	@ApiModelProperty(value = "PC端url")
	@TableField("pc_url")
	private String pcUrl;
	/**
	 * PC端上架状态
	 */
	@ApiModelProperty(value = "PC端上架状态")
	@TableField("pc_online")
	private Integer pcOnline;
	/**
	 * 移动端url
	 */
	@ApiModelProperty(value = "移动端url")
	@TableField("mobile_url")
	private String mobileUrl;
	/**
	 * 移动端上架状态
	 */
	@ApiModelProperty(value = "移动端上架状态")
	@TableField("mobile_online")
	private Integer mobileOnline;


	/**
	 * 可浏览部门
	 */
	@ApiModelProperty(value = "可浏览部门")
	@TableField("service_dept")
	private String serviceDept;
	/**
	 * 可浏览部门
	 */
	@ApiModelProperty(value = "可浏览部门")
	@TableField("service_roles")
	private String serviceRoles;

	/**
	 * The column name ends in an underscore and differs from the field name, so this mapping must
	 * stay explicit.
	 */
	@TableField("online_")
	@ApiModelProperty("上架状态")
	private Integer online;

	@TableField("recommend")
	@ApiModelProperty("推荐")
	private Integer recommend;



	/**
	 * Not a column, primitive boolean, so it defaults to false when not set and can never be null;
	 * it is still part of equals and hashCode.
	 */
	@TableField(exist = false)
	private boolean collect;
	/**
	 * 标签
	 */
	@ApiModelProperty(value = "标签")
	@TableField("label_ids")
	private String labelIds;

	public String getServiceName() {
		return serviceName;
	}

	public Long getServiceType() {
		return serviceType;
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public Long getMaintainDept() {
		return maintainDept;
	}

	public String getMaintainDeptName() {
		return maintainDeptName;
	}

	public String getMaintainDeptPhone() {
		return maintainDeptPhone;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getRemark() {
		return remark;
	}

	public String getPcUrl() {
		return pcUrl;
	}

	public Integer getPcOnline() {
		return pcOnline;
	}

	public String getMobileUrl() {
		return mobileUrl;
	}

	public Integer getMobileOnline() {
		return mobileOnline;
	}

	public String getServiceDept() {
		return serviceDept;
	}

	public String getServiceRoles() {
		return serviceRoles;
	}

	public Integer getOnline() {
		return online;
	}

	public Integer getRecommend() {
		return recommend;
	}

	public boolean isCollect() {
		return collect;
	}

	public String getLabelIds() {
		return labelIds;
	}

	public void setServiceName(final String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceType(final Long serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeName(final String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	public void setMaintainDept(final Long maintainDept) {
		this.maintainDept = maintainDept;
	}

	public void setMaintainDeptName(final String maintainDeptName) {
		this.maintainDeptName = maintainDeptName;
	}

	public void setMaintainDeptPhone(final String maintainDeptPhone) {
		this.maintainDeptPhone = maintainDeptPhone;
	}

	public void setIconUrl(final String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setPcUrl(final String pcUrl) {
		this.pcUrl = pcUrl;
	}

	public void setPcOnline(final Integer pcOnline) {
		this.pcOnline = pcOnline;
	}

	public void setMobileUrl(final String mobileUrl) {
		this.mobileUrl = mobileUrl;
	}

	public void setMobileOnline(final Integer mobileOnline) {
		this.mobileOnline = mobileOnline;
	}

	public void setServiceDept(final String serviceDept) {
		this.serviceDept = serviceDept;
	}

	public void setServiceRoles(final String serviceRoles) {
		this.serviceRoles = serviceRoles;
	}

	public void setOnline(final Integer online) {
		this.online = online;
	}

	public void setRecommend(final Integer recommend) {
		this.recommend = recommend;
	}

	public void setCollect(final boolean collect) {
		this.collect = collect;
	}

	public void setLabelIds(final String labelIds) {
		this.labelIds = labelIds;
	}


	/**
	 * Includes the transient display fields and collect, but not the fields inherited from
	 * BaseEntity.
	 */
	@Override
	public String toString() {
		return "ServiceMng(serviceName=" + this.getServiceName() + ", serviceType=" + this.getServiceType() + ", serviceTypeName=" + this.getServiceTypeName() + ", maintainDept=" + this.getMaintainDept() + ", maintainDeptName=" + this.getMaintainDeptName() + ", maintainDeptPhone=" + this.getMaintainDeptPhone() + ", iconUrl=" + this.getIconUrl() + ", remark=" + this.getRemark() + ", pcUrl=" + this.getPcUrl() + ", pcOnline=" + this.getPcOnline() + ", mobileUrl=" + this.getMobileUrl() + ", mobileOnline=" + this.getMobileOnline() + ", serviceDept=" + this.getServiceDept() + ", serviceRoles=" + this.getServiceRoles() + ", online=" + this.getOnline() + ", recommend=" + this.getRecommend() + ", collect=" + this.isCollect() + ", labelIds=" + this.getLabelIds() + ")";
	}

	/**
	 * Value equality that first defers to BaseEntity, then compares collect and every field
	 * declared here, including the display-only ones that are not stored. Two rows loaded from the
	 * table can therefore differ only because one had its names or collect flag filled in.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ServiceMng)) {
			return false;
		}
		final ServiceMng other = (ServiceMng) o;
		// Lets a subclass reject this type through canEqual, keeping equals symmetric across the
		// hierarchy.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited fields take part in equality; removing this call would let rows that differ
		// only in BaseEntity fields compare equal.
		if (!super.equals(o)) {
			return false;
		}
		// Checked before the object fields because it is a cheap primitive comparison; the order
		// of the checks does not change the result.
		if (this.isCollect() != other.isCollect()) {
			return false;
		}
		final Object this$serviceType = this.getServiceType();
		final Object other$serviceType = other.getServiceType();
		if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType)) {
			return false;
		}
		final Object this$maintainDept = this.getMaintainDept();
		final Object other$maintainDept = other.getMaintainDept();
		if (this$maintainDept == null ? other$maintainDept != null : !this$maintainDept.equals(other$maintainDept)) {
			return false;
		}
		final Object this$pcOnline = this.getPcOnline();
		final Object other$pcOnline = other.getPcOnline();
		if (this$pcOnline == null ? other$pcOnline != null : !this$pcOnline.equals(other$pcOnline)) {
			return false;
		}
		final Object this$mobileOnline = this.getMobileOnline();
		final Object other$mobileOnline = other.getMobileOnline();
		if (this$mobileOnline == null ? other$mobileOnline != null : !this$mobileOnline.equals(other$mobileOnline)) {
			return false;
		}
		final Object this$online = this.getOnline();
		final Object other$online = other.getOnline();
		if (this$online == null ? other$online != null : !this$online.equals(other$online)) {
			return false;
		}
		final Object this$recommend = this.getRecommend();
		final Object other$recommend = other.getRecommend();
		if (this$recommend == null ? other$recommend != null : !this$recommend.equals(other$recommend)) {
			return false;
		}
		final Object this$serviceName = this.getServiceName();
		final Object other$serviceName = other.getServiceName();
		if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName)) {
			return false;
		}
		final Object this$serviceTypeName = this.getServiceTypeName();
		final Object other$serviceTypeName = other.getServiceTypeName();
		if (this$serviceTypeName == null ? other$serviceTypeName != null : !this$serviceTypeName.equals(other$serviceTypeName)) {
			return false;
		}
		final Object this$maintainDeptName = this.getMaintainDeptName();
		final Object other$maintainDeptName = other.getMaintainDeptName();
		if (this$maintainDeptName == null ? other$maintainDeptName != null : !this$maintainDeptName.equals(other$maintainDeptName)) {
			return false;
		}
		final Object this$maintainDeptPhone = this.getMaintainDeptPhone();
		final Object other$maintainDeptPhone = other.getMaintainDeptPhone();
		if (this$maintainDeptPhone == null ? other$maintainDeptPhone != null : !this$maintainDeptPhone.equals(other$maintainDeptPhone)) {
			return false;
		}
		final Object this$iconUrl = this.getIconUrl();
		final Object other$iconUrl = other.getIconUrl();
		if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)) {
			return false;
		}
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
			return false;
		}
		final Object this$pcUrl = this.getPcUrl();
		final Object other$pcUrl = other.getPcUrl();
		if (this$pcUrl == null ? other$pcUrl != null : !this$pcUrl.equals(other$pcUrl)) {
			return false;
		}
		final Object this$mobileUrl = this.getMobileUrl();
		final Object other$mobileUrl = other.getMobileUrl();
		if (this$mobileUrl == null ? other$mobileUrl != null : !this$mobileUrl.equals(other$mobileUrl)) {
			return false;
		}
		final Object this$serviceDept = this.getServiceDept();
		final Object other$serviceDept = other.getServiceDept();
		if (this$serviceDept == null ? other$serviceDept != null : !this$serviceDept.equals(other$serviceDept)) {
			return false;
		}
		final Object this$serviceRoles = this.getServiceRoles();
		final Object other$serviceRoles = other.getServiceRoles();
		if (this$serviceRoles == null ? other$serviceRoles != null : !this$serviceRoles.equals(other$serviceRoles)) {
			return false;
		}
		final Object this$labelIds = this.getLabelIds();
		final Object other$labelIds = other.getLabelIds();
		if (this$labelIds == null ? other$labelIds != null : !this$labelIds.equals(other$labelIds)) {
			return false;
		}
		return true;
	}

	/**
	 * Override in any subclass that extends equals, so that instances of this class and of the
	 * subclass never compare equal in only one direction.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ServiceMng;
	}

	/**
	 * Must cover exactly what equals covers: it starts from BaseEntity's hash to match the
	 * super.equals call, then folds collect and each field in the same set equals compares. A
	 * field added to one method but not the other breaks hash-based collections.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		// collect is a primitive, so it needs two fixed values rather than the 43 used for null
		// objects: true adds 79, false adds 97.
		result = result * PRIME + (this.isCollect() ? 79 : 97);
		final Object $serviceType = this.getServiceType();
		// Each null object field contributes 43, so nulls never throw and two instances with the
		// same nulls still hash alike.
		result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
		final Object $maintainDept = this.getMaintainDept();
		result = result * PRIME + ($maintainDept == null ? 43 : $maintainDept.hashCode());
		final Object $pcOnline = this.getPcOnline();
		result = result * PRIME + ($pcOnline == null ? 43 : $pcOnline.hashCode());
		final Object $mobileOnline = this.getMobileOnline();
		result = result * PRIME + ($mobileOnline == null ? 43 : $mobileOnline.hashCode());
		final Object $online = this.getOnline();
		result = result * PRIME + ($online == null ? 43 : $online.hashCode());
		final Object $recommend = this.getRecommend();
		result = result * PRIME + ($recommend == null ? 43 : $recommend.hashCode());
		final Object $serviceName = this.getServiceName();
		result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
		final Object $serviceTypeName = this.getServiceTypeName();
		result = result * PRIME + ($serviceTypeName == null ? 43 : $serviceTypeName.hashCode());
		final Object $maintainDeptName = this.getMaintainDeptName();
		result = result * PRIME + ($maintainDeptName == null ? 43 : $maintainDeptName.hashCode());
		final Object $maintainDeptPhone = this.getMaintainDeptPhone();
		result = result * PRIME + ($maintainDeptPhone == null ? 43 : $maintainDeptPhone.hashCode());
		final Object $iconUrl = this.getIconUrl();
		result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $pcUrl = this.getPcUrl();
		result = result * PRIME + ($pcUrl == null ? 43 : $pcUrl.hashCode());
		final Object $mobileUrl = this.getMobileUrl();
		result = result * PRIME + ($mobileUrl == null ? 43 : $mobileUrl.hashCode());
		final Object $serviceDept = this.getServiceDept();
		result = result * PRIME + ($serviceDept == null ? 43 : $serviceDept.hashCode());
		final Object $serviceRoles = this.getServiceRoles();
		result = result * PRIME + ($serviceRoles == null ? 43 : $serviceRoles.hashCode());
		final Object $labelIds = this.getLabelIds();
		result = result * PRIME + ($labelIds == null ? 43 : $labelIds.hashCode());
		return result;
	}
}
