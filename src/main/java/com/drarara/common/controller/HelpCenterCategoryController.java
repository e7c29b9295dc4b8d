/*
 * Serves the help center category endpoints, all gated by the class-level permission check, and
 * passes each request to the category service, turning entities into view objects through the
 * category wrapper. Categories form a tree through parentId, and content rows point at a category
 * through categoryId. Removal walks that tree in two passes: isDel decides bottom-up whether a
 * subtree is free of content, and only then does delNodes delete it top-down. A category saved
 * through submit without a parent gets the top-level parent id, so the later parentId lookups
 * treat it as a root.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.HelpCenterCategory;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.service.IHelpCenterCategoryService;
import com.drarara.common.service.IHelpCenterInfoService;
import com.drarara.common.vo.HelpCenterCategoryTreeVO;
import com.drarara.common.vo.HelpCenterCategoryVO;
import com.drarara.common.wrapper.HelpCenterCategoryWrapper;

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
import org.springblade.core.tool.constant.BladeConstant;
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
@RequestMapping("/helpcentercategory")
@Api(value = "", tags = "帮助中心分类接口")
@PreAuth("permissionAllV2()")
public class HelpCenterCategoryController extends BladeController {

	private final IHelpCenterCategoryService helpCenterCategoryService;
	/**
	 * The content service is used only to check whether any content row still points at a category
	 * before that category is deleted.
	 */
	private final IHelpCenterInfoService helpCenterInfoService;

	/**
	 * 详情
	 */
	@ApiLog(value = "详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入helpCenterCategory")
	public R<HelpCenterCategoryVO> detail(HelpCenterCategory helpCenterCategory) {
		// The query is built from whatever request fields were bound. MyBatis-Plus getOne throws
		// when more than one row matches, and a missing row hands null to the wrapper.
		HelpCenterCategory  detail = helpCenterCategoryService.getOne(Condition.getQueryWrapper(helpCenterCategory));
		return R.data(HelpCenterCategoryWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@ApiLog(value = "分页 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入helpCenterCategory")
	public R<IPage<HelpCenterCategoryVO>> list(HelpCenterCategory helpCenterCategory, Query query) {
		// Plain MyBatis-Plus paging from the query's page settings, with each entity turned into a
		// view object by the wrapper.
		IPage<HelpCenterCategory> pages = helpCenterCategoryService.page(Condition.getPage(query), Condition.getQueryWrapper(helpCenterCategory));
		return R.data(HelpCenterCategoryWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@ApiLog(value = "自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入helpCenterCategory")
	public R<IPage<HelpCenterCategoryVO>> page(HelpCenterCategoryVO helpCenterCategory, Query query) {
		IPage<HelpCenterCategoryVO> pages = helpCenterCategoryService.selectHelpCenterCategoryPage(Condition.getPage(query), helpCenterCategory);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@ApiLog(value = "新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入helpCenterCategory")
	public R save(@Valid @RequestBody HelpCenterCategory helpCenterCategory) {
		return R.status(helpCenterCategoryService.save(helpCenterCategory));
	}

	/**
	 * 修改
	 */
	@ApiLog(value = "修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入helpCenterCategory")
	public R update(@Valid @RequestBody HelpCenterCategory helpCenterCategory) {
		return R.status(helpCenterCategoryService.updateById(helpCenterCategory));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog(value = "新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入helpCenterCategory")
	public R submit(@Valid @RequestBody HelpCenterCategory helpCenterCategory) {
		// A category sent without a parent becomes a root by taking the top-level parent id. That
		// keeps it consistent with the parentId queries that isDel and delNodes run.
		if(helpCenterCategory.getParentId()==null){
			helpCenterCategory.setParentId(BladeConstant.TOP_PARENT_ID);
		}
		return R.status(helpCenterCategoryService.saveOrUpdate(helpCenterCategory));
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
		// Each id is checked and deleted on its own, so one blocked id does not stop the rest. For
		// example, ids 5,6,7 with 6 blocked give two deletions and one failure in the message.
		for (Long id : idList) {
			boolean res = isDel(id);

			// Deletion runs only after the whole subtree has passed isDel, so a subtree with any
			// blocked node is left untouched.
			if(res){
				// 删除数据
				delNodes(id);
			}
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}

		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "数据已被使用，不可删除"));
	}

	/**
	 * Returns true only when neither this category nor any of its descendants is referenced by a
	 * content row. A category with no children is decided by its own content check alone.
	 */
	public boolean isDel(Long id){
		boolean flag = false;
		List<HelpCenterInfo> infoList = helpCenterInfoService.list(Wrappers.<HelpCenterInfo>lambdaQuery()
			.eq(HelpCenterInfo::getCategoryId,id));

		// Any content row in this category blocks deletion at once, before its children are
		// queried.
		if(infoList.size()>0){
			return flag;
		}

		// 子节点
		List<HelpCenterCategory> childList = helpCenterCategoryService.list(Wrappers.<HelpCenterCategory>lambdaQuery()
			.eq(HelpCenterCategory::getParentId,id));

		// With children, the result is that of the last child checked, because the loop stops at
		// the first failing child. For example, child B clear and child C holding content make the
		// parent return false.
		if(childList.size()>0){
			// 所有子节点均可删除时才可删除
			for(HelpCenterCategory helpCenterCategory:childList){
				flag = isDel(helpCenterCategory.getId());
				if(!flag){
					break;
				}
			}

		}else{
			flag = true;
		}

		return flag;
	}

	/**
	 * Deletes the node first and then recurses into its children, so the whole subtree is removed
	 * depth-first. The child query filters only by parentId equal to this id, so it does not need
	 * the deleted parent row.
	 */
	public void delNodes(Long id){
		helpCenterCategoryService.deleteById(id);

		List<HelpCenterCategory> tree = helpCenterCategoryService.list(Wrappers.<HelpCenterCategory>lambdaQuery()
			.eq(HelpCenterCategory::getParentId,id));
		for(HelpCenterCategory helpCenterCategory:tree){
			delNodes(helpCenterCategory.getId());
		}
	}

	/**
	 * 内容树获取接口
	 */
	@GetMapping("/infoTree")
	@ApiOperationSupport(order = 4)
	@ApiOperation( value = "内容树", notes = "内容树")
	public R<List<HelpCenterCategoryTreeVO>> infoTree(String categroyName) {
		// The optional name filter goes straight to the service, which builds and returns the
		// content tree.
		List<HelpCenterCategoryTreeVO> tree = helpCenterCategoryService.infoTree(categroyName);
		return R.data(tree);
	}

	/**
	 * 拖拽树保存接口
	 */
	@PostMapping("/saveInfoTree")
	@ApiOperationSupport(order = 4)
	@ApiOperation( value = "内容树拖拽保存接口", notes = "内容树拖拽保存接口")
	public R saveInfoTree(@Valid @RequestBody List<HelpCenterCategoryTreeVO> list) {
		// The dragged tree arrives as a list of tree nodes and is handed to the service to save,
		// and only its success flag is returned.
		return R.status(helpCenterCategoryService.saveInfoTree(list));
	}

	/**
	 * 类别列表获取接口
	 */
	@GetMapping("/categoryList")
	@ApiOperationSupport(order = 5)
	@ApiOperation( value = "类别列表", notes = "类别列表")
	public R<List<HelpCenterCategory>> categoryList() {
		// Returns a flat, unpaged list of every category whose isDeleted flag equals the
		// not-deleted constant.
		List<HelpCenterCategory> tree =helpCenterCategoryService.list(Wrappers.<HelpCenterCategory>lambdaQuery()
			.eq(HelpCenterCategory::getIsDeleted,BladeConstant.DB_NOT_DELETED));
		return R.data(tree);
	}

	/**
	 * 分类树获取接口
	 */
	@GetMapping("/categoryTree")
	@ApiOperationSupport(order = 5)
	@ApiOperation( value = "分类树", notes = "分类树")
	public R<List<HelpCenterCategoryTreeVO>> categroyTree(String categroyName) {
		// Like infoTree, this passes the optional name filter to the service, which builds the
		// category tree.
		List<HelpCenterCategoryTreeVO> tree = helpCenterCategoryService.categoryTree(categroyName);
		return R.data(tree);
	}

}
