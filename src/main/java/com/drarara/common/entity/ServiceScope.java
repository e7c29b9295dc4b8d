/*
 * Holds one row of the SERVICE_SCOPE table, which links a service (applyService) to a function
 * with a name and a code, plus the roles allowed to view it. MyBatis-Plus maps each field to its
 * column through the table annotations, Jackson writes the two Long ids as strings, and bean
 * validation rejects a blank scopeName or scopeCode. equals, hashCode and toString all read the
 * same five fields through the getters, so a new field must be added to all three to keep them
 * consistent.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 服务与功能关系表
 * @TableName SERVICE_SCOPE
 */
@TableName(value ="SERVICE_SCOPE")
@ApiModel(value = "ServiceScope对象", description = "服务与功能关系表")
public class ServiceScope implements Serializable {

    /**
     * 主键
     */
    @TableId(value = "ID")
    @ApiModelProperty(value="主键")
    @JsonSerialize(using= ToStringSerializer.class, nullsUsing= NumNullJsonSerializer.class)
    private Long id;

    /**
     * 所属服务
     */
    @TableField(value = "APPLY_SERVICE")
    @ApiModelProperty(value="所属服务")
    @JsonSerialize(using= ToStringSerializer.class, nullsUsing= NumNullJsonSerializer.class)
    private Long applyService;

    /**
     * 功能名称
     */
    @TableField(value = "SCOPE_NAME")
    @ApiModelProperty(value="功能名称")
    @NotBlank(message = "功能名称不可为空")
    private String scopeName;

    /**
    * 功能编码
    */
    @TableField(value = "SCOPE_CODE")
    @ApiModelProperty(value="功能编码")
    @NotBlank(message = "功能编码不可为空")
    private String scopeCode;

    /**
     * 可浏览角色
     */
    @TableField(value = "SCOPE_ROLES")
    @ApiModelProperty(value="可浏览角色")
    private String scopeRoles;

    /**
     * Fixed at 1 so Java serialization treats instances from different builds as compatible;
     * change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    public Long getId() {
        return id;
    }

    /**
     * 所属服务
     */
    public Long getApplyService() {
        return applyService;
    }

    /**
     * 功能名称
     */
    public String getScopeName() {
        return scopeName;
    }

    /**
     * 功能编码
     */
    public String getScopeCode() {
        return scopeCode;
    }

    /**
     * 可浏览角色
     */
    public String getScopeRoles() {
        return scopeRoles;
    }

    /**
     * 主键
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 所属服务
     */
    public void setApplyService(Long applyService) {
        this.applyService = applyService;
    }


    /**
     * 功能名称
     */
    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    /**
     * 功能编码
     */
    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }

    /**
     * 可浏览角色
     */
    public void setScopeRoles(String scopeRoles) {
        this.scopeRoles = scopeRoles;
    }

    @Override
    public boolean equals(Object that) {
        // The same reference returns true before any field is compared.
        if (this == that) {
            return true;
        }
        // instanceof is false for null, so null never equals an instance.
        if (!(that instanceof ServiceScope)) {
            return false;
        }
        ServiceScope other = (ServiceScope) that;
        // A subclass can override canEqual to refuse equality with a plain ServiceScope; both
        // sides must accept each other, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Every field must match, id included, and a field that is null on both sides counts as
        // equal, so two unsaved rows with a null id and the same values are equal.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getApplyService() == null ? other.getApplyService() == null : this.getApplyService().equals(other.getApplyService()))
            && (this.getScopeName() == null ? other.getScopeName() == null : this.getScopeName().equals(other.getScopeName()))
            && (this.getScopeCode() == null ? other.getScopeCode() == null : this.getScopeCode().equals(other.getScopeCode()))
            && (this.getScopeRoles() == null ? other.getScopeRoles() == null : this.getScopeRoles().equals(other.getScopeRoles()));
    }

    protected boolean canEqual(Object other) {
        return other instanceof ServiceScope;
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running total with multiplier 59, and a null field adds 43;
        // with all fields null the steps are 102, 6061, 357642, 21100921, 1244954382. The fields
        // match those in equals, so equal objects hash alike.
        final int prime = 59;
        int result = 1;
        result = prime * result + ((getId() == null) ? 43 : getId().hashCode());
        result = prime * result + ((getApplyService() == null) ? 43 : getApplyService().hashCode());
        result = prime * result + ((getScopeName() == null) ? 43 : getScopeName().hashCode());
        result = prime * result + ((getScopeCode() == null) ? 43 : getScopeCode().hashCode());
        result = prime * result + ((getScopeRoles() == null) ? 43 : getScopeRoles().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", because StringBuilder.append writes that for a null object.
        StringBuilder sb = new StringBuilder();
        sb.append("ServiceScope(");
        sb.append("id=").append(getId());
        sb.append(", applyService=").append(getApplyService());
        sb.append(", scopeName=").append(getScopeName());
        sb.append(", scopeCode=").append(getScopeCode());
        sb.append(", scopeRoles=").append(getScopeRoles());
        sb.append(")");
        return sb.toString();
    }
}
