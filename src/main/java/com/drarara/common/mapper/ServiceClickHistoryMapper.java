package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceClickHistory;

/**
 * 服务点击历史 Mapper 接口
 *
 */
public interface ServiceClickHistoryMapper extends BaseMapper<ServiceClickHistory> {

}
