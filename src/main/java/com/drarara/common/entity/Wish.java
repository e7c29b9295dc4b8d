/*
 * Maps a common_wish row of greeting text. Without @TableField, the columns come from MyBatis-Plus
 * naming rules. callSuper = false means equals ignores inherited id and tenant fields.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 祝福语
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("common_wish")
@ApiModel(value="Wish对象", description="祝福语")
public class Wish extends TenantBasicEntity implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Stored as a String code, "1" to "5", and nothing here checks the range.
     */
    @ApiModelProperty(value = "祝福语类型（1.迎新用语，2日常用语，3宿管用语，4离校用语，5就业用语）" )
    private String wishType;

    @ApiModelProperty(value = "祝福语标签" )
    private String wishLabel;

    @ApiModelProperty(value = "祝福语名称" )
    private String wishName;

    @ApiModelProperty(value = "备注" )
    private String remark;


}
