/*
 * Exposes REST endpoints under /richtext for rich-text content keyed by a scene code (textCode).
 * Each call is recorded through ApiLog under its description. More than one record may share a
 * code. getTextByParam returns all of them, newest first, while getTextByCode lets the service
 * choose a single record. Writes go either through the service's submit logic or straight to
 * saveOrUpdate.
 */
package com.drarara.common.controller;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.RichText;
import com.drarara.common.service.IRichTextService;
import com.drarara.common.vo.RichTextVO;
import com.drarara.common.wrapper.RichTextWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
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
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/richtext")
@AllArgsConstructor
@Api(value = "通用富文本管理", tags = "通用富文本管理接口")
public class RichTextController extends BladeController {

	/**
	 * Because the field is final, Lombok's constructor injection is the only way it gets set.
	 */
	private final IRichTextService richTextService;

	/**
	 * 详情
	 */
	@ApiLog("详情 通用富文本管理")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入richText")
	public R<RichTextVO> detail(RichText richText) {
		// The fields bound from the query string become the equality conditions for the single
		// record returned.
		RichText detail = richTextService.getOne(Condition.getQueryWrapper(richText));
		return R.data(RichTextWrapper.build().entityVO(detail));
	}

	/**
	 * 获取指定场景编码富文本内容集合
	 */
	@ApiLog("获取指定场景编码富文本内容集合")
	@GetMapping("/getTextByParam")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取指定场景编码富文本内容集合", notes = "传入 textCode")
	public R<List<RichText>> getTextByParam(String textCode) {

		// Every record whose textCode equals the parameter is returned, newest first.
		List<RichText> resList = richTextService.list(Wrappers.<RichText>lambdaQuery().eq(RichText::getTextCode,textCode).orderByDesc(RichText::getCreateTime));
		// When nothing matches, the method returns null instead of an R wrapper, so the response
		// body is empty rather than a success envelope holding an empty list.
		if(CollUtil.isEmpty(resList)){
			return null;
		}
		return R.data(resList);
	}

	/**
	 * 获取指定场景编码富文本内容
	 */
	@ApiLog("获取指定场景编码富文本内容")
	@GetMapping("/getTextByCode")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "获取指定场景编码富文本内容", notes = "场景编码")
	public R<RichText> getTextByCode(String textCode) {
		// Which record is chosen when several share the code is decided inside the service.
		RichText detail = richTextService.getTextByCode(textCode);
		return R.data(detail);
	}


	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 通用富文本管理")
	@GetMapping("/page")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "分页", notes = "传入richText")
	public R<IPage<RichTextVO>> page(RichTextVO richText, Query query) {
		// The RichTextVO carries the filter values that the service's custom page query uses.
		IPage<RichTextVO> pages = richTextService.selectRichTextPage(Condition.getPage(query), richText);
		return R.data(pages);
	}


	/**
	 * 新增或修改
	 */
	@ApiLog("新增或修改 通用富文本管理")
	@PreAuth("permissionAllV2()")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "新增或修改", notes = "传入richText")
	public R<?> submit(@Valid @RequestBody RichText richText) {
		// The service builds the R itself, so its success or failure message reaches the client
		// unchanged.
		return richTextService.submit(richText);
	}

	/**
	 * 删除
	 */
	@ApiLog("删除 通用富文本管理")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// Comma-separated ids such as "3,7" are parsed to [3, 7] and passed to deleteLogic.
		return R.status(richTextService.deleteLogic(Func.toLongList(ids)));
	}

	/**
	 * 新增
	 */
	@ApiLog("新增通用富文本管理 支持一个code可以添加多个")
	@PreAuth("permissionAllV2()")
	@PostMapping("/saveOrUpdate")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "新增", notes = "传入richText")
	public R<?> save(@Valid @RequestBody RichText richText) {
		// This endpoint skips the service's submit logic and writes the entity directly. The
		// boolean outcome is returned as data rather than as a status.
		return R.data(richTextService.saveOrUpdate(richText));
	}

}
