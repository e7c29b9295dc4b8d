package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.vo.NoticeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 通知公告表 Mapper 接口
 */
public interface NoticeMapper extends BaseMapper<Notice> {

	/**
	 * 获取系统公告列表
	 * 发布公告列表
	 * 自定义顶部通知公告
	 * @param limit 查询数量
	 * @return list
	 */
    List<Notice> topList(Integer limit);

	/**
	 * 获取系统公告分页列表
	 * @param page 分页对象
	 * @param notice 实体
	 * @return page
	 */
	List<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice);

	/**
	 * 自定义分页
	 * 根据应用获取
	 * @param page
	 * @param endPoint
	 * @param notice
	 * @return
	 */
	List<Notice> selectEntityPage(IPage<Notice> page,@Param("endPoint") String endPoint, @Param("notice") NoticeVO notice);

	/**
	 * 自定义分页
	 * @param page
	 * @param endPoint
	 * @param notice
	 * @return
	 */
	List<Notice> selectNewEntityPage(IPage<Notice> page,@Param("endPoint") String endPoint,@Param("notice") NoticeVO notice);

	/**
	 * 检查角色 资源使用
	 * @param resourceIds
	 * @return
	 */
	Integer checkResourcesRole(List<Long> resourceIds);

	/**
	 * 资源角色使用
	 * @param resourceId
	 * @return
	 */
	Integer checkResources(Long resourceId);

	/**
	 * 公告关联部门
	 * @param noticeId
	 * @return
	 */
	List<String> queryDeptIds(Long noticeId);

	/**
	 * 公告关联班级
	 * @param noticeId
	 * @return
	 */
	List<String> queryClassIds(Long noticeId);

	/**
	 * 公告关联角色
	 * @param noticeId
	 * @return
	 */
	List<String> queryResIds(Long noticeId);

	/**
	 * 查询关联楼栋
	 * @param noticeId
	 * @return
	 */
	String queryBuildingId(Long noticeId);

	/**
	 * The mapper XML must refer to the "notice" name. Unlike the paged queries here, this one
	 * takes no IPage, so it returns every matching row.
	 */
	List<NoticeVO> selectNoticebyCCList(@Param("notice")NoticeVO notice);

	List<NoticeLevel> selectNoticeLevelList(@Param("noticeId") Long noticeId);

	/**
	 * 通过id查询公告
	 * @param id
	 * @return
	 */
	NoticeVO selectNoticeVOById(Long id);

	/**
	 * 分页
	 * @param page
	 * @param endPoint
	 * @param notice
	 * @return
	 */
	List<Notice> selectEntityByCCPage(IPage<Notice> page,@Param("endPoint") String endPoint, @Param("notice") NoticeVO notice);

	/**
	 * 自定义级别列表
	 *
	 * @return
	 */
	List<String> getLevelList();

}
