package com.drarara.common.service;

import com.drarara.common.entity.NoticeLevel;

import org.springblade.core.mp.base.BaseService;

/**
 * 通知公告培养层次 服务类
 *
 */
public interface INoticeLevelService extends BaseService<NoticeLevel> {

}
