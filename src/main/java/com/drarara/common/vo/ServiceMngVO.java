/*
 * Carries a service-management record for the API, adding to the ServiceMng entity its query
 * filters, custom content text, function list, nested ServiceConfig and batch list, with accessors
 * supplied by Lombok @Data. scopeList is marked @Valid, so Bean Validation of this object cascades
 * into each ServiceScopeVO. equals, hashCode and toString are written out, so Lombok skips them.
 * equals and hashCode defer to ServiceMng for inherited state before covering the nine fields
 * declared here, and toString prints those nine only.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.ServiceConfig;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.entity.ServiceSub;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.Valid;

/**
 * 服务管理(ServiceMng)视图类
 */
@Data
@ApiModel(value = "ServiceMngVO对象", description = "ServiceMngVO对象")
public class ServiceMngVO extends ServiceMng {
	/**
	 * Fixes the serialization version instead of deriving it from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	@ApiModelProperty(value = "终端")
	private String terminalType;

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
	 * 服务内容（自定义文本）
	 */
	@ApiModelProperty(value = "服务内容（自定义文本）")
	private String serviceContent;
	/**
	 * 是否有功能
	 */
	@ApiModelProperty(value = "是否有功能")
	private Boolean hasScope;

	/**
	 * 服务功能列表
	 */
	@Valid
	@ApiModelProperty(value = "服务功能列表")
	private List<ServiceScopeVO> scopeList;
	/**
	 * 新生服务详情
	 */
	@ApiModelProperty(value = "新生服务详情")
	private ServiceConfig serviceConfig;
	/**
	 * 批次与时间
	 */
	@ApiModelProperty(value = "批次与时间")
	private List<ServiceSub> serviceSubList;

	/**
	 * Inherited ServiceMng values are left out; the nested serviceConfig and both lists print
	 * through their own toString methods, so the text can grow long.
	 */
	@Override
	public String toString() {
		return "ServiceMngVO(queryKey=" + this.getQueryKey() + ", terminalType=" + this.getTerminalType() + ", serviceUser=" + this.getServiceUser() + ", serviceTypeNewstudent=" + this.getServiceTypeNewstudent() + ", serviceContent=" + this.getServiceContent() + ", hasScope=" + this.getHasScope() + ", scopeList=" + this.getScopeList() + ", serviceConfig=" + this.getServiceConfig() + ", serviceSubList=" + this.getServiceSubList() + ")";
	}

	/**
	 * Equal only when canEqual passes, ServiceMng.equals accepts the pair, and each of the nine
	 * fields here matches, with null matching only null.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ServiceMngVO)) return false;
		final ServiceMngVO other = (ServiceMngVO) o;
		// Calling canEqual on the other object keeps equality symmetric with any subclass that
		// overrides it.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		// hasScope is a Boolean, so null, true and false are three distinct states here; a null
		// flag never equals false.
		final Object this$hasScope = this.getHasScope();
		final Object other$hasScope = other.getHasScope();
		if (this$hasScope == null ? other$hasScope != null : !this$hasScope.equals(other$hasScope)) return false;
		final Object this$queryKey = this.getQueryKey();
		final Object other$queryKey = other.getQueryKey();
		if (this$queryKey == null ? other$queryKey != null : !this$queryKey.equals(other$queryKey)) return false;
		final Object this$terminalType = this.getTerminalType();
		final Object other$terminalType = other.getTerminalType();
		if (this$terminalType == null ? other$terminalType != null : !this$terminalType.equals(other$terminalType))
			return false;
		final Object this$serviceUser = this.getServiceUser();
		final Object other$serviceUser = other.getServiceUser();
		if (this$serviceUser == null ? other$serviceUser != null : !this$serviceUser.equals(other$serviceUser))
			return false;
		final Object this$serviceTypeNewstudent = this.getServiceTypeNewstudent();
		final Object other$serviceTypeNewstudent = other.getServiceTypeNewstudent();
		if (this$serviceTypeNewstudent == null ? other$serviceTypeNewstudent != null : !this$serviceTypeNewstudent.equals(other$serviceTypeNewstudent))
			return false;
		final Object this$serviceContent = this.getServiceContent();
		final Object other$serviceContent = other.getServiceContent();
		if (this$serviceContent == null ? other$serviceContent != null : !this$serviceContent.equals(other$serviceContent))
			return false;
		final Object this$scopeList = this.getScopeList();
		final Object other$scopeList = other.getScopeList();
		if (this$scopeList == null ? other$scopeList != null : !this$scopeList.equals(other$scopeList)) return false;
		// The nested ServiceConfig is compared with its own equals, which in turn includes
		// whatever its parent class compares.
		final Object this$serviceConfig = this.getServiceConfig();
		final Object other$serviceConfig = other.getServiceConfig();
		if (this$serviceConfig == null ? other$serviceConfig != null : !this$serviceConfig.equals(other$serviceConfig))
			return false;
		// Order matters: the same ServiceSub entries in a different sequence make the objects
		// unequal.
		final Object this$serviceSubList = this.getServiceSubList();
		final Object other$serviceSubList = other.getServiceSubList();
		if (this$serviceSubList == null ? other$serviceSubList != null : !this$serviceSubList.equals(other$serviceSubList))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ServiceMngVO;
	}

	/**
	 * Mixes the ServiceMng hash with the same nine fields, in the order equals checks them,
	 * multiplying by 59 each step and adding 43 for a null field.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $hasScope = this.getHasScope();
		// From a running result of 0, a null hasScope gives 43, while Boolean.TRUE adds 1231 and
		// Boolean.FALSE adds 1237.
		result = result * PRIME + ($hasScope == null ? 43 : $hasScope.hashCode());
		final Object $queryKey = this.getQueryKey();
		result = result * PRIME + ($queryKey == null ? 43 : $queryKey.hashCode());
		final Object $terminalType = this.getTerminalType();
		result = result * PRIME + ($terminalType == null ? 43 : $terminalType.hashCode());
		final Object $serviceUser = this.getServiceUser();
		result = result * PRIME + ($serviceUser == null ? 43 : $serviceUser.hashCode());
		final Object $serviceTypeNewstudent = this.getServiceTypeNewstudent();
		result = result * PRIME + ($serviceTypeNewstudent == null ? 43 : $serviceTypeNewstudent.hashCode());
		final Object $serviceContent = this.getServiceContent();
		result = result * PRIME + ($serviceContent == null ? 43 : $serviceContent.hashCode());
		final Object $scopeList = this.getScopeList();
		result = result * PRIME + ($scopeList == null ? 43 : $scopeList.hashCode());
		final Object $serviceConfig = this.getServiceConfig();
		// A change inside the nested serviceConfig changes this hash, so mutating it while this
		// object sits in a hash-based collection leaves it filed under the old hash.
		result = result * PRIME + ($serviceConfig == null ? 43 : $serviceConfig.hashCode());
		final Object $serviceSubList = this.getServiceSubList();
		result = result * PRIME + ($serviceSubList == null ? 43 : $serviceSubList.hashCode());
		return result;
	}
}
