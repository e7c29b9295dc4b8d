package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.entity.ServiceRegist;
import com.drarara.common.entity.ServiceSub;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.resource.entity.Record;

/**
 * 代理终端访问相关操作mapper
 *
 * Typed on BaseEntity, so the inherited CRUD methods have no specific table; use only the declared
 * statements.
 * Typed on BaseEntity only to satisfy BaseMapper. Its real queries are the custom methods below.
 */
public interface AgentClientMapper extends BaseMapper<BaseEntity> {

    /**
     * Sets the student's status from the DTO; returns the affected row count, so 0 means no row
     * matched.
	 * The mapper XML must refer to "student".
     */
    int updateStudentStatus(@Param("student") StudentDTO studentDTO);

    /**
     * Callers should pass a non-empty list; the service layer returns an empty list before
     * reaching here.
     */
    List<Record> getRecordByIds(@Param("recordIds") List<Long> recordIds);

    /**
     * Counts rows for this form and student; a value above 0 means data exists.
     * Returns a row count, so callers can test it against zero to see whether the student already
     * has data for the form.
     */
    int selectGreenChannelDataCount(@Param("formId") Long formId, @Param("stuId") Long stuId);

    int selectFormDataCount(@Param("formId") Long formId,@Param("stuId") Long stuId);

    //查询绿色通道表单信息
    int selectGreenChannelForm(@Param("formId") Long formId);

    List<ServiceMng> selectServiceMngList(@Param("formId") String formId);

    /**
     * Returns the number of rows updated.
     */
    int updateServiceRegist(@Param("serviceRegist") ServiceRegist serviceRegist);

    int saveServiceRegist(@Param("serviceRegist") ServiceRegist serviceRegist);

    List<ServiceRegist> selectServiceRegistList(@Param("serviceRegist") ServiceRegist serviceRegist);

    /**
     * Lists the sub-items belonging to one service id.
     */
    List<ServiceSub> selectServiceSubList(@Param("serviceId") Long serviceId);

}
