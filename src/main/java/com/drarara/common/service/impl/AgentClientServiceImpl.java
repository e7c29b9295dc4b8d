package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.entity.ServiceRegist;
import com.drarara.common.entity.ServiceSub;
import com.drarara.common.mapper.AgentClientMapper;
import com.drarara.common.service.IAgentClientService;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.resource.entity.Record;
import org.springframework.stereotype.Service;

/**
 * Thin wrapper over AgentClientMapper; the three count methods return mapper counts unchanged.
 */
@Slf4j
@Service
public class AgentClientServiceImpl extends ServiceImpl<AgentClientMapper, BaseEntity> implements IAgentClientService {

    @Override
    public boolean updateStudentStatus(StudentDTO studentDTO) {
        studentDTO.setUpdateTime(DateUtil.now());
        // The update user comes from the current login; this is null when nobody is logged in.
        studentDTO.setUpdateUser(AuthUtil.getUserId());
        int cnt = baseMapper.updateStudentStatus(studentDTO);
        // Clears the student cache after the write so later reads do not return the old status.
		// Clears the whole student cache region after the write, so no cached student outlives
		// the status change.
        CacheUtil.clear("basedata:student");
        // Reports only whether a row changed, not how many rows changed.
		// Reports success only when at least one row was updated.
        return cnt > 0;
    }

    @Override
    public List<Record> getRecordByIds(List<Long> recordIds) {
		// Null or empty ids return an empty list without running the query.
        // An empty IN list would produce invalid SQL, so null or empty input returns early with a
        // new empty list.
        if(CollUtil.isEmpty(recordIds)){
            return new ArrayList<>(0);
        }
        return baseMapper.getRecordByIds(recordIds);
    }

    @Override
    public int selectGreenChannelData(Long formId, Long stuId) {
        return baseMapper.selectGreenChannelDataCount(formId, stuId);
    }

    @Override
    public int selectFormData(Long formId, Long stuId) {
        return baseMapper.selectFormDataCount(formId, stuId);
    }

    @Override
    public int selectGreenChannelForm(Long formId) {
        return baseMapper.selectGreenChannelForm(formId);
    }

    @Override
    public List<ServiceMng> selectServiceMng(String formId) {
        return baseMapper.selectServiceMngList(formId);
    }

    @Override
    public int updateServiceRegist(ServiceRegist serviceRegist) {
        return baseMapper.updateServiceRegist(serviceRegist);
    }

    @Override
    public int saveServiceRegist(ServiceRegist serviceRegist) {
        return baseMapper.saveServiceRegist(serviceRegist);
    }

    @Override
    public List<ServiceRegist> selectServiceRegistList(ServiceRegist serviceRegist) {
        return baseMapper.selectServiceRegistList(serviceRegist);
    }

    @Override
    public List<ServiceSub> getServiceSubList(Long serviceId){
        return baseMapper.selectServiceSubList(serviceId);
    }
}
