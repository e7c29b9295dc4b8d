package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyV2VO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 申请单表 Mapper 接口
 * Besides paging applications, each query method returns the numbers (accounts) of the users holding a
 * given role that relate to a student.
 */
public interface FlowApplyV2Mapper extends BaseMapper<FlowApply> {
	/**
	 * 查询申请表分页列表
	 * @param page
	 * @param query
	 * @return
	 */
	List<FlowApplyV2VO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyV2VO query);

	/**
	 * 获取该学生辅导员
	 * @param studentId 学生id
	 * @return
	 */
    List<String> queryTutor(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * 获取该学生班主任
	 * @param studentId 学生id
	 * @return
	 */
	List<String> queryHeadmaster(@Param("studentId") String studentId, @Param("roleId") String roleId);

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

	/**
	 * 获取其他权限人员 角色名为 流程分类名
	 * @param roleId 角色id（LIKE 条件）
	 * @return
	 */
    List<String> queryOther(String roleId);
}
