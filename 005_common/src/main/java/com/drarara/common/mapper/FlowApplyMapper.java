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
 * 流程申请表 Mapper 接口
 *
 */
public interface FlowApplyMapper extends BaseMapper<FlowApply> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param flowApply
	 * @return
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyVO flowApply);

	/**
	 * 查询申请记录详情
	 */
	FlowApplyVO queryDetail(String id);

	/**
	 * 根据注册号 业务表id查询 申请记录详情
	 */
	List<FlowApplyVO> queryFlowApply(String studentNo, Long applyTableId);


	/**
	 * Returns a list, so a student may get several or no matches.
	 */
	List<String> queryTutor(String form, String studentNo);

	List<String> queryDeptManager(String org, String studentNo);

	List<String> queryBuildingManager(String resource, String studentNo);

	/**
	 * This has no DataAuth annotation, so unlike selectFlowApplyPage its results are not limited
	 * by the data scope.
	 */
	List<FlowApplyVO> stuPage(IPage page, @Param("query") FlowApplyVO flowApply);

	String queryStudentNo(Long id);

	/**
	 * This uses the same room-manager data scope as the paged query, so the counts cover the same
	 * rows the user can list.
	 */
	@DataAuth(type = DataScopeEnum.ROOM_MANAGER)
	List<FlowApplyVO> approveCountList(@Param("query") FlowApplyVO flowApply);

	List<String> queryOther(String node);
}
