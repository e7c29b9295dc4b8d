package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Notice;
import com.drarara.common.vo.NoticeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 公告表 Mapper 接口
 *
 */
public interface NoticeMapper extends BaseMapper<Notice> {

	/**
	 * 发布公告列表
	 * @param limit 条数
	 * @return
	 */
	List<Notice> topList(Integer limit);

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param notice
	 * @return
	 */
	List<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	/**
	 * 根据应用获取
	 * @param page
	 * @param endPoint
	 * @param notice
	 * @return
	 */
	List<Notice> selectEntityPage(IPage<Notice> page, @Param("endPoint") String endPoint, @Param("notice") Notice notice);

}
