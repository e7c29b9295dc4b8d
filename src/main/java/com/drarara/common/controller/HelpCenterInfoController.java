/*
 * Exposes help center content rows over REST. Lookups and paging go through the content service
 * and wrapper, while detail and submit can also create rows, taking their ids from a Hutool
 * snowflake generator. A detail request that matches no row saves the request itself as a new row
 * and returns it, so opening content for a key that has no row yet creates it. Removal deletes
 * each given id on its own and reports how many deletions succeeded and how many failed.
 */
package com.drarara.common.controller;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.service.IHelpCenterInfoService;
import com.drarara.common.vo.HelpCenterInfoVO;
import com.drarara.common.wrapper.HelpCenterInfoWrapper;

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
@RequestMapping("/helpcenterinfo")
@Api(value = "", tags = "帮助中心内容接口")
@PreAuth("permissionAllV2()")
public class HelpCenterInfoController extends BladeController {

	private final IHelpCenterInfoService helpCenterInfoService;

	/**
	 * 详情，不存在时按传入条件新建
	 */
	@ApiLog(value = "详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入helpCenterInfo")
	public R<HelpCenterInfoVO> detail(HelpCenterInfo helpCenterInfo) {
		// Snowflake generator with worker id 1 and datacenter id 1, used only when no row matches.
		Snowflake snowflake = IdUtil.getSnowflake(1, 1);
		// The bound request fields form the query. When nothing matches, that same object is saved
		// below, so the new row carries exactly those field values plus the generated id.
		HelpCenterInfo  detail = helpCenterInfoService.getOne(Condition.getQueryWrapper(helpCenterInfo));

		if(detail==null){
			// 雪花算法生成id
			long id = snowflake.nextId();
			helpCenterInfo.setId(id);
			helpCenterInfo.setMenuId(helpCenterInfo.getMenuId());
			helpCenterInfoService.save(helpCenterInfo);

			return R.data(HelpCenterInfoWrapper.build().entityVO(helpCenterInfo));
		}else {
			return R.data(HelpCenterInfoWrapper.build().entityVO(detail));
		}
	}

	/**
	 * 分页
	 */
	@ApiLog(value = "分页 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入helpCenterInfo")
	public R<IPage<HelpCenterInfoVO>> list(HelpCenterInfo helpCenterInfo, Query query) {
		// Standard MyBatis-Plus paging from the query's page settings, converted to view objects
		// by the wrapper.
		IPage<HelpCenterInfo> pages = helpCenterInfoService.page(Condition.getPage(query), Condition.getQueryWrapper(helpCenterInfo));
		return R.data(HelpCenterInfoWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@ApiLog(value = "自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入helpCenterInfo")
	public R<IPage<HelpCenterInfoVO>> page(HelpCenterInfoVO helpCenterInfo, Query query) {
		// Unlike list, this service call already returns view objects, so no wrapper conversion is
		// applied.
		IPage<HelpCenterInfoVO> pages = helpCenterInfoService.selectHelpCenterInfoPage(Condition.getPage(query), helpCenterInfo);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@ApiLog(value = "新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入helpCenterInfo")
	public R save(@Valid @RequestBody HelpCenterInfo helpCenterInfo) {


		// Returns only the insert's success flag as a status response, without the new row's id.
		return R.status(helpCenterInfoService.save(helpCenterInfo));
	}

	/**
	 * 修改
	 */
	@ApiLog(value = "修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入helpCenterInfo")
	public R update(@Valid @RequestBody HelpCenterInfo helpCenterInfo) {
		return R.status(helpCenterInfoService.updateById(helpCenterInfo));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog(value = "新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入helpCenterInfo")
	public R submit(@Valid @RequestBody HelpCenterInfo helpCenterInfo) {
		// Unlike the other save endpoints, this one answers with the row's id instead of a status
		// flag, so the caller learns the id generated for a new row.
		Snowflake snowflake = IdUtil.getSnowflake(1, 1);
		// A null id means an insert with a fresh snowflake id; any other id goes to updateById,
		// and the id that was sent is returned.
		if(helpCenterInfo.getId()==null){
			// 雪花算法生成id
			long id = snowflake.nextId();
			helpCenterInfo.setId(id);
			helpCenterInfoService.save(helpCenterInfo);
			return R.data(id);
		}else{
			helpCenterInfoService.updateById(helpCenterInfo);
			return R.data(helpCenterInfo.getId());
		}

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
		List<Long> idList = Func.toLongList(ids);
		for (Long id : idList) {
			// Each id is deleted on its own. A false result counts as a failure, and the loop goes
			// on with the next id.
			boolean res = helpCenterInfoService.deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "数据已被使用，不可删除"));
	}

}
