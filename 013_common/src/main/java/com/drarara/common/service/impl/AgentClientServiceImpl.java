package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.basedata.dto.StudentDTO;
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
public class AgentClientServiceImpl extends ServiceImpl<AgentClientMapper,BaseEntity> implements IAgentClientService {

	@Override
	public boolean updateStudentStatus(StudentDTO student) {
		// Clears the whole student cache region before the write, so no cached student outlives
		// the status change.
		CacheUtil.clear("basedata:student");
		student.setUpdateTime(DateUtil.now());
		student.setUpdateUser(AuthUtil.getUserId());
		// Reports success only when at least one row was updated.
		int cnt=this.baseMapper.updateStudentStatus(student);
		return cnt>0;
	}

	@Override
	public List<Record> getRecordByIds(List<Long> recordIds) {
		// Null or empty ids return an empty list without running the query.
		if(CollUtil.isEmpty(recordIds)){
			return new ArrayList<>(0);
		}
		return this.baseMapper.getRecordByIds(recordIds);
	}

	@Override
	public int selectGreenChannelData(Long formId, Long stuId) {
		return this.baseMapper.selectGreenChannelDataCount(formId,stuId);
	}

	@Override
	public int selectFormData(Long formId, Long stuId) {
		return this.baseMapper.selectFormDataCount(formId,stuId);
	}

	@Override
	public int selectGreenChannelForm(Long formId) {
		return this.baseMapper.selectGreenChannelForm(formId);
	}
}
