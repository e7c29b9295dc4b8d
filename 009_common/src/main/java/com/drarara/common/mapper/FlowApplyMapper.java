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
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

	/**
	 * 查询申请表分页列表
	 * @param page
	 * @param query
	 * @return
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
    List<FlowApplyVO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyVO query);

	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
    List<FlowApplyVO> selectFlowPage(IPage page,@Param("query") FlowApplyVO query);

	/**
	 * 查询申请流程详情
	 * @param id
	 * @return
	 */
	FlowApplyVO queryDetail(String id);

	/**
	 * 按流程分类查询用户的申请记录
	 * @return
	 */
	List<FlowApplyVO> queryFlowApply(@Param("flowCatetory") String flowCatetory,
									 @Param("userId") Long userId);

	/**
	 * 获取该学生辅导员
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryTutor(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * 获取该学生部门管理员
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryDeptManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * 获取该学生楼栋管理员
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryBuildingManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/*
	  学生公寓分页列表
	 */
	List<FlowApplyVO> stuPage(IPage page,@Param("query") FlowApplyVO query);

	/*
	  待审批记录列表
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> approveCountList(@Param("query") FlowApplyVO query);
	/**
	 * 获取其他权限人员 角色名为 流程分类名
	 * @param flowType 流程类型（请假 晚归）
	 * @return
	 */
    List<String> queryOther(String flowType);

    Long queryCheckIn(Long applyId);

    Long queryAdjust(Long applyId);

    void deleteApplyInfo(String applyIds);

	/**
	 * 根据条件导出申请流程记录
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
