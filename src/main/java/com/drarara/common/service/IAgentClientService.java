package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;

import org.springblade.core.mp.base.BaseEntity;

/**
 * Service over the agent client mapper, typed on the base entity because the operations here span
 * several tables.
 */
public interface IAgentClientService extends IService<BaseEntity> {

    // 获取绿色通道申请的表单
    int selectGreenChannelData(Long formId, Long stuId);

    // 获取是否申请表单
    int selectFormData(Long formId,Long stuId);

    // 判断表单是否为绿色通道
    int selectGreenChannelForm(Long formId);

}
