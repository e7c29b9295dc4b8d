/*
 * Extends the login-limit entity with a quick-search keyword for API views; equality and hash also
 * cover the inherited entity fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.LoginLimit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账号登录限制 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "LoginLimitVO对象", description = "LoginLimitVO对象")
public class LoginLimitVO extends LoginLimit {
	/**
	 * An explicit UID keeps serialization independent of the field layout.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

}
