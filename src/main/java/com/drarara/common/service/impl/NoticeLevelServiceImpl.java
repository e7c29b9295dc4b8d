package com.drarara.common.service.impl;

import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.mapper.NoticeLevelMapper;
import com.drarara.common.service.INoticeLevelService;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 通知公告培养层次 服务实现类
 *
 */
@Service
public class NoticeLevelServiceImpl extends BaseServiceImpl<NoticeLevelMapper, NoticeLevel> implements INoticeLevelService {

}
