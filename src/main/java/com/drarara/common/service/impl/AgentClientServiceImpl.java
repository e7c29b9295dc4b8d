package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.ServiceSub;
import com.drarara.common.mapper.AgentClientMapper;
import com.drarara.common.service.IAgentClientService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.base.BaseEntity;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class AgentClientServiceImpl extends ServiceImpl<AgentClientMapper, BaseEntity> implements IAgentClientService {

    @Override
    public List<ServiceSub> getServiceSubList(Long serviceId){
        return baseMapper.selectServiceSubList(serviceId);
    }
}
