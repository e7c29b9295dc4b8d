/*
 * Serves the endpoints for collected form data: submitting entries, reading the caller's own
 * entries, reading and saving per-form condition fields, paging, counting attachments, zipping
 * attachments and exporting to Excel. Most endpoints check their required ids, then pass the call
 * to one of three injected services. Export is the only one that combines them. It loads the
 * form's fields from the config service and drops picture and upload fields. The same filtered
 * list is passed to both the header builder and the row builder. The result is then streamed to
 * the HTTP response as an xlsx file.
 */
package com.drarara.common.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.handler.CustomCellWriteHandler;
import com.drarara.common.dto.CommonFormConditionDTO;
import com.drarara.common.dto.CommonServiceFormDataDTO;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceFormData;
import com.drarara.common.service.ICommonFormConditionService;
import com.drarara.common.service.ICommonServiceConfigService;
import com.drarara.common.service.ICommonServiceFormDataService;
import com.drarara.common.vo.CommonServiceFormDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 * 公共采集类数据 前端控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/commonServiceFormData")
@Api(value = "公共采集类数据", tags = "公共采集类数据接口")
public class CommonServiceFormDataController extends BladeController {

	/**
	 * Handles submission, paging, attachments and export data.
	 */
	private final ICommonServiceFormDataService formDataService;
	/**
	 * Reads and saves per-form condition fields.
	 */
	private final ICommonFormConditionService formConditionService;
	/**
	 * Used only by export, to load the field definitions of a form.
	 */
	private final ICommonServiceConfigService serviceConfigService;

	/**
	 * 采集类服务提交数据
	 */
	@ApiLog("公共采集类服务提交数据")
	@PostMapping("/saveData")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "采集类服务提交数据", notes = "传入formData")
	public R saveData(@Valid @RequestBody CommonServiceFormDataDTO formData) {
		// The service builds the whole R, including any validation failure message.
		return formDataService.saveData(formData);
	}

	/**
	 * 获取我提交的指定表单数据
	 */
	@ApiLog("获取我提交的指定表单数据")
	@GetMapping("/getMyFormData")
	@ApiOperationSupport(order = 21)
	@ApiOperation(value = "获取我提交的指定表单数据", notes = "formId")
	public R<List<CommonServiceFormData>> getMyFormData(@ApiParam(value = "formId", required = true) @RequestParam Long formId) {
		// Which user counts as "me" is decided inside the service; this endpoint passes only the
		// form id.
		return formDataService.getMyFormData(formId);
	}

	/**
	 * 获取指定表单条件配置字段
	 */
	@ApiLog("获取指定表单条件配置字段")
	@GetMapping("/getConditionsByFormId")
	@ApiOperationSupport(order = 21)
	@ApiOperation(value = "获取指定表单条件配置字段", notes = "formId")
	public R<List<CommonFormCondition>> getConditionsByFormId(@ApiParam(value = "formId", required = true) @RequestParam Long formId) {
		// Returns the service's R unchanged.
		return formConditionService.getConditionsByFormId(formId);
	}

	/**
	 * 采集类明细条件保存
	 */
	@ApiLog("采集类明细条件保存")
	@PostMapping("/saveCondition")
	@ApiOperationSupport(order = 22)
	@ApiOperation(value = "采集类明细条件保存", notes = "传入formData")
	public R saveCondition(@Valid @RequestBody CommonFormConditionDTO condition) {
		// The DTO is bean-validated by @Valid before the service sees it.
		return formConditionService.saveCondition(condition);
	}

	/**
	 * 公共采集类数据分页
	 */
	@ApiLog("公共采集类服务数据分页")
	@PostMapping("/page")
	@ApiOperationSupport(order = 31)
	@ApiOperation(value = "公共采集类服务数据分页", notes = "传入CommonServiceFormDataVO")
	public R<IPage<CommonServiceFormDataVO>> page(@Valid @RequestBody CommonServiceFormDataVO formData, Query query) {
		// Hutool's Assert throws IllegalArgumentException with this message, so a missing form id
		// stops the request before any query runs.
		Assert.notNull(formData.getFormId(), "表单id不可为空");
		// The VO arrives in the JSON body, while paging parameters bind separately from the query
		// string into Query.
		IPage<CommonServiceFormDataVO> pages = formDataService.selectFormDataPage(Condition.getPage(query), formData);
		return R.data(pages);
	}

	/**
	 * 获取指定记录附件数量
	 */
	@ApiLog("获取指定记录附件数量")
	@GetMapping("/getCntAttachment")
	@ApiOperationSupport(order = 41)
	@ApiOperation(value = "获取指定记录附件数量", notes = "")
	public R<Map<String,String>> getCntAttachment(Long formId, String ids) {
		// Both checks run before the service is called; a null formId fails first.
		Assert.notNull(formId, "表单id不可为空");
		// notBlank rejects null, empty and whitespace-only strings.
		Assert.notBlank(ids, "id列表不可为空");
		// ids is a comma-separated list converted to Longs, e.g. "5,9" gives [5, 9].
		return formDataService.getCntAttachment(formId,Func.toLongList(ids));
	}

	/**
	 * 打包下载附件
	 */
	@ApiLog("打包下载附件")
	@GetMapping(value = "/getZip")
	@ApiOperationSupport(order = 42)
	@ApiOperation(value = "打包下载附件", notes = "传入ids")
	public void downloadZipHttpByDataStream(Long formId, String nameType, String ids) {
		// The method returns nothing itself; any response body comes from downloadZip, which
		// receives formId and nameType unchanged.
		formDataService.downloadZip(formId, nameType, Func.toLongList(ids));
	}

	/**
	 * 公共采集类数据导出
	 */
	@ApiLog("公共采集类数据导出")
	@PostMapping("/exportFormData")
	@ApiOperationSupport(order = 51)
	@ApiOperation(value = "公共采集类数据导出", notes = "")
	public void formData(HttpServletRequest request, HttpServletResponse response,
						 @RequestBody CommonServiceFormDataVO query)
			throws IOException {
		// Checked first, because each later step loads data by this form id.
		Assert.notNull(query.getFormId(), "表单id不可为空");
		//获取该表单下所有元素
		List<CommonFormCondition> fieldList = serviceConfigService.getFormFieldsById(query.getFormId());
		//剔除图片上传和图片类型元素
		fieldList = fieldList.stream().filter(item -> !"picture".equals(item.getFieldType()) && !"upload".equals(item.getFieldType())).collect(Collectors.toList());
		// Header and row data get the same filtered field list, so both are built from the same
		// set of columns.
		List<List<String>> headList = formDataService.getExportListHeader(query, fieldList);
		// Rows are a list of object lists that EasyExcel writes in header order.
		List<List<Object>> list = formDataService.getExportListData(query, fieldList);
		// The timestamp runs from year to second, so two exports get different file names unless
		// they happen within the same second.
		String date = DateUtil.format(DateUtil.date(), "yyyy-MM-dd-HH-mm-ss");
		// Headers must be set before the output stream is written, because writing commits the
		// response.
		response.setCharacterEncoding("UTF-8");
		response.setHeader("content-Type", "application/vnd.ms-excel");
		// Base name before the timestamp and extension are added.
		String name = "采集明细导出";
		// Only the name and timestamp are URL-encoded, which turns the Chinese characters into
		// UTF-8 percent escapes; ".xlsx" is appended afterwards so the dot stays literal.
		name = URLEncoder.encode(name + date, "UTF-8") + ".xlsx";
		// The attachment disposition makes browsers download the file instead of displaying it.
		response.setHeader("Content-Disposition", "attachment;filename=" + name);

		// The sheet name carries the row count, e.g. 25 rows gives "共【25】条数据". The custom handler
		// is registered on the writer before the header and rows are written.
		EasyExcel.write(response.getOutputStream()).registerWriteHandler(new CustomCellWriteHandler()).head(headList).sheet("共【" + list.size() + "】条数据")
				.doWrite(list);
	}


}
