/*
 * Plain MyBatis mapper with no BaseMapper CRUD, so each query is declared here and bound through
 * @Param names.
 */
package com.drarara.common.mapper;

import com.drarara.common.dto.FlowApplyV2DTO;
import com.drarara.common.vo.FormDataChildV2VO;
import com.drarara.common.vo.FormDataV2VO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *@desc 表单内容 Mapper接口类
*/

@Mapper
public interface FormContentMapper {
	String selectFormContent(@Param("query")FlowApplyV2DTO applyDTO);

	List<FormDataV2VO> selectFormData(@Param("query")FlowApplyV2DTO applyDTO);

	/**
	 * Returns each row as a column-name-to-string map, filtered by form id and user id.
	 */
	List<Map<String,String>> selectMyApplyStatus(@Param("formId") String formId, @Param("userId") Long userId);

	/**
	 * 查询表单明细数据
	 */
	List<FormDataChildV2VO> selectChildList(@Param("dataId")String dataId);
}
