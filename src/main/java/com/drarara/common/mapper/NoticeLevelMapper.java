package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.NoticeLevel;

/**
 * 通知范围 Mapper 接口
 */
public interface NoticeLevelMapper extends BaseMapper<NoticeLevel> {

}
