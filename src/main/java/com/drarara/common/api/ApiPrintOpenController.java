/*
 * Serves print endpoints under /v1/openApi: template content by code, data for one print key, the
 * print keys matching a query, and saving a print record. The data endpoints first check the model
 * code against the fixed data-set type PRINT_DATA_TYPE through DataSetUtils and fail with a
 * message when no such model exists. Only then do they fetch rows. Template and record storage go
 * through the two injected services.
 */
package com.drarara.common.api;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.DataSetUtils;
import com.drarara.common.entity.PrintRecord;
import com.drarara.common.entity.PrintTemplate;
import com.drarara.common.service.IPrintRecordService;
import com.drarara.common.service.IPrintTemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 打印对外开放接口
 **/
@RestController
@AllArgsConstructor
@RequestMapping("/v1/openApi")
@Api(value = "打印开放接口", tags = "打印开放接口")
public class ApiPrintOpenController {

	/**
	 * Data-set type passed with every model code to checkModelExists, so only models registered
	 * under this type are served.
	 */
	static final String PRINT_DATA_TYPE = "1527568771395477506";

	/**
	 * 打印模板信息
	 */
	private final IPrintTemplateService printTemplateService;

	/**
	 * 打印日志
	 */
	private final IPrintRecordService printRecordService;

	/**
	 * 获取指定打印模板内容
	 */
	@ApiLog("获取指定打印模板内容")
	@GetMapping("/getPrintContentByCode")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取指定打印模板内容", notes = "")
	public R<String> getContentByCode(String templateCode) {
		// Hutool's Assert throws IllegalArgumentException with this message when templateCode is
		// null, empty or whitespace.
		Assert.notBlank(templateCode, "模板编号不能为空");
		PrintTemplate template = printTemplateService.getOne(Wrappers.<PrintTemplate>lambdaQuery().eq(PrintTemplate::getTemplateCode, templateCode));
		// A missing template yields success with null data rather than a failure.
		return R.data(template == null ? null : template.getTemplateContent());
	}


	/**
	 * 获取打印模板数据源模型；无数据时返回表头
	 */
	@ApiLog("获取打印模板数据源接口")
	@GetMapping("/getPrintData")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取打印模板数据源接口", notes = "")
	public R getPrintData(String modelCode, String printKey) {
		Boolean isExists = DataSetUtils.checkModelExists(modelCode, PRINT_DATA_TYPE);
		if (!isExists) {
			return R.fail("指定数据源模型不存在");
		}
		Map<String, String> query = new HashMap<>();
		// printKey is the only query condition handed to the data-set model.
		query.put("printKey", printKey);
		List result = DataSetUtils.getData(modelCode, query);
		// Only the first row is returned; with two matching rows the second is dropped.
		if (CollUtil.isNotEmpty(result)) {
			return R.data(result.get(0));
		} else {
			// With no data, the header list is turned into a prop-to-label map, e.g.
			// [{prop:"name", label:"Name"}] becomes {name: "Name"}; Collectors.toMap throws
			// IllegalStateException if two entries share a prop.
			List<Map<String, String>> headerList = DataSetUtils.getShowHeadList(modelCode);
			Map headerMap = headerList.stream().collect(Collectors.toMap(item -> item.get("prop"), item -> item.get("label")));
			return R.data(headerMap);
		}
	}


	/**
	 * 获取条件查询结果集唯一标识
	 */
	@ApiLog("获取条件查询结果集唯一标识")
	@PostMapping("/getQueryIdList")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "获取条件查询结果集唯一标识", notes = "")
	public R getQueryIdList(@RequestParam String modelCode, @RequestBody Map query) {
		Boolean isExists = DataSetUtils.checkModelExists(modelCode, PRINT_DATA_TYPE);
		if (!isExists) {
			return R.fail("指定数据源模型不存在");
		}
		// The request body map is passed as-is as the query conditions.
		List<Map<String, Object>> dataList = DataSetUtils.getData(modelCode, query);
		// Each row contributes its PRINT_KEY value in row order; a row without that column
		// contributes null.
		List<Object> result = dataList.stream().map(item-> item.get("PRINT_KEY")).collect(Collectors.toList());
		return R.data(result);
	}

	/**
	 * 记录打印日志
	 */
	@ApiLog("记录打印日志")
	@PostMapping("/savePrintLog")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "记录打印日志", notes = "")
	public R savePrintLog(@Valid @RequestBody PrintRecord printRecord) {
		// The print time is set on the server after @Valid validation, overwriting any client
		// value; R.status turns the save result into success or failure.
		printRecord.setPrintTime(new Date());
		return R.status(printRecordService.save(printRecord));
	}
}
