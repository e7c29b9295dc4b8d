/*
 * Exposes REST endpoints under /problemfeedback that read, page, create, update and remove
 * feedback records. Every endpoint hands its work to IProblemFeedbackService and wraps the result
 * in an R response, and the class-level PreAuth check guards all of them. Request parameters or
 * JSON bodies bind to the entity or DTO. The list endpoint turns the filled-in filter fields into
 * a query that puts the newest records first. The submit endpoint fills in defaults for new
 * records before handing them to saveOrUpdate.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.dto.ProblemFeedbackDTO;
import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.service.IProblemFeedbackService;
import com.drarara.common.vo.ProblemFeedbackVO;
import com.drarara.common.wrapper.ProblemFeedbackWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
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
 * 反馈信息表 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/problemfeedback")
@AllArgsConstructor
@Api(value = "反馈信息表", tags = "反馈信息表接口")
public class ProblemFeedbackController extends BladeController {

	/**
	 * Lombok's AllArgsConstructor makes this field a constructor parameter, which is how Spring
	 * injects the service.
	 */
	private IProblemFeedbackService problemFeedbackService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入problemFeedback")
	public R<ProblemFeedbackVO> detail(ProblemFeedback problemFeedback) {
		// The fields bound from the query string become the match criteria, so the caller chooses
		// which columns identify the single record to return.
		ProblemFeedback detail = problemFeedbackService.getOne(Condition.getQueryWrapper(problemFeedback));
		// The stored entity is converted to its view object before it is returned.
		return R.data(ProblemFeedbackWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入problemFeedback")
	public R<IPage<ProblemFeedbackVO>> list(ProblemFeedbackDTO problemFeedback, Query query) {
		// Each filter below is added only when its DTO field is non-blank, so null, empty or
		// whitespace-only values such as name="  " leave that column unfiltered.
		LambdaQueryWrapper<ProblemFeedback> wrapper= Wrappers.lambdaQuery();
		if (StrUtil.isNotBlank(problemFeedback.getPhoneNumber())){
			// like matches anywhere in the column, so phoneNumber "138" finds "13812345678".
			wrapper.like(ProblemFeedback::getPhoneNumber,problemFeedback.getPhoneNumber());
		}
		if (StrUtil.isNotBlank(problemFeedback.getName())){
			wrapper.like(ProblemFeedback::getName,problemFeedback.getName());
		}
		if (StrUtil.isNotBlank(problemFeedback.getAccount())){
			wrapper.like(ProblemFeedback::getAccount,problemFeedback.getAccount());
		}
		if (StrUtil.isNotBlank(problemFeedback.getFlag())){
			// flag, feedbackType and solveStatus are codes, so they use exact equality rather than
			// a partial match.
			wrapper.eq(ProblemFeedback::getFlag,problemFeedback.getFlag());
		}
		if (StrUtil.isNotBlank(problemFeedback.getFeedbackType())){
			wrapper.eq(ProblemFeedback::getFeedbackType,problemFeedback.getFeedbackType());
		}
		if (StrUtil.isNotBlank(problemFeedback.getSolveStatus())){
			wrapper.eq(ProblemFeedback::getSolveStatus,problemFeedback.getSolveStatus());
		}
		// Results are sorted by creation time, newest first, so page 1 always holds the latest
		// feedback.
		wrapper.orderByDesc(ProblemFeedback::getCreateTime);
		// Condition.getPage turns the Query's current and size values into the page request.
		IPage<ProblemFeedback> pages = problemFeedbackService.page(Condition.getPage(query), wrapper);
		return R.data(ProblemFeedbackWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入problemFeedback")
	public R<IPage<ProblemFeedbackVO>> page(ProblemFeedbackDTO problemFeedback, Query query) {
		// The service builds its own query from the DTO, so filtering here may differ from the
		// list endpoint.
		IPage<ProblemFeedbackVO> pages = problemFeedbackService.selectProblemFeedbackPage(Condition.getPage(query), problemFeedback);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入problemFeedback")
	public R save(@Valid @RequestBody ProblemFeedbackDTO problemFeedback) {
		SecureUtil.getUser();
		// R.status turns the service's boolean into a success or failure response.
		return R.status(problemFeedbackService.save(problemFeedback));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入problemFeedback")
	public R update(@Valid @RequestBody ProblemFeedbackDTO problemFeedback) {
		// The id in the body selects the row to update.
		return R.status(problemFeedbackService.updateById(problemFeedback));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入problemFeedback")
	public R submit(@Valid @RequestBody ProblemFeedbackDTO problemFeedback) {
		SecureUtil.getUser();
		// A null id means this is a new record, so it is marked not-deleted and given solve status
		// "0" before insertion. A record with an id keeps whatever values the body carries.
		if(problemFeedback.getId()==null){
			problemFeedback.setIsDeleted(BladeConstant.DB_NOT_DELETED);
			problemFeedback.setSolveStatus("0");
		}


		// saveOrUpdate inserts when the id is null and otherwise updates the row with that id.
		return R.status(problemFeedbackService.saveOrUpdate(problemFeedback));
	}

	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, for example "3,7", which becomes [3, 7] before removal.
		return R.status(problemFeedbackService.removeByIds(Func.toLongList(ids)));
	}


}
