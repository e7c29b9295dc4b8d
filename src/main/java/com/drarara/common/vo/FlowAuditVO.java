package com.drarara.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.common.entity.FlowAudit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * FlowAudit视图对象
 * Lombok generates accessors plus equals and hashCode that include the inherited FlowAudit fields,
 * so two views differ if any entity field differs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FlowAuditVO对象", description = "FlowAuditVO对象")
public class FlowAuditVO extends FlowAudit {
    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     * Paired with Serializable from the parent type; keep it fixed unless the serialized form is
     * meant to change.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;
    @ApiModelProperty(value = "审批人姓名")
    private String realName;
    @ApiModelProperty(value = "审批步骤名称")
    private String stepName;
    @ApiModelProperty(value = "流程名称")
    private String flowName;
    /**
     * Time bounds are kept as Strings, so their format is not checked here.
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间")
    private String startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间")
    private String endTime;
    /**
     * 流程类型
     */
    @ApiModelProperty(value = "流程类型")
    private String flowCatetory;
    /**
     * 角色主键
     */
    @ApiModelProperty(value = "角色主键")
    private String roleId;
    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名")
    private String studentName;
    /**
     * 学号
     */
    @ApiModelProperty(value = "学号")
    private String studentNo;
    /**
     * 学院
     */
    @ApiModelProperty(value = "学院")
    private String deptName;
    /**
     * 专业
     */
    @ApiModelProperty(value = "专业")
    private String majorName;
    /**
     * 班级
     */
    @ApiModelProperty(value = "班级")
    private String className;
    /**
     * 学生类别
     */
    @ApiModelProperty(value = "学生类别")
    private String studentTypeName;
    /**
     * 住宿信息
     */
    @ApiModelProperty(value = "住宿信息")
    private String bedInfo;
    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private String sexValue;

    /**
     * Several approval keys packed into one String rather than a list; callers must agree on the
     * separator used to split it.
     * 审批主键合集
     * Holds several applyId values in one string rather than a list.
     */
    @ApiModelProperty("审批主键合集applyId")
    private String ids;

    /**
     * Serialized through ToStringSerializer so the Long reaches JSON clients as a string;
     * JavaScript numbers lose precision above 2^53, so a large id such as 1234567890123456789
     * would otherwise arrive altered.
     * Sent as a JSON string so large Long ids keep full precision in JavaScript clients.
     */
    @ApiModelProperty("业务表申请数据ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long applyTableId;

    /**
     * Holds the application's content as string keys and values.
     */
    @ApiModelProperty("申请内容")
    private Map<String, String> applyMap;

    @ApiModelProperty("审批名称")
    private String flowCatetoryType;
    @ApiModelProperty("流程类型列表")
    private List<String> flowTypeList;

}
