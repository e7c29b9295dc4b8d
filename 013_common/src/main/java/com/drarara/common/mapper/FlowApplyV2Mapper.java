package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.vo.FlowApplyV2VO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Besides paging applications, each query method returns the user ids holding a given role that
 * relate to a student.
 */
public interface FlowApplyV2Mapper extends BaseMapper<FlowApply> {

    List<FlowApplyV2VO> selectFlowApplyPage(IPage page, @Param("query") FlowApplyV2VO query);

    List<String> queryTutor(@Param("studentId")String studentId,@Param("roleId") String roleId);

    List<String> queryDeptManager(@Param("studentId")String studentId,@Param("roleId") String roleId);

    List<String> queryBuildingManager(@Param("studentId")String studentId,@Param("roleId") String roleId);

    List<String> queryOther(String roleId);
}
