/*
 * Maps one row of the NEWSTUDENT_SERVICE_CONFIG table to a MyBatis-Plus entity that carries a
 * service's settings: visibility flags, URLs, scheduling window, signing and reading requirements,
 * and who it applies to. Lombok generates the accessors, and equality includes the inherited
 * BasicEntity fields. Four columns (BEFORE_CONDITION, CHECK_FINISH_CODE, START_TIME, END_TIME) use
 * FieldStrategy.IGNORED, so an update by entity always writes them, even when null. The other
 * columns follow the global update strategy.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
* ServiceConfig 实体类
*/
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("NEWSTUDENT_SERVICE_CONFIG")
@ApiModel(value = "ServiceConfig对象", description = "迎新服务管理")
public class ServiceConfig  extends BasicEntity {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("服务编码")
    @TableField("SERVICE_CODE")
    private String serviceCode;
    @ApiModelProperty("服务名称")
    @TableField("SERVICE_NAME")
    private String serviceName;
    /**
     * Because of the IGNORED update strategy, saving an entity whose prerequisite is null clears
     * the stored value rather than leaving the old one in place.
     */
    @ApiModelProperty("前置条件")
    @TableField(value = "BEFORE_CONDITION", updateStrategy = FieldStrategy.IGNORED)
    private String beforeCondition;
    @ApiModelProperty("是否开启")
    @TableField("IS_ENABLE")
    private String isEnable;
    @ApiModelProperty("图标")
    @TableField("SERVICE_ICON")
    private String serviceIcon;
    @ApiModelProperty("序号")
    @TableField("SERVICE_SORT")
    private Integer serviceSort;
    @ApiModelProperty("服务端地址")
    @TableField("WEB_URL")
    private String webUrl;
    @ApiModelProperty("移动端地址")
    @TableField("APP_URL")
    private String appUrl;
    @ApiModelProperty("服务提示")
    @TableField("SERVICE_REMARK")
    private String serviceRemark;
    @ApiModelProperty("租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

    @ApiModelProperty("培养层次，多选，为空就是全部")
    @TableField("TRAINING_LEVEL")
    private String trainingLevel;
    @ApiModelProperty("服务类型")
    @TableField("SERVICE_TYPE")
    private String serviceType;

    @ApiModelProperty("服务内容（自定义文本/表单配置）")
    @TableField("SERVICE_CONTENT")
    private String serviceContent;

    /**
     * Shares the IGNORED update strategy with beforeCondition, so the two columns can be cleared
     * together by a single update with both values null.
     */
    @ApiModelProperty("检查当前服务是否完成（与前置条件保持一致）")
    @TableField(value = "CHECK_FINISH_CODE", updateStrategy = FieldStrategy.IGNORED)
    private String checkFinishCode;

    @ApiModelProperty("是否允许重复提交")
    @TableField("CAN_REPEAT_SUBMIT")
    private String canRepeatSubmit;

    /**
     * The same pattern is used twice: DateTimeFormat applies to request-parameter binding and
     * JsonFormat to JSON bodies. A value such as "2024-09-01 08:00:00" is accepted both ways.
     * Because updates write a null here, the start of the window can be removed.
     */
    @ApiModelProperty("开始时间")
    @TableField(value = "START_TIME", updateStrategy = FieldStrategy.IGNORED)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /**
     * Follows the same format and null-on-update behaviour as startTime, so either end of the
     * window can be left open.
     */
    @ApiModelProperty("结束时间")
    @TableField(value = "END_TIME", updateStrategy = FieldStrategy.IGNORED)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    @ApiModelProperty("是否必办")
    @TableField("IS_MUST")
    private String isMust;

    @ApiModelProperty("是否服务跳转")
    @TableField("IS_JUMP")
    private String isJump;

    @ApiModelProperty("适用校区")
    @TableField("CAMPUS")
    private String campus;

    @ApiModelProperty("适用入学意向")
    @TableField("ENROL_INTENT")
    private String enrolIntent;

    @ApiModelProperty("服务提示类型")
    @TableField("REMINDER_TYPE")
    private String reminderType;

    @ApiModelProperty("是否需要签名")
    @TableField("IS_SIGN")
    private String isSign;

    @ApiModelProperty("是否必须签名")
    @TableField("IS_NEED_SIGN")
    private String isNeedSign;

    @ApiModelProperty("服务适用批次")
    @TableField("APPLY_BATCH_IDS")
    private String applyBatchIds;

    @ApiModelProperty("是否强制阅读 0否 1是")
    @TableField("IS_READ")
    private String isRead;

    /**
     * The duration in seconds is kept as a String, so any caller that compares it to elapsed time
     * must parse it to a number first.
     */
    @ApiModelProperty("阅读时长(秒)")
    @TableField("READ_DURATION")
    private String readDuration;

}
