package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceSub;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;

/**
 * 代理终端访问相关操作mapper
 *
 */
public interface AgentClientMapper extends BaseMapper<BaseEntity> {

    /**
     * Lists the sub-items belonging to one service id.
     */
    List<ServiceSub> selectServiceSubList(@Param("serviceId") Long serviceId);

}
