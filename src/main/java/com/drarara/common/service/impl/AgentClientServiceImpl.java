package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.mapper.AgentClientMapper;
import com.drarara.common.service.IAgentClientService;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.base.BaseEntity;
import org.springframework.stereotype.Service;

/**
 * Thin wrapper over AgentClientMapper; the three count methods return mapper counts unchanged.
 */
@Slf4j
@Service
public class AgentClientServiceImpl extends ServiceImpl<AgentClientMapper, BaseEntity> implements IAgentClientService {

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
}
