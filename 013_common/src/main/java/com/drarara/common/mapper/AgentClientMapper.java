package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.basedata.dto.StudentDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.resource.entity.Record;

/**
 * Typed on BaseEntity only to satisfy BaseMapper. Its real queries are the custom methods below.
 */
public interface AgentClientMapper extends BaseMapper<BaseEntity> {

    int updateStudentStatus(@Param("student") StudentDTO student);

    List<Record> getRecordByIds(@Param("recordIds") List<Long> recordIds);

    /**
     * Returns a row count, so callers can test it against zero to see whether the student already
     * has data for the form.
     */
    int selectGreenChannelDataCount(@Param("formId") Long formId, @Param("stuId")Long stuId);

    int selectFormDataCount(@Param("formId") Long formId, @Param("stuId")Long stuId);

    //查询绿色通道表单信息
    int selectGreenChannelForm(@Param("formId") Long formId);
}
