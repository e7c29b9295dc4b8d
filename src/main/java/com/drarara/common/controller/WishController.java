/*
 * Serves REST endpoints under /wish to look up, page, create, update and delete wish records,
 * delegating each call to the injected IWishService and wrapping the outcome in R. The detail and
 * list lookups turn the request-bound Wish into a query wrapper through Condition, and both paging
 * endpoints first turn the Query parameters into a page object. The write endpoints check the JSON
 * body with @Valid and report the service's boolean result through R.status.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Wish;
import com.drarara.common.service.IWishService;
import com.drarara.common.vo.WishVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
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
 * 祝福语表 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/wish")
@Api(value = "祝福语", tags = "祝福语接口")
public class WishController extends BladeController {

	/**
	 * Filled through the Lombok-generated constructor that takes every field.
	 */
	private IWishService wishService;

	/**
	* 详情
	*/
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入wish")
	public R<Wish> detail(Wish wish) {
        // The wrapper is built from whatever Wish fields the request binds; MyBatis-Plus getOne
        // with this signature fails when more than one row matches.
        Wish detail = wishService.getOne(Condition.getQueryWrapper(wish));
		return R.data(detail);
	}

	/**
	* 分页 祝福语表
	*/
	@GetMapping("/list")
    @ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入wish")
	public R<IPage<Wish>> list(Wish wish, Query query) {
		// Generic paging over the Wish table itself, unlike /page, which goes through the
		// service's custom query.
		IPage<Wish> pages = wishService.page(Condition.getPage(query), Condition.getQueryWrapper(wish));
		return R.data(pages);
	}

    /**
     * 自定义分页 祝福语表
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入wish")
    public R<IPage<WishVO>> page(WishVO wish, Query query) {
        // The VO is passed as is to the custom query rather than being turned into a wrapper, so
        // its filtering is decided inside selectWishPage.
        IPage<WishVO> pages = wishService.selectWishPage(Condition.getPage(query), wish);
        return R.data(pages);
    }

	/**
	* 新增 祝福语表
	*/
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入wish")
	public R save(@Valid @RequestBody Wish wish) {
		return R.status(wishService.save(wish));
	}

	/**
	* 修改 祝福语表
	*/
	@PostMapping("/update")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入wish")
	public R update(@Valid @RequestBody Wish wish) {
		return R.status(wishService.updateById(wish));
	}

	/**
	* 新增或修改 祝福语表
	*/
	@PostMapping("/submit")
    @ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入wish")
	public R submit(@Valid @RequestBody Wish wish) {
		// MyBatis-Plus saveOrUpdate inserts when the id is null and otherwise updates or inserts
		// depending on whether a row with that id exists.
		return R.status(wishService.saveOrUpdate(wish));
	}


	/**
	* 删除 祝福语表
	*/
	@PostMapping("/remove")
    @ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove( @ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// The ids are sent as one comma-separated string; for example "1,2,3" becomes the list [1,
		// 2, 3] before the batch delete.
		return R.status(wishService.removeByIds(Func.toLongList(ids)));
	}

}
