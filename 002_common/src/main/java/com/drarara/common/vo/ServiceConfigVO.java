package com.drarara.common.vo;

import com.drarara.common.entity.ServiceConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 迎新服务管理视图对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ServiceConfigVO对象", description = "迎新服务管理")
public class ServiceConfigVO extends ServiceConfig {
    private static final long serialVersionUID = 1L;

    /**
     * Each extra field here is a view-only value added to the service config entity; equality and
     * hash code also include the inherited entity fields.
     */
    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;

    @ApiModelProperty(value = "服务适用范围")
    private String applySite;

    @ApiModelProperty(value = "该服务是否完成办理")
    private String isFinish;

    @ApiModelProperty(value = "是否包含服务内容")
    private String hasContent;

    @ApiModelProperty(value = "是否有提交数据")
    private String hasData;

    /**
     * Listing status is kept separately for PC and mobile, so one service can be listed on one
     * terminal and not the other.
     */
    @ApiModelProperty(value = "PC端上架状态")
    private Integer pcOnline;

    @ApiModelProperty(value = "移动端上架状态")
    private Integer mobileOnline;

    @ApiModelProperty(value = "可浏览角色")
    private String serviceRoles;

    @ApiModelProperty(value = "服务适用对象")
    private String serviceUser;

    @ApiModelProperty(value = "服务分类-新生服务")
    private String serviceTypeNewstudent;

}
