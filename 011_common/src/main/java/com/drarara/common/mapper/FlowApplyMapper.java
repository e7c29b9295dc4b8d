package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.datascope.annotation.DataAuth;
import org.springblade.core.datascope.enums.DataScopeEnum;

/**
 * 审核申请 Mapper 接口
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

	/**
	 * 列表
	 * @param page
	 * @param flowApply
	 * @return
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyVO flowApply);

	/**
	 * 详情
	 * @param id
	 * @return
	 */
	FlowApplyVO queryDetail(String id);

	/**
	 * 申请查询
	 * @param flowCatetory
	 * @param userId
	 *
	 * @return
	 */
	List<FlowApplyVO> queryFlowApply(@Param("flowCatetory")String flowCatetory,@Param("userId") Long userId);

	/**
	 * 辅导员查询
	 * @param studentId
	 * @param roleId
	 * @return
	 */
	List<String> queryTutor(@Param("studentId")String studentId, @Param("roleId") String roleId);

	/**
	 * 学院审核查询
	 * @param studentId
	 * @param roleId
	 * @return
	 */
	List<String> queryDeptManager(@Param("studentId")String studentId, @Param("roleId") String roleId);
	/**
	 * 楼管查询
	 * @param studentId
	 * @param roleId
	 * @return
	 */
	List<String> queryBuildingManager(@Param("studentId")String studentId, @Param("roleId") String roleId);

	/**
	 * 学生端分页
	 * @param page
	 * @param flowApplyVO
	 * @return
	 */
	List<FlowApplyVO> stuPage(IPage page, @Param("query")FlowApplyVO flowApplyVO);

	/**
	 * 获取学生信息
	 * @param userId
	 * @return
	 */
	String queryStudentNo(Long userId);

	/**
	 * 审核统计列表
	 * @param flowApply
	 * @return
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> approveCountList(@Param("query")FlowApplyVO flowApply);

	/**
	 * 获取人员信息
	 * @param roleId
	 * @return
	 */
	List<String> queryOther(String roleId);
}
