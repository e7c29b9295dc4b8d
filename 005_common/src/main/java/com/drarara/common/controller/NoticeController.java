package com.drarara.common.controller;

import cn.hutool.http.HtmlUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Notice;
import com.drarara.common.service.INoticeService;
import com.drarara.common.vo.NoticeVO;
import com.drarara.common.wrapper.NoticeWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.common.cache.CacheNames;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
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
	 * Every write endpoint below calls redisClear() before touching the table, so cached notice
	 * data is dropped even when the write then fails.
	 */
	private final INoticeService noticeService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入notice")
	public R<NoticeVO> detail(Notice notice) {
		// Condition.getQueryWrapper builds equality conditions from the non-null fields of the
		// bound notice; getOne expects at most one match.
		Notice detail = noticeService.getOne(Condition.getQueryWrapper(notice));
		// The entity goes through NoticeWrapper so the response carries NoticeVO fields rather
		// than the raw row.
		return R.data(NoticeWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiImplicitParams({
		// The documented params are only hints; every request parameter, including paging keys,
		// lands in the map and is filtered by Condition.getQueryWrapper.
		@ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
		@ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string")
	})
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入notice")
	public R<IPage<NoticeVO>> list(@ApiIgnore @RequestParam Map<String, Object> notice, Query query) {
		// Newest notices come first, ordered by the release_time column.
		IPage<Notice> pages = noticeService.page(Condition.getPage(query), Condition.getQueryWrapper(notice, Notice.class).orderByDesc("release_time"));
		return R.data(NoticeWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@GetMapping("/page")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
		@ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string")
	})
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入notice")
	public R<IPage<NoticeVO>> page(@ApiIgnore NoticeVO notice, Query query) {
		// The custom page query returns VOs straight from the service, so NoticeWrapper is not
		// applied here.
		IPage<NoticeVO> pages = noticeService.selectNoticePage(Condition.getPage(query), notice);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入notice")
	public R save(@RequestBody Notice notice) {
		// Cache is cleared first, then the title is stripped of HTML tags, so stored titles carry
		// plain text only.
		noticeService.redisClear();
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
		return R.status(noticeService.save(notice));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入notice")
	public R update(@RequestBody Notice notice) {
		// Same tag stripping as save; the update is keyed by the id in the body.
		noticeService.redisClear();
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
		return R.status(noticeService.updateById(notice));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入notice")
	public R submit(@RequestBody Notice notice) {
		// saveOrUpdate inserts when the id is absent and updates otherwise; the title is cleaned
		// in both cases.
		noticeService.redisClear();
		notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
		return R.status(noticeService.saveOrUpdate(notice));
	}

	/**
	 * 逻辑删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入notice")
	public R remove(@ApiParam("主键集合") @RequestParam String ids) {
		// ids is a comma-separated list such as "1,2,3", turned into Longs; rows are flagged
		// deleted, not removed.
		noticeService.redisClear();
		boolean temp = noticeService.deleteLogic(Func.toLongList(ids));
		return R.status(temp);
	}

	/**
	 * 通知公告点击记录
	 */
	@GetMapping("/read")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "通知公告点击记录", notes = "传入noticeId")
	public R<Integer> read(Long noticeId) {
		// Returns the integer from the service's read count for this notice; the cache is not
		// cleared here.
		return R.data(noticeService.read(noticeId));
	}

	@ApiLog("设置是否置顶")
	@PostMapping("/changeIsTop")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "设置是否置顶", notes = "传入notice")
	public R changeIsTop(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsTop(notice));
	}

	/**
	 * This endpoint shares order 10 with changeIsTop, so the two sort together in the API docs.
	 */
	@ApiLog("设置迎新登录前展示与否")
	@PostMapping("/changeIsShowBeforeLogin")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "设置迎新登录前展示与否", notes = "传入notice")
	public R changeIsShowBeforeLogin(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsShowBeforeLogin(notice));
	}

	/**
	 * Enable toggles clear the cache like every other write.
	 */
	@ApiLog("设置是否启用")
	@PostMapping("/changeIsEnable")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "设置是否启用", notes = "传入notice")
	public R changeIsEnable(@Valid @RequestBody Notice notice) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsEnable(notice));
	}

	/**
	 * ids is passed as the raw comma-separated string; the service does the splitting.
	 */
	@ApiLog("批量设置是否启用")
	@PostMapping("/changeIsEnableByIds")
	@ApiOperationSupport(order = 12)
	@ApiOperation(value = "批量设置是否启用", notes = "传入ids")
	public R changeIsEnableByIds(@ApiParam("主键集合") @RequestParam String ids) {
		noticeService.redisClear();
		return R.status(noticeService.changeIsEnableByIds(ids));
	}


}
