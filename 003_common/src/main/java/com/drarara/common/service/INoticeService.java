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
 * <p>
 * 公告 服务类
 * </p>
 *
 */
public interface INoticeService extends BaseService<Notice> {

	IPage<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	IPage<Notice> queryPage(IPage<Notice> page,String content, NoticeVO notice);

	IPage<Notice> queryTopPage(IPage<Notice> page, NoticeVO notice);

	IPage<Notice> queryNewPage(IPage<Notice> page,String content, NoticeVO notice);

    IPage<Notice> queryPcPage(IPage<Notice> page, NoticeVO notice);

    Integer read(Long id);

	boolean changeIsTop(Notice notice);

	boolean changeIsShowBeforeLogin(Notice notice);

	boolean changeIsEnable(Notice notice);

	/**
	 * Takes ids as a single string rather than a list, so the caller must use the separator that
	 * the implementation splits on.
	 */
	boolean changeIsEnableByIds(String ids);

	/**
	 * The transaction annotation sits on the interface method, so whether it takes effect depends
	 * on the proxy type used for the implementing bean.
	 */
	@Transactional
	boolean saveOrUpdate(NoticeVO notice);

	/**
	 * Clears the cached notice data in Redis; call it after changes to notices so that readers do
	 * not get stale entries.
	 */
	void redisClear();

    String queryfilterIds();

	List<NoticeVO> selectNoticebyCCList(NoticeVO noticeVO);

	List<NoticeLevel> selectNoticeLevelList(Long noticeId);

	/**
	 * Groups notices into a map keyed by level.
	 */
	Map<String, List<NoticeVO>> getNoticeListByLevel(NoticeVO noticeVO);
}
