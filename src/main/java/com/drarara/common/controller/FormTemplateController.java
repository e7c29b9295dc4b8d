/*
 * Exposes the /formtemplate endpoints for shared custom form templates, and each handler passes
 * its request straight to IFormTemplateService. detail filters on whatever template fields the
 * request sets, page adds paging from Query, save inserts, updateContent edits through its own
 * service method, and remove deletes by a list of ids.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.FormTemplate;
import com.drarara.common.service.IFormTemplateService;
import com.drarara.common.vo.FormTemplateVO;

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
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共自定义表单模板表 控制器
 *
 */
@AllArgsConstructor
@RestController
@RequestMapping("/formtemplate")
@Api(value = "公共自定义表单模板表", tags = "公共自定义表单模板表接口")
public class FormTemplateController extends BladeController {

	/**
	 * The service is final and set through the Lombok all-args constructor.
	 */
	private final IFormTemplateService formTemplateService;

	/**
	 * 详情
	 */
	@ApiLog("详情 公共自定义表单模板表")
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入formTemplate")
	public R<FormTemplate> detail(FormTemplate formTemplate) {
		// If no template matches, the data field of the response is null.
		FormTemplate detail = formTemplateService.getOne(Condition.getQueryWrapper(formTemplate));
		return R.data(detail);
	}

    /**
     * 自定义分页 公共自定义表单模板表
     */
	@ApiLog("自定义分页 公共自定义表单模板表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入formTemplate")
    public R<IPage<FormTemplateVO>> page(FormTemplateVO formTemplate, Query query) {
        // Condition.getPage turns the Query paging parameters into a page object, and the service
        // fills it using the VO's fields as filters.
        IPage<FormTemplateVO> pages = formTemplateService.selectFormTemplatePage(Condition.getPage(query), formTemplate);
        return R.data(pages);
    }

	/**
	 * 新增 公共自定义表单模板表
	 */
	@ApiLog("新增 公共自定义表单模板表")
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入formTemplate")
	public R save(@Valid @RequestBody FormTemplate formTemplate) {
		// R.status turns the service's boolean into a success or failure response.
		return R.status(formTemplateService.save(formTemplate));
	}

	/** 表单编辑
	 */
	@ApiLog("表单编辑")
	@PostMapping("/updateContent")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "表单编辑", notes = "传入formTemplate")
	public R updateContent(@Valid @RequestBody FormTemplate formTemplate) {
		// Content editing goes through updateContent instead of a generic update, so the fields it
		// writes are set by the service.
		return R.status(formTemplateService.updateContent(formTemplate));
	}

	/**
	 * 删除 公共自定义表单模板表
	 */
	@ApiLog("删除 公共自定义表单模板表")
	@PostMapping("/remove")
    @ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		List<Long> idList = Func.toLongList(ids);
		// The delimited ids string is split into Long ids and removed in one service call, whose
		// boolean result gives the response status.
		return R.status(formTemplateService.removeByIds(idList));
	}


}
