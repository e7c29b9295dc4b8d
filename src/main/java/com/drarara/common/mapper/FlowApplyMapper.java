package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.excel.template.FlowApplyTemplate;
import com.drarara.common.vo.FlowApplyVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.datascope.annotation.DataAuth;
import org.springblade.core.datascope.enums.DataScopeEnum;

/**
 * 申请单表 Mapper 接口
 *
 * 流程申请表 Mapper 接口
 * 审核申请 Mapper 接口
 * Persistence for flow applications; paged and lookup queries return FlowApplyVO rather than the
 * entity.
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

	/**
	 * 查询申请表分页列表
     * 列表
     * MyBatis-Plus fills the page; filter fields are read from "query" in the SQL.
	 * @param page
	 * @param query
	 * @return
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
    List<FlowApplyVO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyVO query);

    /**
     * Row filtering follows the ROOM_MANAGER data scope, as in selectFlowApplyPage.
     */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
    List<FlowApplyVO> selectFlowPage(IPage page,@Param("query") FlowApplyVO query);

	/**
	 * 查询申请流程详情
	 * Takes the id as a String, while the other per-apply lookups take a Long.
	 * 查询申请记录详情
	 * @param id
	 * @return
	 */
	FlowApplyVO queryDetail(String id);

	/**
	 * 按流程分类查询用户的申请记录
	 * The parameter name flowCatetory is used as written, and the mapping must refer to the same
	 * name.
	 * 申请查询
	 * @param flowCatetory
	 * @param userId
	 * @return
	 */
	List<FlowApplyVO> queryFlowApply(@Param("flowCatetory") String flowCatetory,
									 @Param("userId") Long userId);

	/**
	 * 获取该学生辅导员
     * The tutor, dept-manager and building-manager lookups share one signature: a student id and a
     * role id in, a list of strings out.
     * Returns a list, so a student may get several or no matches.
     * 辅导员查询
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryTutor(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * 获取该学生部门管理员
     * 学院审核查询
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryDeptManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * 获取该学生楼栋管理员
     * 楼管查询
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryBuildingManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/*
	  学生公寓分页列表
	 * Carries no DataAuth scope, unlike the admin page queries.
	 * This has no DataAuth annotation, so unlike selectFlowApplyPage its results are not limited
	 * by the data scope.
	 * 学生端分页
	 * Student-side paging, filtered through "query" like the admin page.
	 */
	List<FlowApplyVO> stuPage(IPage page,@Param("query") FlowApplyVO query);

	/*
	  待审批记录列表
	 * Scoped by ROOM_MANAGER; the count list is unpaged.
	 * This uses the same room-manager data scope as the paged query, so the counts cover the same
	 * rows the user can list.
	 * 审核统计列表
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> approveCountList(@Param("query") FlowApplyVO query);
	/**
	 * 获取其他权限人员 角色名为 流程分类名
     * 获取人员信息
	 * @param flowType 流程类型（请假 晚归）
	 * @return
	 */
    List<String> queryOther(String flowType);

    Long queryCheckIn(Long applyId);

    Long queryAdjust(Long applyId);

    void deleteApplyInfo(String applyIds);

	/**
	 * 根据条件导出申请流程记录
     * Unpaged export rows in FlowApplyTemplate form.
	 * @param query
	 * @return
	 */
    List<FlowApplyTemplate> selectFlowPageList(@Param("query") FlowApplyVO query);

	/**
	 * 根据流程ID查询分类
	 * @param flowId
	 * @return
	 */
    String queryFlowCateType(String flowId);

	/**
	 * 根据流程id查询流程名称
	 * @param flowId
	 * @return
	 */
  String queryFlowName(String flowId);

  /**
   * 根据角色名称查询当前登录人是否有该资源的访问权限
   * @param resourceId
   * @return
   */
  Integer checkResourcesRole(Long resourceId);
  /**
   * 查询当前登录人是否有该资源的访问权限
   * @param resourceId
   * @return
   */
  Integer checkResources(Long resourceId);


	/*
  三下三放申请流程审核查询
 */
	List<FlowApplyVO> selectFlowApplyPageSXSF(IPage page,@Param("query") FlowApplyVO query);

	/**
	 * 根据床位id查询入住信息
	 * @param bedId
	 * @return
	 */
	String queryCheckInByBedId(String bedId);
}
