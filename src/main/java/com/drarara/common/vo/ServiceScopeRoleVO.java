/*
 * Extends the service scope role entity with a roles string; Lombok generates accessors and an
 * equals that also checks inherited fields.
 */
package com.drarara.common.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.drarara.common.entity.ServiceScopeRole;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 服务功能与角色关系表视图对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ServiceScopeRoleVO对象", description = "服务功能与角色关系表")
public class ServiceScopeRoleVO extends ServiceScopeRole {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus maps this field to the SCOPE_ROLES column, holding all roles in one string.
     */
    @ApiModelProperty(value = "可浏览角色")
    @TableField("SCOPE_ROLES")
    private String scopeRoles;
}
