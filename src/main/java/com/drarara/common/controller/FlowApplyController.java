/*
 * Exposes the HTTP endpoints of an approval flow over applications. It covers querying, paging,
 * plain CRUD, submitting an application, approving one or many, listing an application's steps
 * with their latest audit, recall and Excel export. All work is delegated to the four services
 * injected through the constructor, and the current user comes from SecureUtil. An application is
 * looked up either by its primary key or by applyTableId, the id of the business record it belongs
 * to. The batch and checkRole paths allow an action only when the user's comma-separated role ids
 * contain the role of the application's current step.
 */
package com.drarara.common.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.common.constant.CommonConstant;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.constant.MsgInfoConstant;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.excel.template.FlowApplyTemplate;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowAuditVO;
import com.drarara.common.vo.FlowStepVO;
import com.drarara.common.wrapper.FlowApplyWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import jodd.util.StringUtil;

import org.springblade.core.api.crypto.annotation.encrypt.ApiEncryptAes;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Role;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 申请 控制器
 *
 * 控制器
 * 申请表 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@RequestMapping("/flowapply")
@Api(value = "申请接口", tags = "申请接口")
public class FlowApplyController extends BladeController {

	/**
	 * Set once by the constructor at the end of the class and only read afterwards.
	 */
	private IFlowApplyService flowApplyService;
	private IFlowService flowService;
	private IFlowStepService flowStepService;
	private IFlowAuditService flowAuditService;

	/**
	 * 详情
	 */
	@ApiLog("详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<FlowApplyVO> detail(String applyId) {
		// Stays null when no user is logged in, and queryDetail then receives a null user id.
		Long userId = null;
		if(ObjectUtil.isNotNull(SecureUtil.getUser())){
			userId = SecureUtil.getUser().getUserId();
		}
		return flowApplyService.queryDetail(applyId,userId);
	}
	/**
	 * 详情
	 * 根据tableId获取详情
	 */
	@ApiLog("详情 ")
	@GetMapping("/detailByTableId")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<FlowApplyVO> detailByTableId(String tableId) {
		// Finds the application by its business record id, not its primary key; MyBatis-Plus
		// getOne with only a wrapper throws when more than one row matches, so at most one
		// application per table record is expected.
		FlowApply apply = flowApplyService.getOne(
				Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, tableId));
		// A missing application is a success with null data, not a failure.
		if (apply == null) {
			return R.data(null);
		}
		Long userId = null;
		if(ObjectUtil.isNotNull(SecureUtil.getUser())){
			userId = SecureUtil.getUser().getUserId();
		}
		// Converts back to the primary key so both detail endpoints share queryDetail.
		return flowApplyService.queryDetail(String.valueOf(apply.getId()),userId);
	}
	
	/**
	 * 分页
	 * 分页 申请表
	 */
	@ApiLog("分页 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入flowApply")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<IPage<FlowApplyVO>> list(FlowApply flowApply, Query query) {
		// Condition builds the page from query and a filter from the fields set on flowApply; the
		// wrapper then turns each entity into a FlowApplyVO.
		IPage<FlowApply> pages = flowApplyService.page(Condition.getPage(query), Condition.getQueryWrapper(flowApply));
		return R.data(FlowApplyWrapper.build().pageVO(pages));
	}
	
	/**
	 * 自定义分页
	 * 自定义分页 申请表
	 */
	@ApiLog("自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入flowApply")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<IPage<FlowApplyVO>> page(FlowApplyVO flowApply, Query query) {
		// Uses the same service query as approvePage, but without a role list, so no role
		// filtering is set up here.
		IPage<FlowApplyVO> pages = flowApplyService.selectFlowApplyPage(Condition.getPage(query), flowApply);
		return R.data(pages);
	}

	/**
	 * 新增
	 * 新增 申请表
	 */
	@ApiLog("新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入flowApply")
	public R save(@Valid @RequestBody FlowApply flowApply) {
		// Stores the entity directly, without flow resolution or the checks done by apply.
		return R.status(flowApplyService.save(flowApply));
	}

	/**
	 * 修改
	 * 修改 申请表
	 */
	@ApiLog("修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入flowApply")
	public R update(@Valid @RequestBody FlowApply flowApply) {
		return R.status(flowApplyService.updateById(flowApply));
	}

	/**
	 * 新增或修改
	 * 新增或修改 申请表
	 */
	@ApiLog("新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入flowApply")
	public R submit(@Valid @RequestBody FlowApply flowApply) {
		// MyBatis-Plus inserts when the id is null and updates otherwise.
		return R.status(flowApplyService.saveOrUpdate(flowApply));
	}

	/**
	 * 删除
	 * 逻辑删除
	 * 删除 申请表
	 */
	@ApiLog("删除")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated list of primary keys.
		List<String> idList = Func.toStrList(ids);
		for (String id : idList) {
			// Loaded before removal, because a logically deleted row would no longer be found
			// afterwards.
			FlowApply flowApply = flowApplyService.getById(id);
			if (flowApplyService.removeById(id)) {
				// Only reached when removal succeeded, which implies the row existed and flowApply
				// is not null.
				Flow flow = flowService.getById(flowApply.getFlowId());
				if (flow != null) {
					// The flow's category selects which business data delApplyInfo removes for
					// this table id.
					flowApplyService.delApplyInfo(flowApply.getApplyTableId(), flow.getFlowCatetory());
				}
			}
		}
		// Reports success whatever happened to each id.
		return R.status(true);
	}
	/**
	 * 提交申请
	 * 对外提供申请接口
	 */
	@ApiLog("提交申请")
	@PostMapping("/apply")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "提交申请", notes = "FlowApplyVO")
	public R apply(@Valid @RequestBody FlowApplyVO flowApply) {
		// 获取当前的【真实流程】
		Flow flow = flowService.queryRealFlow(flowApply);
		// No real flow matches the request, so nothing is saved.
		if (flow == null) {
			return R.fail(MsgInfoConstant.NO_FLOWPROCESS);
		}
		// 保存流程类别
		String flowCatetory = flow.getFlowCatetory();
		// 根据申请主键判断是新增申请还是修改申请
		if (flowApply.getId() == null) {
			// 新增
			//新增保存，类别33允许多次申请
			if (!flowApply.getFlowCatetory().equals("33")) {
				//判断是否有审核中的申请
				// 当前用户在该流程下已有申请时不能再次申请
				List<FlowApplyVO> list = flowApplyService.queryFlowApply(flowApply.getFlowCatetory(), SecureUtil.getUserId());
				// Any returned application blocks a new one for this category and user; category
				// 33 skips this check and may apply repeatedly.
				if (list.size() > 0) {
					return R.fail("有审核中或被驳回的流程！");
				}
			}
			// 申请表数据
			if (flowApply.getApplyTableId() != null) {
				// Copies the business record id into applyMap so the service sees it as tableId;
				// applyMap must be present in this case.
				Map<String, String> applyMap = flowApply.getApplyMap();
				applyMap.put("tableId", String.valueOf(flowApply.getApplyTableId()));
			}
			// Marks the request as a new application for the service.
			flowApply.setType(FlowConstant.FLOW_PARAM_TYPE_ADD);
		} else {
			// 修改
			Map<String, String> applyMap = flowApply.getApplyMap();
			// Edit path: the stored application decides the table id, not the request body.
			FlowApply apply = flowApplyService.getById(flowApply.getId());
			if (apply == null) {
				return R.fail(MsgInfoConstant.SELECT_INFO_FAIL);
			}

			// Marks the request as an edit of an existing application.
			flowApply.setType(FlowConstant.FLOW_PARAM_TYPE_EDIT);
			// Overwrites any tableId the client sent with the stored one, e.g. stored 42 gives
			// tableId "42".
			applyMap.put("tableId", String.valueOf(apply.getApplyTableId()));
			flowApply.setApplyTableId(apply.getApplyTableId());
			flowApply.setApplyMap(applyMap);
			// The category is reset to the resolved flow's category, replacing the client's value.
			flowApply.setFlowCatetory(flowCatetory);
		}
		// Both paths bind the application to the resolved flow and its current step version, so
		// later step lookups use this version.
		flowApply.setFlowId(flow.getId());
		flowApply.setStepVer(flow.getStepVer());

		// The applicant defaults to the current user; studentId is checked last, so if both keys
		// are present studentId wins over adjustStudentId.
		String userId = String.valueOf(SecureUtil.getUserId());
		Map<String, String> applyMap = flowApply.getApplyMap();
		if (applyMap.get("adjustStudentId") != null) {
			userId = applyMap.get("adjustStudentId");
		}
		if (applyMap.get("studentId") != null) {
			userId = applyMap.get("studentId");
		}

		// The service performs the save and step handling with the resolved flow and applicant.
		return flowApplyService.apply(flowApply, flow, userId);
	}
	/**
	 * 审批
	 * 对外提供审批接口
	 */
	@ApiLog("审批")
	@PostMapping("/approve")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "审批", notes = "")
	public R approve(@Valid @RequestBody FlowAuditVO flowAudit) {
		// 校验步骤与申请主键
		if (flowAudit.getStepId() == null) {
			// stepId, applyId and approvalStatus are all required.
			return R.fail("参数不足");
		}
		if (flowAudit.getApplyId() == null) {
			return R.fail("参数不足");
		}
		if (StringUtil.isBlank(flowAudit.getApprovalStatus())) {
			return R.fail("参数不足");
		}
		// 提交的步骤须为申请当前步骤
		FlowApply apply = flowApplyService.getById(flowAudit.getApplyId());
		if (apply == null) {
			return R.fail(MsgInfoConstant.SELECT_INFO_FAIL);
		}
		// The submitted step must equal the application's current step; a step that has already
		// moved on, for example through an earlier approval, is rejected as a re-approval.
		if (!flowAudit.getStepId().equals(apply.getStepId())) {
			return R.fail(MsgInfoConstant.RE_APPROVE);
		}
		// No role check is made here before the service call.
		return flowApplyService.approve(flowAudit);

	}

	/**
	 * 我发起的
	 * 我发起的 申请表
	 */
	@ApiLog("我发起的 ")
	@GetMapping("/stuPage")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "分页", notes = "传入flowApply")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<IPage<FlowApplyVO>> stuPage(FlowApplyVO flowApply, Query query) {
		// Forces the creator to the current user, ignoring any createUser sent by the client.
		flowApply.setCreateUser(SecureUtil.getUserId());
		IPage<FlowApplyVO> pages = flowApplyService.stuPage(Condition.getPage(query), flowApply);
		return R.data(pages);
	}
	/**
	 * Same permission expression as on the class, applied to this method as well.
	 */
	@PreAuth("permissionAllV2()")
	/**
	 * 待办
	 * 待办 申请表
	 */
	@ApiLog("待办")
	@GetMapping("/approvePage")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "待办", notes = "传入flowApply")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<IPage<FlowApplyVO>> approvePage(FlowApplyVO flowApply, Query query) {
		String roleId = "";
		// System parameter that decides whether a client-supplied roleId is honoured.
		String isTodoSearchOpen = SysCache.getParamByKey("IS_TODO_SEARCH_OPEN");
		// The user's own roles are used when no roleId is sent or the parameter is "0"; otherwise
		// the request's roleId is used and the first id's role SQL filter is attached, e.g. "5,7"
		// takes the SQL of role 5 but keeps both ids in the list.
		if (StringUtil.isBlank(flowApply.getRoleId()) || "0".equals(isTodoSearchOpen)) {
			roleId = SecureUtil.getUser().getRoleId();
		} else {
			roleId = flowApply.getRoleId();
			List<Long> roleList = Func.toLongList(roleId);
			if (roleList.size() > 0) {
				Long rId = roleList.get(0);
				Role role = SysCache.getRole(rId);
				if (role == null) {
					return R.fail("角色获取失败");
				}
				String roleAlias = role.getRoleAlias();
				String roleSql = flowApplyService.getRoleSql(rId, roleAlias);
				flowApply.setSql(roleSql);
			}
		}
		// Fails when neither source yields a role string.
		if (StringUtil.isBlank(roleId)) {
			return R.fail("角色获取失败");
		}
		List<Long> list = new ArrayList<>();
		// Splits on commas and skips blanks, e.g. "3,,4" gives [3, 4]; a non-numeric part makes
		// Long.valueOf throw.
		for (int i = 0; i < roleId.split(",").length; i++) {
			String role = roleId.split(",")[i];
			if (StrUtil.isNotBlank(role)){
				list.add(Long.valueOf(role));
			}
		}
		flowApply.setRoleList(list);
		// Same query as page, now narrowed by roleList and, when set, the role SQL.
		IPage<FlowApplyVO> pages = flowApplyService.selectFlowApplyPage(Condition.getPage(query), flowApply);
		return R.data(pages);
	}

	/**
	 * 步骤详情
	 */
	@ApiLog("步骤详情 ")
	@GetMapping("/getApplyStepList")
	@ApiOperationSupport(order = 12)
	@ApiOperation(value = "详情", notes = "传入flow")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R getApplyStepList(Long applyId) {
		// 流程主表数据
		FlowApply apply = flowApplyService.getById(applyId);
		// A missing application yields success with null data.
		if (apply == null) {
			return R.data(null);
		}
		// 查询流程步骤
		Flow flow = flowService.getById(apply.getFlowId());
		// Steps come from the step version stored on the application, so steps of a newer flow
		// version do not appear.
		List<FlowStepVO> list = flowStepService.getFlowStepList(flow.getId(), apply.getStepVer());
		// 判断是当前步骤,是否审核
		list.stream().forEach(vo -> {
			// Flags the application's current step with "1" for the client.
			if (vo.getId().equals(apply.getStepId())) {
				vo.setCurrentStep("1");
			}
			// One audit query per step; only the first returned record fills the step, so which
			// one shows depends on the service's ordering.
			List<FlowAuditVO> auditList = flowAuditService.queryFlowAuditByApply(apply.getId(), vo.getId());
			if (auditList.size() > 0) {
				vo.setCreateTime(auditList.get(0).getCreateTime());
				vo.setApprovalStatus(auditList.get(0).getApprovalStatus());
				vo.setRealName(auditList.get(0).getRealName());
				vo.setRemark(auditList.get(0).getRemark());
				vo.setBedInfo(auditList.get(0).getBedInfo());
			}
		});
		// Returns the step list with these changes applied.
		return R.data(list);
	}

	/**
	 * 批量审批
	 * 批量审批接口
	 */
	@ApiLog("批量审批")
	@PostMapping("/batchApprove")
	@ApiOperationSupport(order = 13)
	@ApiOperation(value = "批量审批", notes = "")
	public R batchApprove(@Valid @RequestBody FlowAuditVO flowAudit) {
		// In this endpoint ids are business table ids; batchPcApprove takes primary keys instead.
		if (StringUtil.isBlank(flowAudit.getIds())) {
			return R.fail("参数不足");
		}
		if (StringUtil.isBlank(flowAudit.getApprovalStatus())){
			return R.fail("参数不足");
		}
		List<Long> list = Func.toLongList(flowAudit.getIds());
		// Every id ends up counted exactly once, as a success or a failure.
		int cntSuccess = 0, cntFail = 0;
		for (Long id : list) {
			// 审批记录
			FlowAuditVO fa = new FlowAuditVO();
			// Looked up by applyTableId.
			FlowApply apply = flowApplyService.getOne(
					Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, id));
			if (apply == null) {
				cntFail++;
				continue;
			}
			// 判断是否有审批权限
			if (apply.getStepId() == null) {
				// Without a current step there is nothing to approve.
				cntFail++;
				continue;
			}
			//判断是否有权限
			FlowStep step = flowStepService.getById(apply.getStepId());
			if (step == null) {
				cntFail++;
				continue;
			}
			// 当前用户的角色中须包含该步骤的审核角色
			if (!Func.toStrList(String.valueOf(SecureUtil.getUser().getRoleId())).contains(String.valueOf(step.getRoleId()))) {
				// The user's role string is split on commas and compared as text, e.g. roles "3,5"
				// and step role 5 pass.
				cntFail++;
				continue;
			}
			// 判断是否是待审核状态
			// 仅处理审批状态为2的申请
			if (!CommonConstant.FLOW_APPROVAL_STATUS_UNDER_REVIEW.equals(apply.getApprovalStatus())) {
				// Only applications under review are approved; the rest count as failures.
				cntFail++;
				continue;
			}
			//提交
			// 申请id
			fa.setApplyId(apply.getId());
			// The audit uses the application's own current step, so the stepId check of approve is
			// met by construction.
			fa.setStepId(apply.getStepId());
			fa.setApprovalStatus(flowAudit.getApprovalStatus());
			fa.setRemark(flowAudit.getRemark());
			// Each id is approved separately; a failure does not stop or undo the others.
			R approveR = flowApplyService.approve(fa);
			if (approveR.isSuccess()) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// Always a success carrying both counts, e.g. three ids with one not under review give 2
		// succeeded and 1 failed.
		return R.success(StrUtil.format("{}条信息审批成功，{}条信息审批失败！",cntSuccess,cntFail));
	}
	/**
	 * 批量审批
	 */
	@ApiLog("批量审批")
	@PostMapping("/batchPcApprove")
	@ApiOperationSupport(order = 13)
	@ApiOperation(value = "批量审批", notes = "")
	public R batchPcApprove(@Valid @RequestBody FlowAuditVO flowAudit) {
		if (StringUtil.isBlank(flowAudit.getIds())) {
			return R.fail("参数不足");
		}
		if (StringUtil.isBlank(flowAudit.getApprovalStatus())){
			return R.fail("参数不足");
		}
		// Same flow as batchApprove, but the ids are primary keys.
		List<Long> list = Func.toLongList(flowAudit.getIds());
		int cntSuccess = 0, cntFail = 0;
		for (Long id : list) {
			FlowAuditVO fa = new FlowAuditVO();
			FlowApply apply = flowApplyService.getOne(
					Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getId, id));
			if (apply == null) {
				cntFail++;
				continue;
			}
			if (apply.getStepId() == null) {
				cntFail++;
				continue;
			}
			// The current step supplies the role that must be present among the user's roles.
			FlowStep step = flowStepService.getById(apply.getStepId());
			if (step == null) {
				cntFail++;
				continue;
			}
			// 当前用户的角色中须包含该步骤的审核角色
			if (!Func.toStrList(String.valueOf(SecureUtil.getUser().getRoleId())).contains(String.valueOf(step.getRoleId()))) {
				// Same text comparison of role ids as in batchApprove.
				cntFail++;
				continue;
			}
			// 判断是否是待审核状态
			if (!CommonConstant.FLOW_APPROVAL_STATUS_UNDER_REVIEW.equals(apply.getApprovalStatus())) {
				// Only applications under review are approved; the rest count as failures.
				cntFail++;
				continue;
			}
			fa.setApplyId(apply.getId());
			fa.setStepId(apply.getStepId());
			fa.setApprovalStatus(flowAudit.getApprovalStatus());
			fa.setRemark(flowAudit.getRemark());
			// Each approval stands alone; success and failure counts are kept per id.
			R approveR = flowApplyService.approve(fa);
			if (approveR.isSuccess()) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// Always a success carrying both counts.
		return R.success(StrUtil.format("{}条信息审批成功，{}条信息审批失败！",cntSuccess,cntFail));
	}
	/**
	 * 判断是否可审批
	 */
	@ApiLog("判断是否可审批")
	@GetMapping("/checkRole")
	@ApiOperationSupport(order = 14)
	@ApiOperation(value = "判断是否可审批", notes = "")
	public R checkRole(String id) {
		// id is a business table id.
		FlowApply apply = flowApplyService.getOne(
				Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, id));
		if (apply == null) {
			return R.fail(MsgInfoConstant.SELECT_INFO_FAIL);
		}
		if (apply.getStepId() == null) {
			return R.fail("申请信息审核步骤错误！");
		}
		// Makes the same checks as the batch loops but stops at the first failure with its own
		// message.
		FlowStep step = flowStepService.getById(apply.getStepId());
		if (step == null) {
			return R.fail("申请信息审核步骤错误！");
		}
		// Unlike the batch loops, this check does not look at the approval status.
		if (!Func.toStrList(String.valueOf(SecureUtil.getUser().getRoleId())).contains(String.valueOf(step.getRoleId()))) {
			return R.fail(MsgInfoConstant.NOT_PERMISSIONS);
		}
		return R.status(true);
	}
	/**
	 * 步骤详情
	 * 步骤详情（按申请表主键）
	 */
	@ApiLog("步骤详情 ")
	@GetMapping("/getApplyStepListByTableId")
	@ApiOperationSupport(order = 15)
	@ApiOperation(value = "详情", notes = "传入flow")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R getApplyStepListByTableId(Long tableId) {
		// Same as getApplyStepList, but the application is found by business table id.
		FlowApply apply = flowApplyService.getOne(
				Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, tableId));
		if (apply == null) {
			return R.data(null);
		}
		Flow flow = flowService.getById(apply.getFlowId());
		// Steps come from the version stored on the application.
		List<FlowStepVO> list = flowStepService.getFlowStepList(flow.getId(), apply.getStepVer());
		list.stream().forEach(vo -> {
			if (vo.getId().equals(apply.getStepId())) {
				vo.setCurrentStep("1");
			}
			// Only the first returned audit record fills each step.
			List<FlowAuditVO> auditList = flowAuditService.queryFlowAuditByApply(apply.getId(), vo.getId());
			if (auditList.size() > 0) {
				vo.setCreateTime(auditList.get(0).getCreateTime());
				vo.setApprovalStatus(auditList.get(0).getApprovalStatus());
				vo.setRealName(auditList.get(0).getRealName());
				vo.setRemark(auditList.get(0).getRemark());
				vo.setBedInfo(auditList.get(0).getBedInfo());
			}
		});
		return R.data(list);
	}
	/**
	 * 学生撤销
	 */
	@ApiLog("学生撤销")
	@GetMapping("/recall")
	@ApiOperationSupport(order = 16)
	@ApiOperation(value = "学生撤销", notes = "")
	public R recall(@ApiParam(value = "tableId", required = true) @RequestParam String tableId) {
		// Recall is done entirely by the service, keyed by business table id.
		return flowApplyService.recall(tableId);
	}
	/**
	 * 管理端流程管理
	 */
	@ApiLog("管理端流程管理")
	@GetMapping("/flowPage")
	@ApiOperationSupport(order = 17)
	@ApiOperation(value = "待办", notes = "传入flowApply")
	@ApiEncryptAes(encryptFLag = "app,web")
	public R<IPage<FlowApplyVO>> flowPage(FlowApplyVO flowApply, Query query) {
		// Uses a separate service query; no role list or role SQL is set here.
		IPage<FlowApplyVO> pages = flowApplyService.selectFlowPage(Condition.getPage(query), flowApply);
		return R.data(pages);
	}
	/**
	 * 申请信息导出
	 */
	@PostMapping("/FlowApplyExport")
	public void FlowApplyExport(HttpServletRequest request, HttpServletResponse response, FlowApplyVO vo) throws IOException {
		// Rows come from the service's query over the same VO filter; exportData then writes the
		// workbook to the response.
		List<FlowApplyTemplate> list=flowApplyService.exportExcelByQuery(vo);
		ExcelExportUtils.exportData("申请信息导出",new FlowApplyTemplate(),list,request,response);
	}

	/**
	 * Constructor injection; the controller holds no other state.
	 */
	public FlowApplyController(final IFlowApplyService flowApplyService, final IFlowService flowService,
			final IFlowStepService flowStepService, final IFlowAuditService flowAuditService) {
		this.flowApplyService = flowApplyService;
		this.flowService = flowService;
		this.flowStepService = flowStepService;
		this.flowAuditService = flowAuditService;
	}

}
