/*
 * Contract for the agent-client operations: updating a student's status, reading records by id,
 * counting green-channel and form submissions per form and student, and reading and writing
 * service registrations. AgentClientServiceImpl implements it by passing each call to its mapper.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.entity.ServiceRegist;
import com.drarara.common.entity.ServiceSub;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.resource.entity.Record;

public interface IAgentClientService extends IService<BaseEntity> {

    boolean updateStudentStatus(StudentDTO studentDTO);

    /**
     * Null or empty ids yield an empty list in AgentClientServiceImpl rather than a query.
     */
    List<Record> getRecordByIds(List<Long> recordIds);

	// 获取绿色通道申请的表单
    int selectGreenChannelData(Long formId, Long stuId);

	// 获取是否申请表单
    int selectFormData(Long formId,Long stuId);

	// 判断表单是否为绿色通道
    int selectGreenChannelForm(Long formId);

    /**
     * formId is passed as a String here, while the count methods above take a Long form id.
     */
    List<ServiceMng> selectServiceMng(@Param("formId") String formId);

    int updateServiceRegist(ServiceRegist serviceRegist);

    int saveServiceRegist(ServiceRegist serviceRegist);

    List<ServiceRegist> selectServiceRegistList(ServiceRegist serviceRegist);

    List<ServiceSub> getServiceSubList (Long id);

}
