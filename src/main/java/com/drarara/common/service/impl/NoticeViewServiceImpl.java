/*
 * Counts how often notices are viewed: addNoticeView keeps one counting row per notice and current
 * user, and getNoticeViewByNoticeId sums the counts of all users for a notice.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.NoticeView;
import com.drarara.common.mapper.NoticeViewMapper;
import com.drarara.common.service.INoticeViewService;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springframework.stereotype.Service;

/**
 * 通知查看情况 服务实现类
 *
 */
@Service
public class NoticeViewServiceImpl extends BasicServiceImpl<NoticeViewMapper, NoticeView> implements INoticeViewService {

	@Override
	public void addNoticeView(Long noticeId) {
		// One row per notice and viewer; each view adds one to its count.
		Long personId = SecureUtil.getUserId();
		// limit 1 keeps getOne from failing when more than one row matches; only the first row
		// found is counted up.
		NoticeView view = getOne(Wrappers.<NoticeView>lambdaQuery()
			.eq(NoticeView::getNoticeId, noticeId)
			.eq(NoticeView::getPersonId, personId)
			.last("limit 1"));
		if (view == null) {
			view = new NoticeView();
			view.setNoticeId(noticeId);
			view.setPersonId(personId);
			view.setViewNum(1);
			save(view);
		} else {
			// A null count is read as 0, so it becomes 1.
			view.setViewNum(view.getViewNum() == null ? 1 : view.getViewNum() + 1);
			updateById(view);
		}
	}

	@Override
	public Integer getNoticeViewByNoticeId(Long noticeId) {
		List<NoticeView> views = list(Wrappers.<NoticeView>lambdaQuery().eq(NoticeView::getNoticeId, noticeId));
		// Null counts add 0, and a notice with no rows gives 0.
		return views.stream().mapToInt(view -> view.getViewNum() == null ? 0 : view.getViewNum()).sum();
	}
}
