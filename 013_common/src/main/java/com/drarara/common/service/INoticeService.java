package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.vo.NoticeVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.base.BaseService;
import org.springframework.transaction.annotation.Transactional;

/**
 * Notices, with paged queries by user type, per-notice flags and a Redis cache.
 */
public interface INoticeService extends BaseService<Notice> {

	IPage<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	IPage<Notice> queryPage(IPage<Notice> page,String userType, NoticeVO form);

	IPage<Notice> queryNewPage(IPage<Notice> page,String userType, NoticeVO form);

	Long read(Long id);

	boolean changeIsTop(Notice notice);

	boolean changeIsShowBeforeLogin(Notice notice);

	boolean changeIsEnable(Notice notice);
	boolean changeIsEnableByIds(String noticeIds);

	/**
	 * Declared transactional so that saving a notice and its related rows succeeds or fails as one
	 * unit.
	 */
	@Transactional
	boolean saveOrUpdate(NoticeVO notice);

	/**
	 * Clears the cached notice data in Redis.
	 */
	void redisClear();

    String queryfilterIds();

	List<NoticeVO> selectNoticebyCCList(NoticeVO notice);

	List<NoticeLevel> selectNoticeLevelList(Long id);

	Map<String, List<NoticeVO>> getNoticeListByLevel(NoticeVO notice);
}
