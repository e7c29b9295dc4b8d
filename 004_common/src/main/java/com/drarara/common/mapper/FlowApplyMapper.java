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
 * 流程申请表 Mapper 接口
 *
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

	/**
	 * 分页
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyVO flowApplyVO);

    /**
     * Row filtering follows the ROOM_MANAGER data scope, as in selectFlowApplyPage.
     */
    @DataAuth(type = DataScopeEnum.ROOM_MANAGER)
    List<FlowApplyVO> selectFlowPage(IPage page, @Param("query") FlowApplyVO flowApplyVO);

	/**
	 * Takes the id as a String, while the other per-apply lookups take a Long.
	 */
	FlowApplyVO queryDetail(String id);

	/**
	 * The parameter name flowCatetory is used as written, and the mapping must refer to the same
	 * name.
	 */
	List<FlowApplyVO> queryFlowApply(@Param("flowCatetory") String flowCatetory, @Param("userId") Long userId);

	/**
	 * The tutor, dept-manager and building-manager lookups share one signature: a student id and a
	 * role id in, a list of strings out.
	 */
	List<String> queryTutor(@Param("studentId") String studentId, @Param("roleId") String roleId);

	List<String> queryDeptManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	List<String> queryBuildingManager(@Param("studentId") String studentId, @Param("roleId") String roleId);

	/**
	 * Carries no DataAuth scope, unlike the admin page queries.
	 */
	List<FlowApplyVO> stuPage(IPage page, @Param("query") FlowApplyVO flowApplyVO);

	/**
	 * Scoped by ROOM_MANAGER; the count list is unpaged.
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> approveCountList(@Param("query") FlowApplyVO flowApplyVO);

	List<String> queryOther(String content);

    Long queryCheckIn(Long applyId);

	Long queryAdjust(Long applyId);

    void deleteApplyInfo(String applyId);

	/**
	 * Unpaged export rows in FlowApplyTemplate form.
	 */
	List<FlowApplyTemplate> selectFlowPageList(@Param("query") FlowApplyVO flowApplyVO);

    String queryFlowCateType(String flowCategory);

	String queryFlowName(String flowCategory);
}
