/*
 * Maps the service_mng table through MyBatis-Plus, and BaseEntity supplies the shared base
 * columns. Lombok generates the accessors, and equals and hashCode also compare the inherited
 * fields. Each column name is passed exactly as written, in mixed upper and lower case. Fields
 * marked exist = false are never read from or written to the table, so they hold only what is set
 * on the object. These are serviceTypeName, maintainDeptName and collect, and collect defaults to
 * false. Four fields are @Deprecated: maintainDept, maintainDeptName, online and labelIds.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * <p>
 * service_mng
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("service_mng")
@ApiModel(value="服务", description="服务")
public class ServiceMng extends BaseEntity {

	/**
	 * 服务名称
	 */
	@TableField(value = "service_name")
	@ApiModelProperty(value = "服务名称")
	private String serviceName;
	/**
	 * 服务编码
	 */
	@TableField(value = "SERVICE_CODE")
	@ApiModelProperty(value = "服务编码")
	private String serviceCode;
	/**
	 * 服务分类
	 */
	@TableField(value = "service_type")
	@ApiModelProperty(value = "服务分类")
	private Long serviceType;

	/**
	 * Not a column. It sits beside the serviceType ID to hold a type name and is null unless
	 * assigned.
	 */
	@TableField(exist = false)
	private String serviceTypeName;

	/**
	 * 业务部门
	 */
	@Deprecated
	@TableField(value = "maintain_dept")
	@ApiModelProperty(value = "业务部门")
	private Long maintainDept;
	/**
	 * Not a column. This deprecated companion to maintainDept holds a department name and is null
	 * unless assigned.
	 */
	@Deprecated
	@TableField(exist = false)
	private String maintainDeptName;

	/**
	 * 业务部门办公电话
	 */
	@TableField(value = "maintain_dept_phone")
	@ApiModelProperty(value = "业务部门办公电话")
	private String maintainDeptPhone;


	/**
	 * 图标地址
	 */
	@TableField(value = "icon_url")
	@ApiModelProperty(value = "图标地址")
	private String iconUrl;

	/**
	 * Persisted in the remark column but labelled as the description in the API model.
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "描述")
	private String remark;


	/**
	 * PC端URL
	 */
	@TableField(value = "pc_url")
	@ApiModelProperty(value = "PC端url")
	private String pcUrl;

	/**
	 * PC端上架状态
	 */
	@TableField(value = "pc_online")
	@ApiModelProperty(value = "PC端上架状态")
	private Integer pcOnline;

	/**
	 * 移动端URL
	 */
	@TableField(value = "mobile_url")
	@ApiModelProperty(value = "移动端url")
	private String mobileUrl;

	/**
	 * 移动端上架状态
	 */
	@TableField(value = "mobile_online")
	@ApiModelProperty(value = "移动端上架状态")
	private Integer mobileOnline;

	/**
	 * 可浏览部门
	 */
	@TableField(value = "service_dept")
	@ApiModelProperty(value = "可浏览部门")
	private String serviceDept;

	/**
	 * 可浏览角色
	 */
	@TableField(value = "service_roles")
	@ApiModelProperty(value = "可浏览角色")
	private String serviceRoles;

	/**
	 * 上架状态
	 */
	@Deprecated
	@TableField(value = "online_")
	@ApiModelProperty(value = "上架状态")
	private Integer online;

	/**
	 * 推荐
	 */
	@TableField(value = "recommend")
	@ApiModelProperty(value = "推荐")
	private Integer recommend;



	/**
	 * 收藏 扩展字段
	 */
	@TableField(exist = false)
	private boolean collect;

	/**
	 * 标签
	 */
	@Deprecated
	@TableField(value = "label_ids")
	@ApiModelProperty(value = "标签")
	private String labelIds;

	/**
	 * 所属系统
	 */
	@TableField(value = "APPLY_SYSTEM")
	@ApiModelProperty(value = "所属系统")
	private String applySystem;

	/**
	 * Ordering value from SORT_NUM. Nothing here enforces uniqueness or a range, and it may be
	 * null.
	 */
	@TableField(value = "SORT_NUM")
	@ApiModelProperty(value = "排序序号")
	private Integer sortNum;

    /**
     * 服务适用对象
     */
    @ApiModelProperty(value = "服务适用对象")
    @TableField("SERVICE_USER")
    private String serviceUser;

	/**
	 * Free-text precondition kept as a plain string in BEFORE_CONDITION, with no format enforced
	 * here.
	 */
	@ApiModelProperty(value = "前置条件")
	@TableField("BEFORE_CONDITION")
	private String beforeCondition;

}
