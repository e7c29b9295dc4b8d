package com.drarara.common.service;

import com.drarara.common.entity.NoticeView;

import org.springblade.core.mp.basic.BasicService;

/**
 * 通知查看情况 服务类
 *
 */
public interface INoticeViewService extends BasicService<NoticeView> {

	/**
	 * 增加当前用户的浏览数
	 * @param noticeId 通知ID
	 */
	void addNoticeView(Long noticeId);

	/**
	 * 通知的浏览总数
	 * @param noticeId 通知ID
	 * @return 所有查看人的访问次数之和
	 */
	Integer getNoticeViewByNoticeId(Long noticeId);
}
