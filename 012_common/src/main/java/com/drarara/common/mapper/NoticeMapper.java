package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Notice;
import com.drarara.common.vo.NoticeVO;

import java.util.List;

/**
 * 系统通知公告 Mapper 接口
 *
 */
public interface NoticeMapper extends BaseMapper<Notice> {

	/**
	 * 自定义顶部通知公告
	 *
	 * @param category
	 * @return
	 */
	List<Notice> topList(Integer category);

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param notice
	 * @return
	 */
	List<NoticeVO> selectNoticePage(IPage page, NoticeVO notice);

}
