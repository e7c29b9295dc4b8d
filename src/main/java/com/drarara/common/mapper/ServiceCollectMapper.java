package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceCollect;

/**
 * 服务收藏 Mapper 接口
 *
 */
public interface ServiceCollectMapper extends BaseMapper<ServiceCollect> {

}
