package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.ServiceSub;

import java.util.List;

import org.springblade.core.mp.base.BaseEntity;

public interface IAgentClientService extends IService<BaseEntity> {

    /**
     * The id is a service id; the result may be empty.
     */
    List<ServiceSub> getServiceSubList (Long id);

}
