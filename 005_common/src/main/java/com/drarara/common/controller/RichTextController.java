package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.RichText;
import com.drarara.common.service.IRichTextService;
import com.drarara.common.vo.RichTextVO;
import com.drarara.common.wrapper.RichTextWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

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

/**
 * 通用富文本管理 控制器
 *
 */
@RestController
@RequestMapping("/richtext")
@AllArgsConstructor
@Api(value = "通用富文本管理", tags = "通用富文本管理接口")
public class RichTextController extends BladeController {

	private final IRichTextService richTextService;

	/**
	 * 通用富文本管理 详情
	 */
	@ApiLog("详情 通用富文本管理")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入richText")
	public R<RichTextVO> detail(RichText richText) {
		// The query wrapper matches on the fields set in the request, so a request with no fields
		// matches every row. MyBatis-Plus getOne throws when more than one row matches, so callers
		// should send fields that pick out a single record.
		RichText detail = richTextService.getOne(Condition.getQueryWrapper(richText));
		return R.data(RichTextWrapper.build().entityVO(detail));
	}

	@ApiLog("获取指定场景编码富文本内容")
	@GetMapping("/getTextByCode")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取指定场景编码富文本内容", notes = "场景编码")
	public R<RichText> getTextByCode(String textCode) {
		// Returns the service result as it is, so a code with no matching text gives empty data
		// rather than an error.
		RichText detail = richTextService.getTextByCode(textCode);
		return R.data(detail);
	}

	/**
	 * 通用富文本管理 分页
	 */
	@ApiLog("自定义分页 通用富文本管理")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入richText")
	public R<IPage<RichTextVO>> page(RichTextVO richText, Query query) {
		// The page number and page size come from the query parameters.
		IPage<RichTextVO> pages = richTextService.selectRichTextPage(Condition.getPage(query), richText);
		return R.data(pages);
	}


	/**
	 * 通用富文本管理 新增或修改
	 */
	@ApiLog("新增或修改 通用富文本管理")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入richText")
	public R<?> submit(@Valid @RequestBody RichText richText) {
		// The service builds the whole response, so its status and message reach the caller
		// unchanged.
		return richTextService.submit(richText);
	}
	
	/**
	 * 通用富文本管理 删除
	 */
	@ApiLog("删除 通用富文本管理")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, so "1,2,3" becomes [1, 2, 3]. Rows are marked deleted
		// rather than removed.
		return R.status(richTextService.deleteLogic(Func.toLongList(ids)));
	}


}
