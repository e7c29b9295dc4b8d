/*
 * Extends the service scope entity with a query keyword, a deleted flag and a role array; Lombok
 * generates accessors, and equality includes inherited fields.
 */
package com.drarara.common.vo;

import com.drarara.common.entity.ServiceScope;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 服务与功能关系表视图对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ServiceScopeVO对象", description = "服务与功能关系表")
public class ServiceScopeVO extends ServiceScope {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;

    @ApiModelProperty(value = "是否已删除")
    private String isDeleted;

    /**
     * Roles are held as an array here, and Lombok's generated equals and hashCode compare it by
     * contents.
     */
    @ApiModelProperty(value = "角色列表")
    private String[] scopeRoleList;
}
