package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.basedata.dto.StudentDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.resource.entity.Record;

/**
 * Typed on BaseEntity, so the inherited CRUD methods have no specific table; use only the declared
 * statements.
 */
public interface AgentClientMapper extends BaseMapper<BaseEntity> {

	/**
	 * The mapper XML must refer to "student".
	 */
	int updateStudentStatus(@Param("student") StudentDTO student);

	List<Record> getRecordByIds(@Param("recordIds") List<Long> recordIds);
}
