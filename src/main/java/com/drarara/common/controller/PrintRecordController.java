package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.PrintRecord;
import com.drarara.common.service.IPrintRecordService;
import com.drarara.common.vo.PrintRecordVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 公共打印日志 控制器
 *
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/printrecord")
@Api(value = "公共打印日志", tags = "公共打印日志接口")
public class PrintRecordController extends BladeController {

	private final IPrintRecordService printRecordService;

	/**
	 * 公共打印日志 详情
	 */
	@ApiLog("详情 公共打印日志")
    @GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入printRecord")
    public R<PrintRecord> detail(PrintRecord printRecord) {
        // Each non-null field of printRecord becomes a query condition. If more than one row
        // matches, getOne's handling of duplicates applies.
        // Non-null fields of the bound record become equality conditions; getOne expects at most
        // one match.
        PrintRecord detail = printRecordService.getOne(Condition.getQueryWrapper(printRecord));
        return R.data(detail);
    }

    /**
	 * 公共打印日志 分页
	 * 分页
	 */
	@ApiLog("分页 公共打印日志")
    @GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入printRecord")
    public R<IPage<PrintRecord>> list(PrintRecord printRecord, Query query) {
        // Plain entity paging with the same field-to-condition mapping as detail. No default sort
        // is added here.
        // Filtering is by equality on the bound fields, with no explicit ordering.
        IPage<PrintRecord> pages = printRecordService.page(Condition.getPage(query), Condition.getQueryWrapper(printRecord));
        return R.data(pages);
    }

    /**
	 * 公共打印日志 自定义分页
	 */
	@ApiLog("自定义分页 公共打印日志")
    @GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入printRecord")
    public R<IPage<PrintRecordVO>> page(PrintRecordVO printRecord, Query query) {
        // Custom paging done by the service, which returns the VO type rather than bare entities.
        // The service runs its own query and returns VOs as they are.
        IPage<PrintRecordVO> pages = printRecordService.selectPrintRecordPage(Condition.getPage(query), printRecord);
        return R.data(pages);
    }

    /**
	 * 公共打印日志 新增
	 */
	@ApiLog("新增 公共打印日志")
    @PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入printRecord")
    public R save(@Valid @RequestBody PrintRecord printRecord) {
        // @Valid rejects the body before the save runs if its constraints fail.
        return R.status(printRecordService.save(printRecord));
    }

    /**
	 * 公共打印日志 修改
	 * 修改
	 */
	@ApiLog("修改 公共打印日志")
    @PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入printRecord")
    public R update(@Valid @RequestBody PrintRecord printRecord) {
        // Updates by primary key. Only the body's non-null fields are written, per MyBatis-Plus
        // defaults.
        return R.status(printRecordService.updateById(printRecord));
    }

    /**
	 * 公共打印日志 新增或修改
	 */
	@ApiLog("新增或修改 公共打印日志")
    @PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入printRecord")
    public R submit(@Valid @RequestBody PrintRecord printRecord) {
        // With no id an insert is done, otherwise an update.
        return R.status(printRecordService.saveOrUpdate(printRecord));
    }

    /**
	 * 公共打印日志 删除
	 */
	@ApiLog("删除 公共打印日志")
    @PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // The service builds the R itself, so the response and its message come from deleteByIds,
        // not from R.status. Ids are comma-separated, for example "1,2".
        // The service builds the R result itself, so its message passes through unchanged.
        return printRecordService.deleteByIds(Func.toLongList(ids));
    }


}
