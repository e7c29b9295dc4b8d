package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 服务管理实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("service_mng")
@ApiModel(value = "服务", description = "服务" )
public class ServiceMng extends BaseEntity  {

	// 服务名称
	@TableField("service_name")
	@ApiModelProperty(value = "服务名称")
	private String serviceName;
	// 服务编码
	@TableField("SERVICE_CODE")
	@ApiModelProperty(value = "服务编码")
	private String serviceCode;
	// 服务分类
	@TableField("service_type")
	@ApiModelProperty(value = "服务分类")
	private Long serviceType;
	/**
	 * Not a column of service_mng, so MyBatis-Plus never reads or writes it; it stays null unless
	 * the caller fills it, such as a type name looked up from serviceType.
	 */
	@TableField(exist = false)
	private String serviceTypeName;
	// 业务部门
    @Deprecated
    @TableField("maintain_dept")
	@ApiModelProperty(value = "业务部门")
	private Long maintainDept;
    /**
     * Display-only name for maintainDept, with no column behind it; like maintainDept it is marked
     * deprecated, so new code should not rely on it.
     */
    @Deprecated
    @TableField(exist = false)
	private String maintainDeptName;
	// 业务部门办公电话
	@TableField("maintain_dept_phone")
	@ApiModelProperty(value = "业务部门办公电话")
	private String maintainDeptPhone;
	// 图标地址
	@TableField("icon_url")
	@ApiModelProperty(value = "图标地址")
	private String iconUrl;
	// 描述
	@TableField("remark")
	@ApiModelProperty(value = "描述")
	private String remark;

    // PC地址
    @TableField("pc_url")
    @ApiModelProperty(value = "PC端url")
    private String pcUrl;

    // PC端上架状态
    @TableField("pc_online")
    @ApiModelProperty(value = "PC端上架状态")
    private Integer pcOnline;

    // 移动端地址
    @TableField("mobile_url")
    @ApiModelProperty(value = "移动端url")
    private String mobileUrl;

    // 移动端上架状态
    @TableField("mobile_online")
    @ApiModelProperty(value = "移动端上架状态")
    private Integer mobileOnline;

	// 可浏览部门
	@TableField("service_dept")
	@ApiModelProperty(value = "可浏览部门")
	private String serviceDept;
	// 可浏览角色
	@TableField("service_roles")
	@ApiModelProperty(value = "可浏览角色")
	private String serviceRoles;
	// 上架状态
    @Deprecated
    @TableField("online_")
	@ApiModelProperty(value = "上架状态")
	private Integer online;
	// 推荐
	@TableField("recommend")
	@ApiModelProperty(value = "推荐")
	private Integer recommend;

	// 是否收藏
	@TableField(exist = false)
	private boolean collect;

	// 标签
    @Deprecated
    @TableField(value = "label_ids")
    @ApiModelProperty(value = "标签")
    private String labelIds;

	//所属系统
	@TableField(value = "APPLY_SYSTEM")
	@ApiModelProperty(value = "所属系统")
	private String applySystem;

	//排序序号
	@TableField("SORT_NUM")
	@ApiModelProperty(value = "排序序号")
	private Integer sortNum;

	/**
	 * Maps to upper-case SERVICE_USER while some fields here use lower-case names; each annotation
	 * must match the column exactly as the table declares it.
	 */
	@ApiModelProperty(value = "服务适用对象")
	@TableField("SERVICE_USER")
	private String serviceUser;

}
