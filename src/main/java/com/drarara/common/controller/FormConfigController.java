/*
 * Serves the /formConfig HTTP endpoints for form field configuration, delegating every call to the
 * injected form-config service and wrapping results in R. Read endpoints bind query parameters
 * onto the entity or view object; detail and list return entities without conversion, and page
 * fills in a default form type before running the service's custom query. The write endpoints and
 * the four toggle endpoints take a validated JSON body and return only the service's boolean
 * result through R.status. Apart from the injected service, the controller holds no state, so the
 * endpoints can be called in any order.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.dto.FormConfigDTO;
import com.drarara.common.entity.FormConfig;
import com.drarara.common.service.IFormConfigService;
import com.drarara.common.vo.FormConfigVO;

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
 * 公共服务表单配置表接口
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/formConfig")
@Api(value = "公共服务表单配置表", tags = "公共服务表单配置表接口")
public class FormConfigController extends BladeController {

	/**
	 * Injected through the Lombok all-args constructor; adding a field here adds a constructor
	 * argument Spring must resolve.
	 */
	private IFormConfigService formConfigService;

	/**
	 * 公共服务表单配置详情
	 */
	@ApiLog("公共服务表单配置详情")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
    @ApiOperation(value = "公共服务表单配置详情", notes = "传入formConfig")
    public R<FormConfig> detail(FormConfig formConfig) {
        // getOne with a wrapper throws if several rows match the bound fields and returns null if
        // none do; the entity goes back as-is, with no view-object conversion.
        FormConfig detail = formConfigService.getOne(Condition.getQueryWrapper(formConfig));
        return R.data(detail);
    }

	/**
	 * 公共服务表单配置分页
	 */
	@ApiLog("公共服务表单配置分页")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入formConfig")
    public R<IPage<FormConfig>> list(FormConfig formConfig, Query query) {
        // Bound FormConfig fields become equality criteria; with none set, every configuration row
        // is paged.
        IPage<FormConfig> pages = formConfigService.page(Condition.getPage(query), Condition.getQueryWrapper(formConfig));
        return R.data(pages);
    }

	/**
	 * 公共服务表单配置分页
	 */
	@ApiLog("公共服务表单配置分页")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入formConfig")
    public R<IPage<FormConfigVO>> page(FormConfigVO formConfig, Query query) {
    	// Only a null formType is replaced, so a request sending an empty string keeps it; because
    	// the bound object itself is changed, the service query sees "0" whenever the parameter
    	// was left out.
    	if (formConfig.getFormType() == null) {
			// 未指定表单类型时默认为 0
			formConfig.setFormType("0");
		}

        // The service receives the request object with its possibly defaulted formType as criteria
        // and returns view objects directly.
        IPage<FormConfigVO> pages = formConfigService.selectFormConfigPage(Condition.getPage(query), formConfig);
        return R.data(pages);
    }

	/**
	 * 公共服务表单配置新增
	 */
	@ApiLog("新增 公共服务表单配置")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入formConfig")
    public R save(@Valid @RequestBody FormConfig formConfig) {
        return R.status(formConfigService.save(formConfig));
    }

	/**
	 * 公共服务表单配置修改
	 */
	@ApiLog("修改 公共服务表单配置")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入formConfig")
    public R update(@Valid @RequestBody FormConfig formConfig) {
        // updateById locates the row by the primary key carried in the body; the boolean from the
        // service becomes success or failure in R.status.
        return R.status(formConfigService.updateById(formConfig));
    }

	/**
	 * 公共服务表单配置新增或修改
	 */
	@ApiLog("新增或修改 公共服务表单配置")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入formConfig")
    public R submit(@Valid @RequestBody FormConfig formConfig) {
        // MyBatis-Plus saveOrUpdate inserts when the body has no primary key, otherwise looks the
        // key up and updates or inserts accordingly.
        return R.status(formConfigService.saveOrUpdate(formConfig));
    }

	/**
	 * 公共服务表单配置删除
	 */
	@ApiLog("删除 公共服务表单配置")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// Uses the generic removeByIds rather than a logical-delete call; ids are comma-separated,
		// e.g. "1,2" becomes [1, 2].
		return R.status(formConfigService.removeByIds(Func.toLongList(ids)));
	}

	/**
	 * 修改表单字段启用状态
	 */
	@ApiLog("修改 表单字段 启用状态")
	@PostMapping("/changeEnable")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "修改启用状态", notes = "传入DTO")
	public R changeEnable(@Valid @RequestBody FormConfigDTO dto) {
		// Each of the four toggle endpoints validates the DTO and hands it whole to its own
		// service method, so which field changes and which rows are touched is decided in the
		// service.
		return R.status(formConfigService.changeEnable(dto));
	}

	/**
	 * 修改表单字段是否显示
	 */
	@ApiLog("修改 表单字段 显示状态")
	@PostMapping("/changeShow")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "修改显示状态", notes = "传入DTO")
	public R changeShow(@Valid @RequestBody FormConfigDTO dto) {
		// Same pattern as changeEnable, routed to the service's show-flag update.
		return R.status(formConfigService.changeShow(dto));
	}

	/**
	 * 修改表单字段是否只读
	 */
	@ApiLog("修改 表单字段 只读状态")
	@PostMapping("/changeReadonly")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "修改启用状态", notes = "传入DTO")
	public R changeReadonly(@Valid @RequestBody FormConfigDTO dto) {
		// Routed to the service's read-only flag update with the same DTO shape.
		return R.status(formConfigService.changeReadonly(dto));
	}

	/**
	 * 修改表单字段是否必填
	 */
	@ApiLog("修改 表单字段 必填状态")
	@PostMapping("/changeNull")
	@ApiOperationSupport(order = 12)
	@ApiOperation(value = "修改必填状态", notes = "传入DTO")
	public R changeNull(@Valid @RequestBody FormConfigDTO dto) {
		// Routed to the service's required-flag update; the result is reported only as a boolean
		// status.
		return R.status(formConfigService.changeNull(dto));
	}


}
