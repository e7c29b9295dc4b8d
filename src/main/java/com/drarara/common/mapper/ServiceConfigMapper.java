package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceConfig;

/**
 * 迎新服务配置 Mapper 接口
 *
 */
public interface ServiceConfigMapper extends BaseMapper<ServiceConfig> {

}
