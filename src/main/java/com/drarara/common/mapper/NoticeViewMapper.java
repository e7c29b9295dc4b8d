package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.NoticeView;

/**
 * 通知查看情况 Mapper 接口
 */
public interface NoticeViewMapper extends BaseMapper<NoticeView> {

}
