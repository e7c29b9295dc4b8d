/*
 * Serves the /notice REST endpoints, which read, page, create, change, toggle and logically delete
 * notices through INoticeService, and set per-training-level sort values through
 * INoticeLevelService. Every save, update, submit, toggle, sort and delete endpoint calls the
 * notice service's redisClear before it writes. The page and submit endpoints read the
 * COMMON_NOTICE_OPEN system parameter. When it equals "1", page limits most roles to their own
 * notices and submit attaches the service's filter ids. Detail and list convert entities to VOs
 * through NoticeWrapper, while the custom queries return the service's results directly.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.service.INoticeLevelService;
import com.drarara.common.service.INoticeService;
import com.drarara.common.vo.NoticeVO;
import com.drarara.common.wrapper.NoticeWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.common.cache.CacheNames;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.SysCache;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 通知公告 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("notice")
@Api(value = "通知公告", tags = "通知公告接口")
public class NoticeController extends BladeController implements CacheNames {

	/**
	 * Injected through the Lombok constructor together with noticeLevelService; both are final, so
	 * both must be supplied when the controller is built.
	 */
	private final INoticeService noticeService;

	/**
	 * 通知公告 详情
	 */
	@PreAuth("permissionAllV2()")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入notice")
	public R<NoticeVO> detail(Notice notice) {
		// Each non-null field bound from the request becomes an equality condition, so a request
		// carrying only an id looks up that notice.
		Notice detail = noticeService.getOne(Condition.getQueryWrapper(notice));
		// detail may be null here; the final return wraps it unchanged.
		// 类型为8时，查出关联的培养层次
		// 类别 8 为新闻资讯
		if (detail != null && 8 ==  detail.getCategory()){
			NoticeVO noticeVO = NoticeWrapper.build().entityVO(detail);
			//查看培训层次
			List<NoticeLevel> list = noticeService.selectNoticeLevelList(detail.getId());
			noticeVO.setNoticeLevelList(list);
			return R.data(noticeVO);
		}
		// Any category other than 8 gets the VO without a training-level list.
		return R.data(NoticeWrapper.build().entityVO(detail));
	}
	/**
	 * 通知公告 分页
	 */
	@PreAuth("permissionAllV2()")
	@GetMapping("/list")
	@ApiImplicitParams({
			// These entries only document the query parameters; the actual filters come from
			// whatever keys arrive in the request map.
			@ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
			@ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string"),
	})
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入notice")
	public R<IPage<NoticeVO>> list(@ApiIgnore @RequestParam Map<String, Object> notice, Query query) {
		// The request map entries become conditions on Notice columns. Query supplies current and
		// size, and release_time descending puts the newest notices first.
		IPage<Notice> pages = noticeService.page(Condition.getPage(query), Condition.getQueryWrapper(notice, Notice.class).orderByDesc("release_time"));
		return R.data(NoticeWrapper.build().pageVO(pages));
	}

	/**
	 * 通知公告 分页
	 */
	@PreAuth("permissionAllV2()")
	@GetMapping("/page")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
			@ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string"),
	})
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入notice")
	public R<IPage<NoticeVO>> page(@ApiIgnore NoticeVO notice, Query query) {
		//开启过滤时，非管理员只查看自己创建的公告
		String isOpen =SysCache.getParamByKey("COMMON_NOTICE_OPEN");
		// The switch is on only for the exact string "1". A missing parameter or any other value
		// leaves the query unfiltered.
		if("1".equals(isOpen)){
			String role =SecureUtil.getUserRole();
			//配置开启且不是管理员角色时，只查询本人创建的
			// Users with a blank role, or with the "administrator" or "admin" role, keep an
			// unrestricted query. Every other role is limited to notices it created.
			if(StringUtil.isNotBlank(role) && !("administrator".equals(role) || "admin".equals(role))){
				notice.setCreateUser(SecureUtil.getUserId());
			}
		}
		// Any createUser set above overrides a value the caller passed in the notice query.
		// The custom page query returns VOs straight from the service, so NoticeWrapper is not
		// applied here.
		IPage<NoticeVO> pages = noticeService.selectNoticePage(Condition.getPage(query), notice);
		return R.data(pages);
	}


	/**
	 * 新闻资讯列表 培训层次匹配
	 */
	@PreAuth("permissionAllV2()")
	@GetMapping("/xwzxpage")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
		@ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string"),
		@ApiImplicitParam(name = "trainingLevel", value = "培养层次", paramType = "query", dataType = "string"),
	})
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "新闻资讯列表", notes = "传入notice")
	public R<List<NoticeVO>> xwzxpage(@ApiIgnore NoticeVO notice) {
		// 设置 category
		notice.setCategory(8);
		// 设置 租户id
		notice.setTenantId(SecureUtil.getTenantId());
		// 清空发布时间
		notice.setReleaseTime(null);
		// The three values set above replace anything the caller sent for category, tenant and
		// release time. The result is a plain list, with no paging applied.
		List<NoticeVO> noticeVOList = noticeService.selectNoticebyCCList(notice);
		return R.data(noticeVOList);
	}

	/**
	 * 通知公告 新增
	 */
	@PreAuth("permissionAllV2()")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入notice")
	public R save(@RequestBody Notice notice) {
		// Clearing the cache before the write means later reads cannot return cached notice data
		// from before this change.
		noticeService.redisClear();
		// HTML tags are stripped from the title before it is stored. For example, "<b>Exam</b>" is
		// saved as "Exam". The same step runs in update and submit.
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
		return R.status(noticeService.save(notice));
	}

	/**
	 * 通知公告 修改
	 */
	@PreAuth("permissionAllV2()")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入notice")
	public R update(@RequestBody Notice notice) {
		noticeService.redisClear();
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
		return R.status(noticeService.updateById(notice));
	}

	/**
	 * 通知公告 新增或修改
	 */
	@PreAuth("permissionAllV2()")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入notice")
	public R submit(@RequestBody NoticeVO notice) {
		noticeService.redisClear();
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));

		//开启过滤时，设置过滤id
		String isOpen =SysCache.getParamByKey("COMMON_NOTICE_OPEN");
		if("1".equals(isOpen)){
			// The filter ids come from the service and are stored on the VO only while the switch
			// is on. Otherwise the caller's filterId passes through unchanged.
			String ids = noticeService.queryfilterIds();
			notice.setFilterId(ids);
		}

		// saveOrUpdate inserts when the VO has no id and otherwise updates the row with that id.
		return R.status(noticeService.saveOrUpdate(notice));
	}

	/**
	 * 逻辑删除
	 */
	@PreAuth("permissionAllV2()")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入notice")
	public R remove(@ApiParam("主键集合") @RequestParam String ids) {
		noticeService.redisClear();
		// Func.toLongList splits the comma-separated ids, so "3,5" deletes notices 3 and 5 through
		// the service's logical delete.
		return R.status(noticeService.deleteLogic(Func.toLongList(ids)));
	}
	@GetMapping("/read")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "通知公告点击记录", notes = "传入noticeId")
	public R<Long> read(Long noticeId) {
		// This is the only endpoint without a PreAuth annotation. It hands the id to the service
		// and wraps the Long the service returns.
		return R.data(noticeService.read(noticeId));
	}


	/**
	 * 设置是否置顶
	 */
	@PreAuth("permissionAllV2()")
	@ApiLog("设置是否置顶")
	@PostMapping("/changeIsTop")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "设置是否置顶", notes = "传入notice")
	public R changeIsTop(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsTop(notice));
	}

	/**
	 * 设置迎新登录前展示与否
	 * This endpoint shares order 10 with changeIsTop, so the two sort together in the API docs.
	 */
	@PreAuth("permissionAllV2()")
	@ApiLog("设置迎新登录前展示与否")
	@PostMapping("/changeIsShowBeforeLogin")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "设置迎新登录前展示与否", notes = "传入notice")
	public R changeIsShowBeforeLogin(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsShowBeforeLogin(notice));
	}

	/**
	 * 设置是否启用
	 */
	@PreAuth("permissionAllV2()")
	@ApiLog("设置是否启用")
	@PostMapping("/changeIsEnable")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "设置是否启用", notes = "传入notice")
	public R changeIsEnable(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsEnable(notice));
	}


	/**
	 * 批量设置是否启用
	 * ids is passed as the raw comma-separated string; the service does the splitting.
	 */
	@PreAuth("permissionAllV2()")
	@ApiLog("批量设置是否启用")
	@PostMapping("/changeIsEnableByIds")
	@ApiOperationSupport(order = 12)
	@ApiOperation(value = "批量设置是否启用", notes = "传入ids")
	public R changeIsEnableByIds(@ApiParam("主键集合") @RequestParam String ids) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsEnableByIds(ids));
	}

	/**
	 * 通知公告级别关联
	 */
	private final INoticeLevelService noticeLevelService;

	/**
	 * 自定义排序
	 * 修改新闻资讯排序
	 */
	@PreAuth("permissionAllV2()")
	@PostMapping("/saveXwzxSort")
	@ApiOperationSupport(order = 13)
	@ApiOperation(value = "自定义排序", notes = "传入NoticeVO集合")
	public R saveXwzxSort(@RequestBody List<NoticeVO> noticeList) {
		// 清除缓存
		noticeService.redisClear();
		// Each entry updates only the NoticeLevel rows that match both its notice id and its
		// training level, and writes noticeSort into their sort column. An empty list writes
		// nothing.
		for (NoticeVO notice : noticeList) {
			//修改
			noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate()
				.eq(NoticeLevel::getNoticeId, notice.getId())
				.eq(NoticeLevel::getTrainingLevel, notice.getTrainingLevel())
				.set(NoticeLevel::getSort, notice.getNoticeSort())
				);
		}
		// The response reports success without checking how many rows each update touched.
		return R.status(true);
	}

	/**
	 * 根据通知公告类型获得最新N条的通知公告
	 */
	@PreAuth("permissionAllV2()")
	@GetMapping("/getTopNotice")
	@ApiOperation("获取最新N条通知公告")
	public R<IPage<Notice>> getTopNotice(@ApiParam("通知公告类型 - 7：离校，8：迎新，9：宿管") @RequestParam String category, @RequestParam long size) {
		if (StrUtil.isBlank(category)) {
			return R.fail("通知公告类型不能为空");
		}
		// Always page 1. size sets how many of the newest notices come back.
		IPage<Notice> page = new Page<>(1, size);
		NoticeVO notice = new NoticeVO();
		notice.setReleaseTime(new Date());
		// Integer.valueOf throws NumberFormatException for a non-numeric category such as "abc".
		// Only a blank category is rejected with a message.
		notice.setCategory(Integer.valueOf(category));
		return R.data(noticeService.queryTopPage(page, notice));
	}

	/**
	 * A missing current or size falls back to page 1 and 10 rows. A non-numeric value makes
	 * Integer.parseInt throw.
	 */
	@PreAuth("permissionAllV2()")
	@ApiLog("获取通知公告列表")
	@GetMapping("/getNoticeList")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取通知公告列表", notes = "传入token")
	public R<IPage<Notice>> getNewNoticeList(@ApiParam("通知公告类型 - 7：离校，8：迎新，9：宿管") @RequestParam String category,
											 @ApiParam("当前页") String current, @ApiParam("分页大小") String size) {
		if (StrUtil.isBlank(category)) {
			return R.fail("通知公告类型不能为空");
		}
		Query query = new Query();
		query.setCurrent(StrUtil.isBlank(current) ? 1 : Integer.parseInt(current));
		query.setSize(StrUtil.isBlank(size) ? 10 : Integer.parseInt(size));
		NoticeVO notice = new NoticeVO();
		notice.setCategory(Integer.valueOf(category));
		return R.data(noticeService.queryPcPage(Condition.getPage(query), notice));
	}
}
