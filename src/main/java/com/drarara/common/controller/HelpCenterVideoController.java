/*
 * Provides CRUD endpoints for help center videos behind the class-level permission check, each
 * passing the request to the video service. Detail and custom paging return view objects, while
 * list returns raw entities, unpaged and filtered by whichever fields the request binds. Removal
 * loops over the given ids and reports how many deletions succeeded and how many failed.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.HelpCenterVideo;
import com.drarara.common.service.IHelpCenterVideoService;
import com.drarara.common.vo.HelpCenterVideoVO;
import com.drarara.common.wrapper.HelpCenterVideoWrapper;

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
 *  控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/helpcentervideo")
@Api(value = "", tags = "帮助中心视频接口")
@PreAuth("permissionAllV2()")
public class HelpCenterVideoController extends BladeController {

	private final IHelpCenterVideoService helpCenterVideoService;

	/**
	 * 详情
	 */
	@ApiLog(value = "详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入helpCenterVideo")
	public R<HelpCenterVideoVO> detail(HelpCenterVideo helpCenterVideo) {
		// MyBatis-Plus getOne throws when the bound fields match several rows, and a missing row
		// hands null to the wrapper.
		HelpCenterVideo  detail = helpCenterVideoService.getOne(Condition.getQueryWrapper(helpCenterVideo));
		return R.data(HelpCenterVideoWrapper.build().entityVO(detail));
	}

	/**
	 * 列表
	 */
	@ApiLog(value = "列表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "列表", notes = "传入helpCenterVideo")
	public R<List<HelpCenterVideo>> list(HelpCenterVideo helpCenterVideo) {
		// There is no Query parameter here, so every matching row comes back in one response as
		// plain entities.
		List<HelpCenterVideo> ls = helpCenterVideoService.list(Condition.getQueryWrapper(helpCenterVideo));
		return R.data(ls);
	}

	/**
	 * 自定义分页
	 */
	@ApiLog(value = "自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入helpCenterVideo")
	public R<IPage<HelpCenterVideoVO>> page(HelpCenterVideoVO helpCenterVideo, Query query) {
		// The service already returns view objects, so the wrapper is not used.
		IPage<HelpCenterVideoVO> pages = helpCenterVideoService.selectHelpCenterVideoPage(Condition.getPage(query), helpCenterVideo);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@ApiLog(value = "新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入helpCenterVideo")
	public R save(@Valid @RequestBody HelpCenterVideo helpCenterVideo) {
		return R.status(helpCenterVideoService.save(helpCenterVideo));
	}

	/**
	 * 修改
	 */
	@ApiLog(value = "修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入helpCenterVideo")
	public R update(@Valid @RequestBody HelpCenterVideo helpCenterVideo) {
		return R.status(helpCenterVideoService.updateById(helpCenterVideo));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog(value = "新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入helpCenterVideo")
	public R submit(@Valid @RequestBody HelpCenterVideo helpCenterVideo) {
		// MyBatis-Plus saveOrUpdate inserts when the entity has no id or no row with that id
		// exists, and updates otherwise. Unlike the category and content submits, no parent or id
		// default is applied first.
		return R.status(helpCenterVideoService.saveOrUpdate(helpCenterVideo));
	}

	/**
	 * 删除
	 */
	@ApiLog(value = "删除 ")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		int cntSuccess = 0;
		int cntFail = 0;
		// The ids are parsed from the single request parameter. Each is deleted on its own and
		// counted as a success or a failure.
		List<Long> idList = Func.toLongList(ids);
		for (Long id : idList) {
			boolean res = helpCenterVideoService.deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// The message always reports both counts. For ids 3 and 4 where one delete returns false,
		// it shows one deleted and one failed.
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "数据已被使用，不可删除"));
	}


}
