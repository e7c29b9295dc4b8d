package com.drarara.common.vo;

import com.drarara.common.entity.ServiceConfig;
import com.drarara.common.entity.ServiceMng;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ServiceMngVO对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ServiceMngVO对象", description = "ServiceMngVO对象")
public class ServiceMngVO extends ServiceMng {
    /**
     * Equality and hash code include the inherited service fields as well as the view-only fields
     * below.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;

    @ApiModelProperty(value = "终端")
    private String terminalType;

    @ApiModelProperty(value = "服务适用对象")
    private String serviceUser;

    @ApiModelProperty(value = "服务分类-新生服务")
    private String serviceTypeNewstudent;

    @ApiModelProperty(value = "服务内容（自定义文本）")
    private String serviceContent;

    @ApiModelProperty(value = "是否有功能")
    private Boolean hasScope;

    @ApiModelProperty(value = "服务功能列表")
    @Valid
    private List<ServiceScopeVO> scopeList;

    /**
     * Nests the full service config so one object can carry both the managed service and its
     * new-student details.
     */
    @ApiModelProperty(value = "新生服务详情")
    private ServiceConfig serviceConfig;
}
