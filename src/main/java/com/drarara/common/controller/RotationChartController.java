/*
 * Serves admin endpoints that create, edit, enable or disable, delete, page and read carousel
 * image records, plus a public list of enabled images for one pcFlag value. Save and update first
 * require that no other undeleted record on the same pcFlag uses the same pictureRank. Each of the
 * four write endpoints clears the whole rotation cache region after validation and before writing.
 * That clearing makes getRotationInfo rebuild its per-pcFlag list from the database on its next
 * call.
 */
package com.drarara.common.controller;

import com.alibaba.nacos.common.utils.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.constant.CacheConstant;
import com.drarara.common.entity.RotationChart;
import com.drarara.common.service.IRotationChartService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tenant.annotation.NonDS;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 轮播图 控制器
 *
 * @Title: RotationChartController
 * @Description: 轮播图管理表 控制器
 */
@PreAuth("permissionAllV2()")
@NonDS
@RestController
@RequestMapping("/rotation")
@Api(value = "轮播图", tags = "轮播图")
@AllArgsConstructor
public class RotationChartController extends BladeController {

	/**
	 * Every read and write goes through this service; Lombok's all-args constructor lets Spring
	 * inject it.
	 */
	private final IRotationChartService rotationChartService;

	/**
	 * 新增 轮播图
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "新增", notes = "传入region")
	public R save(@Valid @RequestBody RotationChart rotationChart, BladeUser bladeUser) {
		// The rank check runs before the cache clear, so a rejected request leaves cached lists
		// untouched.
		boolean flag = getRotationByRank(rotationChart);
		if (!flag) {
			return R.fail(400, "该排序值已存在，请修改排序值");
		}

		//清除轮播图缓存
		CacheUtil.clear(CacheConstant.QLH_ROTATION_CACHE);

		//赋值
		String userId = String.valueOf(bladeUser.getUserId());
		String userName = bladeUser.getUserName();

		rotationChart.setCreateUserId(userId);
		rotationChart.setCreateUserNm(userName);

		// R.status turns the save's boolean into a success or failure response.
		return R.status(rotationChartService.save(rotationChart));
	}

	/**
	 * 修改 轮播图
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "修改", notes = "rotationChart")
	public R update(@Valid @RequestBody RotationChart rotationChart, BladeUser bladeUser) {
		//按照id判断待编辑内容是否存在
		RotationChart rotationChartOld = rotationChartService.getById(rotationChart.getId());
		// Without this check, updateById on an unknown id would simply affect no rows and report
		// failure without a message.
		if (rotationChartOld == null) {
			return R.fail(400, "内容不存在，无法编辑");
		}

		// A record keeping its own rank passes, because getRotationByRank excludes the record's
		// own id.
		boolean flag = getRotationByRank(rotationChart);
		if (!flag) {
			return R.fail(400, "该排序值已存在，请修改排序值");
		}

		//清除轮播图缓存
		CacheUtil.clear(CacheConstant.QLH_ROTATION_CACHE);

		//赋值
		String userId = String.valueOf(bladeUser.getUserId());
		String userName = bladeUser.getUserName();

		rotationChart.setUpdateUserId(userId);
		rotationChart.setUpdateUserNm(userName);

		// The request body itself is written, unlike enableOrDisable, which edits the loaded
		// record.
		return R.status(rotationChartService.updateById(rotationChart));
	}

	/**
	 * 启用或禁用
	 */
	@PostMapping("/enableOrDisable")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "启用或禁用", notes = "rotationChart")
	public R enableOrDisable(@Valid @RequestBody RotationChart rotationChart, BladeUser bladeUser) {
		// The null check comes before getById, so a missing id gets its own message rather than
		// "not found".
		if (rotationChart.getId() == null) {
			return R.fail(400, "id为空，无法启用或禁用");
		}

		//按照id判断待编辑内容是否存在
		RotationChart rotationChartOld = rotationChartService.getById(rotationChart.getId());
		if (rotationChartOld == null) {
			return R.fail(400, "内容不存在，无法启用或禁用");
		}

		//清除轮播图缓存
		CacheUtil.clear(CacheConstant.QLH_ROTATION_CACHE);

		// Only the enable flag is taken from the request; any other fields in the body are
		// ignored.
		rotationChartOld.setEnable(rotationChart.getEnable());

		//赋值
		String userId = String.valueOf(bladeUser.getUserId());
		String userName = bladeUser.getUserName();

		rotationChartOld.setUpdateUserId(userId);
		rotationChartOld.setUpdateUserNm(userName);

		return R.status(rotationChartService.updateById(rotationChartOld));
	}

	/**
	 * 删除 轮播图
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入主键")
	public R remove(@ApiParam(value = "主键", required = true) @RequestParam String id) {
		// Existence is checked first, so an unknown id returns 400 and the cache is not cleared.
		//按照id判断待删除内容是否存在
		RotationChart rotationChartOld = rotationChartService.getById(id);
		if (rotationChartOld == null) {
			return R.fail(400, "内容不存在，无法删除");
		}

		//清除轮播图缓存
		CacheUtil.clear(CacheConstant.QLH_ROTATION_CACHE);

		return R.status(rotationChartService.removeById(id));
	}


	/**
	 * 分页 轮播图
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "rotationChart")
	public R<IPage<RotationChart>> list(RotationChart rotationChart, Query query) {
		// This overrides any deleteFlag sent by the caller, so paging shows only undeleted rows;
		// the other non-null fields of the entity become the filter.
		rotationChart.setDeleteFlag("0");
		IPage<RotationChart> pages = rotationChartService.page(Condition.getPage(query), Condition.getQueryWrapper(rotationChart));
		return R.data(pages);
	}

	/**
	 * 分页
	 *
	 * @param rotationChart
	 * @param query
	 * @return IPage<RotationChart>
	 */
	@GetMapping("/rotationChartPageInfo")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "rotationChart")
	public IPage<RotationChart> rotationChartPageInfo(RotationChart rotationChart, Query query) {
		// The service's own paging query is used, and the page is returned bare rather than
		// wrapped in R.
		rotationChart.setDeleteFlag("0");
		return rotationChartService.rotationChartPageInfo(Condition.getPage(query), rotationChart);
	}

	/**
	 * 详情 轮播图
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "rotationChart")
	public R<RotationChart> detail(RotationChart rotationChart) {
		// There is no deleteFlag filter here, and MyBatis-Plus getOne throws by default if the
		// filter matches more than one row.
		RotationChart detail = rotationChartService.getOne(Condition.getQueryWrapper(rotationChart));
		return R.data(detail);
	}

	/**
	 * 查询页面轮播图
	 * 按pcFlag查询启用的轮播图列表（带缓存）
	 *
	 * @param rotationChart
	 * @param query
	 * @return R<List < RotationChart>>
	 */
	@GetMapping("/api/getRotationInfo")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "rotationChart")
	public R<List<RotationChart>> getRotationInfo(RotationChart rotationChart, Query query) {
		// The pcFlag value is the cache key, so each distinct value gets its own cached list; a
		// null pcFlag is also passed as a key.
		String pcFlag = rotationChart.getPcFlag();


		// The loader runs only on a cache miss, and its result is stored until the next write
		// clears the region.
		List<RotationChart> resList = CacheUtil.get(CacheConstant.QLH_ROTATION_CACHE, CacheConstant.QLH_ROTATION_LIST_CACHE, pcFlag, () -> {
			LambdaQueryWrapper<RotationChart> wrapper = Wrappers.lambdaQuery();
			wrapper.eq(RotationChart::getPcFlag, pcFlag);
			// The public list holds only enabled ("1") and undeleted ("0") rows.
			wrapper.eq(RotationChart::getEnable, "1");
			wrapper.eq(RotationChart::getDeleteFlag, "0");
			// TO_NUMBER sorts ranks numerically, so "10" comes after "2" rather than before it as
			// text would; a rank that is not a number makes the query fail.
			wrapper.last("order by TO_NUMBER(PICTURE_RANK) ASC");
			return rotationChartService.list(wrapper);
		});
		return R.data(resList);
	}

	//根据pcFlag和pictureRank 判读当前值是否已经存在
	private boolean getRotationByRank(RotationChart rotationChart) {
		// Returns true only when the query finds no conflicting record. For example, if rank "3"
		// on a pcFlag is held by record A, saving another rank "3" there returns false, while
		// updating A itself returns true.
		boolean flag = false;

		LambdaQueryWrapper<RotationChart> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(RotationChart::getPcFlag, rotationChart.getPcFlag());    //相同端
		wrapper.eq(RotationChart::getPictureRank, rotationChart.getPictureRank());  //相同排序值
		wrapper.eq(RotationChart::getDeleteFlag, "0");
		// The id exclusion applies only when an id is present, so on save every undeleted record
		// on that pcFlag counts.
		wrapper.ne(StringUtils.isNotEmpty(rotationChart.getId()), RotationChart::getId, rotationChart.getId());       //剔除自己id
		List<RotationChart> rotationChartList = rotationChartService.list(wrapper);
		if (CollectionUtils.isEmpty(rotationChartList)) {
			flag = true;
		}

		return flag;
	}

}
