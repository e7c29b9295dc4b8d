/*
 * Lets the calling app user list, submit, confirm and view their own problem-feedback records.
 * Every endpoint ties its work to the current token's user. The list endpoint filters by creator.
 * Save stamps the caller's account, id and nickname onto the record. Update and detail add a
 * creator equals current user condition, so ids belonging to other users match nothing.
 */
package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.dto.ProblemFeedbackDTO;
import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.service.IProblemFeedbackService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.WebUtil;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 问题反馈接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/app/problemfeedback")
@Api(value = "问题反馈接口", tags = "app 问题反馈接口")
public class ApiAppProblemFeedBackController {

	private static final Logger log = LoggerFactory.getLogger(ApiAppProblemFeedBackController.class);
	private IProblemFeedbackService problemFeedbackService;

	@ApiLog("获取当前用户问题反馈列表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "问题反馈列表", notes = "传入token")
	public R list(@ApiParam("当前页") String current, @ApiParam("分页大小") String size) {
		BladeUser user = SecureUtil.getUser();
		// The list is scoped by user id, so a request without a resolvable user stops here, before
		// any query is built.
		if (user == null || user.getUserId() == null) {
			return R.fail("获取当前用户失败");
		}

		Query query = new Query();

		// Paging values arrive as text and are optional. A blank value leaves the Query default.
		// Non-numeric text such as "abc" makes parseInt throw instead of falling back.
		if (StrUtil.isNotBlank(current)) {
			query.setCurrent(Integer.parseInt(current));
		}
		if (StrUtil.isNotBlank(size)) {
			query.setSize(Integer.parseInt(size));
		}

		ProblemFeedbackDTO problemFeedback = new ProblemFeedbackDTO();
		// Only the creator is set on the filter DTO, so the page holds just the caller's records.
		problemFeedback.setCreateUser(user.getUserId());
		return R.data(problemFeedbackService.selectProblemFeedbackPage(Condition.getPage(query), problemFeedback));
	}

	@ApiLog("提交问题反馈")
	@PostMapping("/save")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "提交问题反馈", notes = "传入token,反馈对象")
	public R save(@Valid @RequestBody ProblemFeedback problemFeedback) {
		BladeUser user = SecureUtil.getUser();

		problemFeedback.setAccount(user.getAccount());
		problemFeedback.setUserId(user.getUserId());
		// The display name comes from the nick_name claim of the current request's token, not from
		// the request body.
		problemFeedback.setName(SecureUtil.getClaims(WebUtil.getRequest()).get("nick_name", String.class));

		// New feedback always starts with solve status "0" and flag "0". Any values the client
		// sent for these fields are overwritten.
		problemFeedback.setSolveStatus("0");
		problemFeedback.setFlag("0");

		return R.status(problemFeedbackService.save(problemFeedback));
	}

	@ApiLog("确认问题反馈")
	@GetMapping("/update")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "确认问题反馈", notes = "传入token,反馈对象id,确认标识")
	public R update(@ApiParam(value = "确认标识", required = true) @RequestParam String flag,
					@ApiParam(value = "主键id",required = true)@RequestParam String id) {
		ProblemFeedback problemFeedback = new ProblemFeedback();
		// A non-numeric id makes Long.valueOf throw NumberFormatException before any database
		// work.
		problemFeedback.setId(Long.valueOf(id));
		problemFeedback.setFlag(flag);
		// The update matches on both id and creator. If the id belongs to another user, no row is
		// affected and the service reports false, which R.status returns as a failure.
		return R.status(problemFeedbackService.update(problemFeedback, Wrappers.<ProblemFeedback>lambdaUpdate()
			.eq(ProblemFeedback::getId, problemFeedback.getId()).eq(ProblemFeedback::getCreateUser, AuthUtil.getUserId())));
	}

	@ApiLog("根据主键id查询问题反馈详情")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "根据主键id查询问题反馈详情", notes = "传入token,主键id,")
	public R detail(@ApiParam(value = "主键id", required = true) @RequestParam String id) {
		// The creator condition means a valid id owned by someone else finds no row.
		return R.data(problemFeedbackService.getOne(Wrappers.<ProblemFeedback>lambdaQuery()
			.eq(ProblemFeedback::getId, Long.valueOf(id)).eq(ProblemFeedback::getCreateUser, AuthUtil.getUserId())));
	}

}
