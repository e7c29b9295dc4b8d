/*
 * Serves the /formcustom HTTP endpoints for custom forms and their version history through two
 * injected services. Form detail, paging, submit and delete go to the form service, and submit
 * returns whatever R that service builds. getVersionPage alone uses the version service, checking
 * the form id first and then paging that form's versions.
 */
package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.FormCustom;
import com.drarara.common.service.IFormCustomService;
import com.drarara.common.service.IFormVersionService;
import com.drarara.common.vo.FormCustomVO;
import com.drarara.common.vo.FormVersionVO;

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
 * 自定义表单接口
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/formcustom")
@Api(value = "自定义表单接口", tags = "自定义表单接口")
public class FormCustomController extends BladeController {

	private IFormCustomService formCustomService;

	/**
	 * Used only by getVersionPage; injected through the same Lombok-generated constructor as the
	 * form service.
	 */
	private IFormVersionService formVersionService;

	/**
	 * 详情
	 */
	@ApiLog("详情 表单配置表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入formCustom")
	public R<FormCustomVO> detail(FormCustom formCustom) {
		// The service builds the detail view object from the bound query fields, so this endpoint
		// adds no lookup or conversion of its own.
		return R.data(formCustomService.getFormDetail(formCustom));
	}

	/**
	 * 自定义分页 表单配置表
	 */
	@ApiLog("自定义分页 表单配置表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入formCustom")
	public R<IPage<FormCustomVO>> page(FormCustomVO formCustom, Query query) {
		IPage<FormCustomVO> pages = formCustomService.selectFormCustomPage(Condition.getPage(query), formCustom);
		return R.data(pages);
	}

	/**
	 * 新增或修改 表单配置表
	 */
	@ApiLog("新增或修改 表单配置表")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "新增或修改", notes = "传入formCustom")
	public R submit(@Valid @RequestBody FormCustomVO formCustom) {
		// The service's R is returned unchanged, so the success flag and message come from the
		// service rather than from R.status.
		return formCustomService.saveOrUpdateForm(formCustom);
	}

	/**
	 * 删除 表单配置表
	 */
	@ApiLog("删除 表单配置表")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string; "4,9" becomes [4, 9] before the logical delete.
		return R.status(formCustomService.deleteLogic(Func.toLongList(ids)));
	}

	/**
	 * 获取指定表单版本历史列表
	 */
	@ApiLog("获取指定表单版本历史列表")
	@GetMapping("/getVersionPage")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "获取指定表单版本历史列表", notes = "")
	public R<IPage<FormVersionVO>> getVersionPage(Query query, Long formId) {
		// Hutool's Assert throws IllegalArgumentException with this message when formId is
		// missing, so no version query runs without it.
		Assert.notNull(formId,"表单id不能为空");
		// A fresh view object is used as criteria, so formId is the only value passed to the
		// version service.
		FormVersionVO vo = new FormVersionVO();
		vo.setFormId(formId);
		// Paging comes from the Query parameters, and the service returns version view objects
		// directly.
		IPage<FormVersionVO> pages = formVersionService.selectFormVersionPage(Condition.getPage(query), vo);
		return R.data(pages);
	}

}
