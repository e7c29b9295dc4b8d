/*
 * Carries a welcome-service configuration to and from the API by adding query and display fields
 * to the ServiceConfig entity, with getters and setters supplied by Lombok @Data. Because equals,
 * hashCode and toString are written out here, Lombok does not generate them. equals and hashCode
 * first defer to ServiceConfig for inherited state and then cover all eleven instance fields
 * declared here, while toString prints only those eleven.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.ServiceConfig;
import com.drarara.common.entity.ServiceSub;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 迎新服务管理(ServiceConfig)视图类
 */
@Data
@ApiModel(value = "ServiceConfigVO对象", description = "迎新服务管理")
public class ServiceConfigVO extends ServiceConfig {
	/**
	 * Pins the serialization version rather than letting it be computed from the class shape, so
	 * adding a field does not by itself change it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	/**
	 * 服务适用范围
	 */
	@ApiModelProperty(value = "服务适用范围")
	private String applySite;
	/**
	 * 该服务是否完成办理
	 */
	@ApiModelProperty(value = "该服务是否完成办理")
	private String isFinish;

	/**
	 * 是否包含服务内容
	 */
	@ApiModelProperty(value = "是否包含服务内容")
	private String hasContent;
	/**
	 * 是否有提交数据
	 */
	@ApiModelProperty(value = "是否有提交数据")
	private String hasData;
	/**
	 * PC端上架状态
	 */
	@ApiModelProperty(value = "PC端上架状态")
	private Integer pcOnline;
	/**
	 * 移动端上架状态
	 */
	@ApiModelProperty(value = "移动端上架状态")
	private Integer mobileOnline;
	/**
	 * 可浏览角色
	 */
	@ApiModelProperty(value = "可浏览角色")
	private String serviceRoles;

	/**
	 * 服务适用对象
	 */
	@ApiModelProperty(value = "服务适用对象")
	private String serviceUser;
	/**
	 * 服务分类-新生服务
	 */
	@ApiModelProperty(value = "服务分类-新生服务")
	private String serviceTypeNewstudent;

	/**
	 * 批次与时间
	 */
	@ApiModelProperty(value = "批次与时间")
	private List<ServiceSub> serviceSubList;

	/**
	 * Inherited ServiceConfig values never appear in this text because super.toString() is not
	 * called.
	 */
	@Override
	public String toString() {
		// Values are read through getters, so a null field prints as null and serviceSubList
		// renders each ServiceSub through the list's own toString.
		return "ServiceConfigVO(queryKey=" + this.getQueryKey() + ", applySite=" + this.getApplySite() + ", isFinish=" + this.getIsFinish() + ", hasContent=" + this.getHasContent() + ", hasData=" + this.getHasData() + ", pcOnline=" + this.getPcOnline() + ", mobileOnline=" + this.getMobileOnline() + ", serviceRoles=" + this.getServiceRoles() + ", serviceUser=" + this.getServiceUser() + ", serviceTypeNewstudent=" + this.getServiceTypeNewstudent() + ", serviceSubList=" + this.getServiceSubList() + ")";
	}

	/**
	 * Equal only when the identity shortcut hits, or when canEqual passes, ServiceConfig.equals
	 * accepts the pair, and every field declared here matches, with null matching only null.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ServiceConfigVO)) return false;
		final ServiceConfigVO other = (ServiceConfigVO) o;
		// Asking the other object keeps equality symmetric: a subclass that overrides canEqual to
		// demand its own type will refuse a plain ServiceConfigVO.
		if (!other.canEqual(this)) return false;
		// Inherited fields are judged by whatever rule ServiceConfig.equals applies, so a change
		// there changes this result too.
		if (!super.equals(o)) return false;
		// The Integer fields are checked before the String fields; the order only decides how
		// early a mismatch returns, never the outcome.
		final Object this$pcOnline = this.getPcOnline();
		final Object other$pcOnline = other.getPcOnline();
		if (this$pcOnline == null ? other$pcOnline != null : !this$pcOnline.equals(other$pcOnline)) return false;
		final Object this$mobileOnline = this.getMobileOnline();
		final Object other$mobileOnline = other.getMobileOnline();
		if (this$mobileOnline == null ? other$mobileOnline != null : !this$mobileOnline.equals(other$mobileOnline))
			return false;
		final Object this$queryKey = this.getQueryKey();
		final Object other$queryKey = other.getQueryKey();
		if (this$queryKey == null ? other$queryKey != null : !this$queryKey.equals(other$queryKey)) return false;
		final Object this$applySite = this.getApplySite();
		final Object other$applySite = other.getApplySite();
		if (this$applySite == null ? other$applySite != null : !this$applySite.equals(other$applySite)) return false;
		final Object this$isFinish = this.getIsFinish();
		final Object other$isFinish = other.getIsFinish();
		if (this$isFinish == null ? other$isFinish != null : !this$isFinish.equals(other$isFinish)) return false;
		final Object this$hasContent = this.getHasContent();
		final Object other$hasContent = other.getHasContent();
		if (this$hasContent == null ? other$hasContent != null : !this$hasContent.equals(other$hasContent))
			return false;
		final Object this$hasData = this.getHasData();
		final Object other$hasData = other.getHasData();
		if (this$hasData == null ? other$hasData != null : !this$hasData.equals(other$hasData)) return false;
		final Object this$serviceRoles = this.getServiceRoles();
		final Object other$serviceRoles = other.getServiceRoles();
		if (this$serviceRoles == null ? other$serviceRoles != null : !this$serviceRoles.equals(other$serviceRoles))
			return false;
		final Object this$serviceUser = this.getServiceUser();
		final Object other$serviceUser = other.getServiceUser();
		if (this$serviceUser == null ? other$serviceUser != null : !this$serviceUser.equals(other$serviceUser))
			return false;
		final Object this$serviceTypeNewstudent = this.getServiceTypeNewstudent();
		final Object other$serviceTypeNewstudent = other.getServiceTypeNewstudent();
		if (this$serviceTypeNewstudent == null ? other$serviceTypeNewstudent != null : !this$serviceTypeNewstudent.equals(other$serviceTypeNewstudent))
			return false;
		// List equality is order-sensitive and uses ServiceSub.equals, so the same batches in
		// another order make two objects unequal.
		final Object this$serviceSubList = this.getServiceSubList();
		final Object other$serviceSubList = other.getServiceSubList();
		if (this$serviceSubList == null ? other$serviceSubList != null : !this$serviceSubList.equals(other$serviceSubList))
			return false;
		return true;
	}

	/**
	 * Lets a subclass narrow which objects may equal it; equals calls this on the other side of
	 * the comparison.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ServiceConfigVO;
	}

	/**
	 * Starts from the ServiceConfig hash and mixes in the same eleven fields equals compares, so
	 * equal objects hash alike as long as ServiceConfig's equals and hashCode agree.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $pcOnline = this.getPcOnline();
		// Each step multiplies by 59 and adds the field's hash, or 43 for null: a running result
		// of 1 with pcOnline 2 becomes 1*59+2 = 61, and with pcOnline null it becomes 102.
		result = result * PRIME + ($pcOnline == null ? 43 : $pcOnline.hashCode());
		final Object $mobileOnline = this.getMobileOnline();
		result = result * PRIME + ($mobileOnline == null ? 43 : $mobileOnline.hashCode());
		final Object $queryKey = this.getQueryKey();
		result = result * PRIME + ($queryKey == null ? 43 : $queryKey.hashCode());
		final Object $applySite = this.getApplySite();
		result = result * PRIME + ($applySite == null ? 43 : $applySite.hashCode());
		final Object $isFinish = this.getIsFinish();
		result = result * PRIME + ($isFinish == null ? 43 : $isFinish.hashCode());
		final Object $hasContent = this.getHasContent();
		result = result * PRIME + ($hasContent == null ? 43 : $hasContent.hashCode());
		final Object $hasData = this.getHasData();
		result = result * PRIME + ($hasData == null ? 43 : $hasData.hashCode());
		final Object $serviceRoles = this.getServiceRoles();
		result = result * PRIME + ($serviceRoles == null ? 43 : $serviceRoles.hashCode());
		final Object $serviceUser = this.getServiceUser();
		result = result * PRIME + ($serviceUser == null ? 43 : $serviceUser.hashCode());
		final Object $serviceTypeNewstudent = this.getServiceTypeNewstudent();
		result = result * PRIME + ($serviceTypeNewstudent == null ? 43 : $serviceTypeNewstudent.hashCode());
		final Object $serviceSubList = this.getServiceSubList();
		result = result * PRIME + ($serviceSubList == null ? 43 : $serviceSubList.hashCode());
		// Intermediate products may overflow and wrap in int arithmetic, which is expected for a
		// hash.
		return result;
	}
}
