package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Notice;
import com.drarara.common.vo.NoticeVO;

import org.springblade.core.mp.base.BaseService;

/**
 * 通知公告接口
 *
 */
public interface INoticeService extends BaseService<Notice> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param notice
	 * @return
	 */
	IPage<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	/**
	 * 已读
	 *
	 * @param id
	 * @return
	 */
	Integer read(Long id);
}
