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
 * Notices, with paged queries by user type, per-notice flags and a Redis cache.
 */
public interface INoticeService extends BaseService<Notice> {

	/**
	 * 列表分页
	 * 自定义分页
	 * @param page
	 * @param notice
	 * @return
	 */
    IPage<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	/**
	 * 查询所有
	 * @param page
	 * @param endPoint
	 * @return
	 */
	IPage<Notice> queryPage(IPage<Notice> page,String endPoint,NoticeVO notice);

	/**
	 * 查询置顶公告
	 * @param page
	 * @param query
	 * @return
	 */
    IPage<Notice> queryTopPage(IPage<Notice> page, NoticeVO query);

	/**
	 * 根据标志位 查询最新重要通知+公告
	 * @param page
	 * @param endPoint 移动端接口标记位
	 * @return
	 */
    IPage<Notice> queryNewPage(IPage<Notice> page,String endPoint,NoticeVO query);

	/**
	 * pc端门户查询 查询所有
	 * @param page
	 * @param query
	 * @return
	 */
    IPage<Notice> queryPcPage(IPage<Notice> page, NoticeVO query);

	/**
	 * 已读
	 * @param noticeId
	 * @return
	 */
	Long read(Long noticeId);
	/**
	 * 点击置顶
	 * @param notice
	 * @return
	 */
    boolean changeIsTop(Notice notice);

	/**
	 * 切换登录前是否显示
	 * @param notice
	 * @return
	 */
    boolean changeIsShowBeforeLogin(Notice notice);

	/**
	 * 点击启用
	 * @param notice
	 * @return
	 */
    boolean changeIsEnable(Notice notice);

	/**
	 * Takes ids as a single string rather than a list, so the caller must use the separator that
	 * the implementation splits on.
	 */
    boolean changeIsEnableByIds(String ids);

	/**
	 * 更新或保存
	 * Declared transactional so that saving a notice and its related rows succeeds or fails as one
	 * unit.
	 * @param notice
	 * @return
	 */
	@Transactional
    boolean saveOrUpdate(NoticeVO notice);

	/**
	 * Clears the cached notice data in Redis; call it after changes to notices so that readers do
	 * not get stale entries.
	 */
	void redisClear();

	/**
	 * 获取公告处理回复不检查的公告ids
	 * @return
	 */
    String queryfilterIds();

	/**
	 * 抄送
	 * @param vo
	 * @return
	 */
    List<NoticeVO> selectNoticebyCCList(NoticeVO vo);

	/**
	 * 根据通知公告id查询出所有等级
	 * @param id 通知公告id
	 * @return
	 */
    List<NoticeLevel> selectNoticeLevelList(Long id);

	/**
	 * 按等级分组查询通知公告列表
	 * Groups notices into a map keyed by level.
	 * @param vo
	 * @return
	 */
	Map<String,List<NoticeVO>> getNoticeListByLevel(NoticeVO vo);

	/**
	 * 根据等级选择通知公告
	 * @param level 等级
	 * @return
	 */
    Notice chooseNotice(Integer level);
}
