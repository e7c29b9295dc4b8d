package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.PrintTemplate;
import com.drarara.common.service.IPrintTemplateService;
import com.drarara.common.vo.PrintTemplateVO;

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
 * 公共打印模板 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/printtemplate")
@AllArgsConstructor
@Api(value = "公共打印模板", tags = "公共打印模板接口")
public class PrintTemplateController extends BladeController {

	/**
	 * Template content is left out of detail and list responses and is fetched only by code
	 * through getContentByCode.
	 */
	private final IPrintTemplateService printTemplateService;

	/**
	 * 详情
	 */
	@ApiLog("详情 公共打印模板")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入printTemplate")
	public R<PrintTemplate> detail(PrintTemplate printTemplate) {
		PrintTemplate detail = printTemplateService.getOne(Condition.getQueryWrapper(printTemplate));
		if (detail != null) {
			// Template content is cleared so the detail response carries only metadata; the body
			// itself is served by getContentByCode. When no row matches, detail stays null and the
			// response data is null.
			// Content is blanked in the returned object only; the stored row is not changed.
			detail.setTemplateContent(null);
		}
		return R.data(detail);
	}

	/**
	 * 获取模板内容
	 * 通过模板编码获取内容
	 */
	@ApiLog("获取指定打印模板内容")
	@GetMapping("/getContentByCode")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取指定打印模板内容")
	public R<String> getContentByCode(String templateCode) {

		// A blank code is rejected here, before the query runs, so an empty code never reaches the
		// database as an equality match.
		// A blank or missing code is rejected before any query runs.
		Assert.notBlank(templateCode, "模板编号不能为空");

		// getOne is used, so template codes are expected to be unique. With more than one matching
		// row, the MyBatis-Plus default throws instead of picking one.
		PrintTemplate template = printTemplateService.getOne(Wrappers.<PrintTemplate>lambdaQuery()
				.eq(PrintTemplate::getTemplateCode, templateCode));

		// An unknown code gives a successful response whose data is null, not an error. Callers
		// must treat null as "no such template".
		return R.data(template == null ? null : template.getTemplateContent());
	}

	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 公共打印模板")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入printTemplate")
	public R<IPage<PrintTemplateVO>> page(PrintTemplateVO printTemplate, Query query) {
		// Paging is done by the service's custom query over the VO.
		IPage<PrintTemplateVO> pages = printTemplateService.selectPrintTemplatePage(Condition.getPage(query), printTemplate);
		return R.data(pages);
	}

	/**
	 * 新增或修改
	 */
	@ApiLog("新增或修改 公共打印模板")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增或修改", notes = "传入printTemplate")
	public R submit(@Valid @RequestBody PrintTemplate printTemplate) {

		// The service decides between insert and update. Its boolean result becomes the success or
		// failure status.
		// Delegates to the service's own save logic rather than plain saveOrUpdate.
		return R.status(printTemplateService.saveOrUpdateTemplate(printTemplate));
	}

	/**
	 * 复制
	 */
	@ApiLog("复制 公共打印模板")
	@GetMapping("/copy")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "复制 公共打印模板")
	public R<PrintTemplate> copy(@RequestParam String id) {
		// The service builds the whole response, so the controller adds no status wrapping of its
		// own.
		// id is taken as a string; the service returns the R result, shown in the docs with order
		// 1 like detail.
		return printTemplateService.copy(id);
	}

	/**
	 * 保存模板内容
	 * Only the code and content from the body are used; any other fields are ignored.
	 */
	@ApiLog("保存 公共打印模板内容")
	@PostMapping("/saveContent")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "保存 公共打印模板内容")
	public R saveContent(@Valid @RequestBody PrintTemplate printTemplate) {

		// Only the code and content are passed on. Content is saved by template code, not by id,
		// and other fields in the body are ignored.
		// The template is picked by templateCode, not by id.
		return printTemplateService.saveContent(printTemplate.getTemplateCode(), printTemplate.getTemplateContent());
	}

	/**
	 * 删除
	 */
	@ApiLog("删除 公共打印模板")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated list turned into longs. The service returns its own response,
		// so it reports the outcome.
		// ids is a comma-separated list converted to Longs; the service builds the response.
		return printTemplateService.deleteByIds(Func.toLongList(ids));
	}

	/**
	 * 按类别获取模板列表（不含模板内容）
	 * Lists all templates of one type, with content removed before returning.
	 */
	@ApiLog("获取指定模板类别模板列表")
	@GetMapping("/getListByType")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "获取指定模板类别模板列表")
	public R<List<PrintTemplate>> getListByType(@ApiParam(value = "模板类型", required = true) @RequestParam String templateType) {

		// Matches templateType by equality; an unknown type gives an empty list.
		List<PrintTemplate> list = printTemplateService.list(Wrappers.<PrintTemplate>lambdaQuery().eq(PrintTemplate::getTemplateType, templateType));
		// The content is nulled on each loaded entity, only for this response, so a list of
		// templates stays small. An unmatched type gives an empty list.
		// Content is nulled on the loaded objects only, which keeps the response small.
		list.stream().forEach(item-> item.setTemplateContent(null));

		return R.data(list);
	}
}
