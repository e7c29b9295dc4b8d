package com.drarara.common.wrapper;

import com.drarara.common.entity.Notice;
import com.drarara.common.vo.NoticeVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 通知公告包装类,返回视图层所需的字段
 *
 */
public class NoticeWrapper extends BaseEntityWrapper<Notice, NoticeVO> {

	/**
	 * Returns a fresh, stateless wrapper per call.
	 */
	public static NoticeWrapper build() {
		return new NoticeWrapper();
	}

	/**
	 * Only this wrapper accepts a null entity; the other wrappers here throw when the copy yields
	 * null.
	 */
	@Override
	public NoticeVO entityVO(Notice notice) {
		// A missing notice (null) gives a null view, so detail answers with empty data.
		return notice == null ? null : BeanUtil.copy(notice, NoticeVO.class);
	}

}
