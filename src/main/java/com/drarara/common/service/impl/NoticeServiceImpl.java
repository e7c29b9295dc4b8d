/*
 * Serves paged notice lists and edits notices and their flags. The two endpoint queries cache
 * whole pages in Redis for a day, under keys that getRedisKey builds from the endpoint, paging,
 * category, login visibility, release day and, for category 8, training level and sort type;
 * redisClear drops every key under the shared prefix. Category 8 notices carry NoticeLevel rows,
 * one per training level. Pin and enable changes reset their sort to 0, and saveOrUpdate
 * reconciles them against the stored set. queryfilterIds gives the current user's scoping ids, and
 * queryNewPage matches students against filter_id by their department, class and building.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.Student;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.entity.NoticeReceipt;
import com.drarara.common.mapper.NoticeMapper;
import com.drarara.common.service.INoticeLevelService;
import com.drarara.common.service.INoticeReceiptService;
import com.drarara.common.service.INoticeService;
import com.drarara.common.vo.NoticeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.SysCache;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 公告信息 服务实现类
 *
 */
@AllArgsConstructor
@Service
public class NoticeServiceImpl extends BaseServiceImpl<NoticeMapper, Notice> implements INoticeService {

	private final INoticeReceiptService noticeReceiptService;

	private final INoticeLevelService noticeLevelService;

	/**
	 * Holds the cached pages; queryPage always reads it, while queryNewPage reads it only when the
	 * DORM_NOTICE_REDIS parameter is 1.
	 */
	private final BladeRedis bladeRedis;

	/**
	 * Every page cache key starts with this prefix, which redisClear matches with a trailing
	 * wildcard.
	 */
	private static final String REDIS_KEY_PREFIX = "000000:drarara-common:notice::";

	@Override
	public IPage<NoticeVO> selectNoticePage(IPage<NoticeVO> page, NoticeVO notice) {
		// The tenant comes from the logged-in user, overwriting any tenant in the filter. A title
		// is wrapped for a LIKE match, so 'exam' becomes '%exam%'.
		notice.setTenantId(SecureUtil.getTenantId());
		if (StrUtil.isNotBlank(notice.getTitle())){
			notice.setTitle("%" + notice.getTitle() + "%");
		}
		return page.setRecords(baseMapper.selectNoticePage(page, notice));
	}

	@Override
	public IPage<Notice> queryPage(IPage<Notice> page, String endPoint, NoticeVO notice) {
		String redisKey = getRedisKey(page, endPoint, notice);

		// On a hit, the cached page is copied into the caller's page object, so that same instance
		// is returned either way.
		IPage<Notice> result = bladeRedis.get(redisKey);
		if (Objects.isNull(result)) {
			List<Notice> resultList = baseMapper.selectEntityPage(page, endPoint, notice);
			// Category 8 with a training level given switches to the per-level query, which reads
			// the noticeSortType system parameter through the filter.
			if(8 == notice.getCategory() && StrUtil.isNotBlank(notice.getTrainingLevel())){
				String noticeSortType = SysCache.getParamByKey("noticeSortType");
				notice.setNoticeSortType(noticeSortType);
				resultList = baseMapper.selectEntityByCCPage(page, endPoint, notice);
			}else{
				resultList = baseMapper.selectEntityPage(page, endPoint, notice);
			}
			resultList.forEach(
				item ->{
					if(StrUtil.isNotBlank(item.getContent())){
						String content = HtmlUtil.cleanHtmlTag(item.getContent());
						content = content.replaceAll("&nbsp;", " ");
						// Content becomes a plain-text preview of at most 90 characters, with tags
						// stripped and &nbsp; turned into spaces.
						item.setContent(StrUtil.sub(content,0, 90));
					}
				}
			);

			page.setRecords(resultList);
			// Pages are kept 60*60*24 = 86400 seconds, one day; a changed notice reaches cached
			// pages only after expiry or a redisClear.
			bladeRedis.setEx(redisKey, page, 60 * 60 * 24L);
		} else {
			BeanUtil.copyProperties(result, page);
		}
		return page;
	}

	@Override
	public IPage<Notice> queryNewPage(IPage<Notice> page, String endPoint, NoticeVO notice) {
		// students may see a filtered page, so each caller's page is cached under its own key
		String redisKey = getRedisKey(page, endPoint, notice) + ":" + SecureUtil.getUserId();

		IPage<Notice> result = null;
		// When DORM_NOTICE_REDIS is anything but 1 the cache is never read, yet the fresh page is
		// still written below.
		String dormNoticeRedis = SysCache.getParamByKey("DORM_NOTICE_REDIS");
		if("1".equals(dormNoticeRedis)){
			result = bladeRedis.get(redisKey);
		}

		if (Objects.isNull(result)) {
			//学生按院系、班级、栋舍过滤可见公告
			String dormNoticeFilter = SysCache.getParamByKey("COMMON_NOTICE_OPEN");
			// Only role names containing 'student' but not 'student_' are filtered; every other
			// user gets the filter without the extra SQL.
			if("1".equals(dormNoticeFilter) && SecureUtil.getUser().getRoleName().contains("student") && !SecureUtil.getUser().getRoleName().contains("student_")){
				StringBuilder sql = new StringBuilder();
				Student stu = BaseCache.getBaseStudentById(SecureUtil.getUserId());
				String buildingId = baseMapper.queryBuildingId(SecureUtil.getUserId());
				// A student with no department, class or building leaves the builder empty, so an
				// empty string is set as the extra SQL.
				if(stu.getDeptId() != null || stu.getClassId() != null || StringUtil.isNotBlank(buildingId)){
					sql.append(" ( ");
					// Notices with no filter_id are visible to everyone; the others match when any
					// of the student's ids appear as a substring of filter_id. submit stores an empty
					// filter_id when the author has no ids, which is no filter either.
					sql.append(" filter_id is null or filter_id = '' ");
					if(stu.getDeptId() != null){
						// The match is a substring test on the comma-joined filter_id; for
						// example, department id 12 matches a filter_id of '5,12,40'.
						sql.append(" or filter_id like '%").append(stu.getDeptId()).append("%'");
					}
					if(stu.getClassId() != null){
						sql.append(" or filter_id like '%").append(stu.getClassId()).append("%'");
					}
					if(StringUtil.isNotBlank(buildingId)){
						sql.append(" or filter_id like '%").append(buildingId).append("%'");
					}
					sql.append(" ) ");
				}
				notice.setSql(sql.toString());
			}
			// The mapper gets the filter, carrying the built SQL fragment when there is one,
			// together with the page and endpoint.
			List<Notice> resultList = baseMapper.selectNewEntityPage(page, endPoint, notice);
			resultList.forEach(
					item ->{
						if(StrUtil.isNotBlank(item.getContent())){
							String content = HtmlUtil.cleanHtmlTag(item.getContent());
							content = content.replaceAll("&nbsp;", " ");
							item.setContent(StrUtil.sub(content,0, 90));
						}
					}
			);

			page.setRecords(resultList);
			// The page is written under the user-specific key for one day even when cache reads
			// are switched off.
			bladeRedis.setEx(redisKey, page, 60 * 60 * 24L);
		} else {
			BeanUtil.copyProperties(result, page);
		}
		return page;
	}

	@Override
	public IPage<Notice> queryTopPage(IPage<Notice> page, NoticeVO notice) {
		// The newest enabled notices of the category released by the given time, pinned ones first.
		return page(page, Wrappers.<Notice>lambdaQuery()
			.eq(Notice::getCategory, notice.getCategory())
			.eq(Notice::getIsEnable, "1")
			.le(Notice::getReleaseTime, notice.getReleaseTime())
			.orderByDesc(Notice::getIsTop, Notice::getReleaseTime, BaseEntity::getCreateTime));
	}

	@Override
	public IPage<Notice> queryPcPage(IPage<Notice> page, NoticeVO notice) {
		// Every enabled notice of the category for the PC portal, pinned ones first, then newest.
		return page(page, Wrappers.<Notice>lambdaQuery()
			.eq(Notice::getCategory, notice.getCategory())
			.eq(Notice::getIsEnable, "1")
			.orderByDesc(Notice::getIsTop, Notice::getReleaseTime, BaseEntity::getCreateTime));
	}

	@Override
	public Notice chooseNotice(Integer level) {
		// The notice shown before choosing a dormitory: the enabled notice of the given category
		// (12 from the app), the pinned one if any, else the newest.
		List<Notice> notices = page(new Page<>(1, 1), Wrappers.<Notice>lambdaQuery()
			.eq(Notice::getCategory, level)
			.eq(Notice::getIsEnable, "1")
			.orderByDesc(Notice::getIsTop, Notice::getReleaseTime, BaseEntity::getCreateTime)).getRecords();
		// A one-row page limits the query to the top match; with no match the result is null.
		return notices.isEmpty() ? null : notices.get(0);
	}

	@Override
	public Long read(Long noticeId) {
		// Each call stores a new receipt, even for a repeat read, and returns the notice's total
		// receipt count, so the number counts reads rather than distinct readers.
		NoticeReceipt receipt = new NoticeReceipt();
		receipt.setNoticeId(noticeId);
		receipt.setReadUser(SecureUtil.getUserId());
		receipt.setReadTime(DateUtil.now());
		noticeReceiptService.save(receipt);
		return noticeReceiptService.count(Wrappers.<NoticeReceipt>lambdaQuery().eq(NoticeReceipt::getNoticeId, noticeId));
	}

	@Transactional
	@Override
	public boolean changeIsTop(Notice notice) {
		// The stored row supplies the category, which the request need not carry.
		Notice detail = getById(notice.getId());
		// For categories other than 8, pinning a notice unpins every other notice of its category,
		// leaving it the only pinned one. For category 8, the notice's level rows get sort 0
		// instead.
		if("1".equals(notice.getIsTop())) {
			update(Wrappers.<Notice>lambdaUpdate().eq(BaseEntity::getId, notice.getId()).set(Notice::getIsTop, notice.getIsTop()));

			if(8 != detail.getCategory()){
				//一般情况下将同类型已经置顶的改为未置顶
				update(Wrappers.<Notice>lambdaUpdate().ne(BaseEntity::getId, notice.getId())
					.eq(Notice::getCategory, detail.getCategory()).set(Notice::getIsTop,"0"));
			}else{
				String noticeSortType = SysCache.getParamByKey("noticeSortType");
				noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate().eq(NoticeLevel::getNoticeId, notice.getId()).set(NoticeLevel::getSort, 0));
			}
		}else{
			update(Wrappers.<Notice>lambdaUpdate().eq(BaseEntity::getId, notice.getId()).set(Notice::getIsTop, notice.getIsTop()));

			// Unpinning a category 8 notice also resets its level rows' sort to 0.
			if(8 == detail.getCategory()){
				noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate().eq(NoticeLevel::getNoticeId, notice.getId()).set(NoticeLevel::getSort, 0));
			}
		}
		// Returns true however many rows the updates touched.
		return Boolean.TRUE;
	}

	@Override
	public boolean changeIsShowBeforeLogin(Notice notice) {
		update(Wrappers.<Notice>lambdaUpdate().eq(BaseEntity::getId, notice.getId()).set(Notice::getIsShowBeforeLogin, notice.getIsShowBeforeLogin()));
		return Boolean.TRUE;
	}

	@Override
	public boolean changeIsEnable(Notice notice) {
		update(Wrappers.<Notice>lambdaUpdate().eq(BaseEntity::getId, notice.getId()).set(Notice::getIsEnable, notice.getIsEnable()));
		// Level sorts are reset for any category here; a notice without level rows simply matches
		// none.
		noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate().eq(NoticeLevel::getNoticeId, notice.getId()).set(NoticeLevel::getSort, 0));
		return Boolean.TRUE;
	}

	@Override
	public boolean changeIsEnableByIds(String ids) {
		// ids is a comma-separated string such as '3,7'. Only notices that load are updated, and
		// each is set to enabled rather than toggled.
		List<Long> idList = Func.toLongList(ids);
		List<Notice> notices = listByIds(idList);
		notices.forEach(notice -> update(Wrappers.<Notice>lambdaUpdate().eq(BaseEntity::getId, notice.getId()).set(Notice::getIsEnable, "1")));
		for(Notice notice : notices) {
			if(8 == notice.getCategory()){
				noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate().eq(NoticeLevel::getNoticeId, notice.getId()).set(NoticeLevel::getSort, 0));
			}
		}
		return Boolean.TRUE;
	}

	@Transactional
	@Override
	public boolean saveOrUpdate(NoticeVO entity) {
		// A missing pin flag defaults to '0', so the comparisons below, including the one against
		// the stored flag, see a value.
		if(Objects.isNull(entity.getIsTop())) {
			entity.setIsTop("0");
		}
		// Pinning a non-8 notice first unpins its whole category, including this notice if it is
		// already stored; the save at the end sets its own flag back to 1.
		if(Objects.equals("1", entity.getIsTop()) && 8 != entity.getCategory()) { // 一般通知的情况下
			LambdaUpdateWrapper<Notice> updateWrapper = Wrappers.<Notice>lambdaUpdate()
				.eq(Notice::getCategory, entity.getCategory())
				.set(Notice::getIsTop, "0");
			super.update(updateWrapper);
		}
		// 培养层次的CC公告新增修改逻辑
        if(8 == entity.getCategory()){
			String noticeSortType = SysCache.getParamByKey("noticeSortType");
			List<NoticeLevel> noticeLevelListUP = entity.getNoticeLevelList();
			if(entity.getId() != null){
				// For an edit, the stored notice and its level rows are loaded so they can be
				// diffed against the incoming list.
				NoticeVO noticeVO = baseMapper.selectNoticeVOById(entity.getId());
				List<NoticeLevel> noticeLevelListDB = noticeVO.getNoticeLevelList();
				boolean resetSort = false;
				// With noticeSortType 1, a change of pin or enable state between the stored and
				// incoming notice marks every kept or added level row for sort 0.
				if("1".equals(noticeSortType)){
					if(Objects.isNull(noticeVO.getIsTop())) {
						noticeVO.setIsTop("0");
					}
					if(!Objects.equals(entity.getIsTop(), noticeVO.getIsTop()) || !Objects.equals(entity.getIsEnable(), noticeVO.getIsEnable())){
						resetSort = true;
					}
				}
				// Each incoming level is matched to a stored row by training level. A match swaps
				// in the stored row, keeping its id and sort, and takes it off the stored list.
				for(NoticeLevel noticeLevelUP: noticeLevelListUP){
					boolean isExists = false;
					if(noticeLevelListDB != null && noticeLevelListDB.size() >0){
						for(NoticeLevel noticeLevelDB: noticeLevelListDB){
							if(noticeLevelUP.getTrainingLevel().equals(noticeLevelDB.getTrainingLevel())) {
								isExists = true;
								if(resetSort){
									noticeLevelDB.setSort(0);
								}
								// Breaking right after the removal stops the loop from going on
								// over the changed list.
								noticeLevelListDB.remove(noticeLevelDB);
								noticeLevelUP = noticeLevelDB;
								break;
							}
						}
					}
					// An unmatched level is new and is tied to this notice by its id written as a
					// string.
					if(!isExists){
						if(resetSort){
							noticeLevelUP.setSort(0);
						}
						noticeLevelUP.setNoticeId(String.valueOf(entity.getId()));
					}
					noticeLevelService.saveOrUpdate(noticeLevelUP);
				}

				// Stored levels left unmatched are deleted. For example, stored A, B, C with
				// incoming B, D keeps B, adds D and deletes A and C.
				if(noticeLevelListDB != null && noticeLevelListDB.size() >0){
					noticeLevelListDB.forEach(noticeLevel -> {
						noticeLevelService.removeById(noticeLevel.getId());
					});
				}

				return super.saveOrUpdate(entity);
			}else{
				// The notice is saved first so its generated id exists for the level rows. Each
				// level's id is cleared and its sort set to 0, so it is inserted as a new row.
				boolean saveBoolean = save(entity);
				noticeLevelListUP.forEach(noticeLevel -> {
					noticeLevel.setId(null);
					noticeLevel.setSort(0);
					noticeLevel.setNoticeId(String.valueOf(entity.getId()));
					noticeLevelService.save(noticeLevel);
				});
				return saveBoolean;
			}
		}
		return super.saveOrUpdate(entity);
	}

	@Override
	public boolean save(Notice entity) {
		// A blank enable flag defaults to '1', so a saved notice is enabled unless it says
		// otherwise.
		if(StrUtil.isBlank(entity.getIsEnable())){
			entity.setIsEnable("1");
		}
		return super.save(entity);
	}

	@Override
	public void redisClear(){
		// Matching on the prefix removes the cached pages of every endpoint, category and user at
		// once.
		Set<String> keySet =  bladeRedis.keys(REDIS_KEY_PREFIX + "*");
		bladeRedis.del(keySet);
	}

	@Override
	public String queryfilterIds() {
		List<Long> list = Func.toLongList(SecureUtil.getUser().getRoleId());
		Integer resRoleCount = baseMapper.checkResourcesRole(list);
		Integer resCount = baseMapper.checkResources(SecureUtil.getUserId());
		List<String> idList = new ArrayList<>();
		// Department managers get department ids and tutors or head teachers get class ids. Anyone
		// else gets resource ids only when both their roles and the user have resources, and
		// otherwise an empty string.
		if(SecureUtil.getUser().getRoleName().contains("dept_manager") || SecureUtil.getUser().getRoleName().contains("schoolroom_manger")){
			idList = baseMapper.queryDeptIds(SecureUtil.getUserId());
		}else if(SecureUtil.getUser().getRoleName().contains("tutor") || SecureUtil.getUser().getRoleName().contains("headmaster")){
			idList = baseMapper.queryClassIds(SecureUtil.getUserId());
		}else{
			if(resRoleCount > 0 && resCount > 0){
				idList = baseMapper.queryResIds(SecureUtil.getUserId());
			}
		}
		// Ids are joined with commas, so ['11', '42'] gives '11,42', and an empty list gives an
		// empty string.
		return idList.stream().collect(Collectors.joining(","));
	}

	private String getRedisKey(IPage<Notice> page, String endPoint, NoticeVO notice) {
		// Parts are appended without separators: endpoint 'app', page 1, size 10, category 3 and
		// flag 0 give the prefix plus 'app11030', then ':' and the release day.
		StringBuilder sb = new StringBuilder()
			.append(REDIS_KEY_PREFIX)
			.append(endPoint)
			.append(page.getCurrent())
			.append(page.getSize())
			.append(notice.getCategory())
			.append(StrUtil.isBlank(notice.getIsShowBeforeLogin()) ? "0" : notice.getIsShowBeforeLogin());
		// Category 8 keys also carry the training level and sort type, so per-level pages are
		// cached apart.
		if(8 == notice.getCategory()) {
			sb.append(StrUtil.isBlank(notice.getTrainingLevel())?"":notice.getTrainingLevel())
				.append(StrUtil.isBlank(notice.getNoticeSortType()) ? "0" : notice.getNoticeSortType());
		}
		// Only the day of releaseTime goes into the key, so queries with release times on the same
		// day share an entry.
		sb.append(":").append(cn.hutool.core.date.DateUtil.format(notice.getReleaseTime(),"yyyy-MM-dd"));
		return sb.toString();
	}

	@Override
	public List<NoticeVO> selectNoticebyCCList(NoticeVO notice) {

		if (StrUtil.isNotBlank(notice.getTitle())){
			notice.setTitle("%" + notice.getTitle() + "%");
		}
		String noticeSortType = SysCache.getParamByKey("noticeSortType");
		notice.setNoticeSortType(noticeSortType);
		// With sort type 1 the result is the pinned enabled notices followed by all unpinned ones,
		// enabled or not. The shared filter is changed between the two queries and is left with
		// isTop 0 and no enable flag.
		if("1".equals(noticeSortType)){

			List<NoticeVO> list = new ArrayList<>();
			notice.setIsEnable("1");
			notice.setIsTop("1");
			List<NoticeVO> listTop = baseMapper.selectNoticebyCCList(notice);

			notice.setIsTop("0");
			notice.setIsEnable(null);
			List<NoticeVO> listNotTop = baseMapper.selectNoticebyCCList(notice);

			list.addAll(listTop);
			list.addAll(listNotTop);
			return list;
		}

		return baseMapper.selectNoticebyCCList(notice);
	}

	@Override
	public List<NoticeLevel> selectNoticeLevelList(Long noticeId) {
		return baseMapper.selectNoticeLevelList(noticeId);
	}

	@Override
	public Map<String,List<NoticeVO>> getNoticeListByLevel(NoticeVO notice){
		// For each training level from the mapper, the key maps to at most the first three notices
		// from selectNoticebyCCList. The one filter object is reused, so its training level ends
		// as the last one processed.
		Map result = new HashMap();
		List<String> levelList = baseMapper.getLevelList();
		levelList.stream().forEach(item->{
			notice.setTrainingLevel(item);
			List<NoticeVO> list = selectNoticebyCCList(notice);
			result.put(item, CollUtil.sub(list, 0, 3));
		});
		return result;
	}
}
