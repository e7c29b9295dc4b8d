/*
 * Runs the approval workflow for form applications: a user submits a form, holders of each step's
 * role approve in step order, and the submitter can recall it. apply picks the flow, stores the
 * form data through a remote call chosen by flow category, saves the apply row pointing at step 1
 * and writes a history row with status "10". approve moves the apply's step pointer to the next
 * sort number or closes it, writes the audit row and notifies the next role's staff or the
 * student; batchApprove filters rows and then calls approve for each. Status strings follow the
 * legend in getMyApplyStatus, and an apply that leaves approval gets step id 0 or -1.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.Student;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.constant.MsgInfoConstant;
import com.drarara.common.dto.FlowApplyV2DTO;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.feign.IFlowCustomClient;
import com.drarara.common.feign.NewstudentFeign;
import com.drarara.common.mapper.FlowApplyV2Mapper;
import com.drarara.common.mapper.FormContentMapper;
import com.drarara.common.service.IAgentClientService;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowApplyV2Service;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.service.IFlowV2Service;
import com.drarara.common.vo.FlowApplyV2VO;
import com.drarara.common.vo.FlowAuditVO;
import com.drarara.common.vo.FormDataChildV2VO;
import com.drarara.common.vo.FormDataV2VO;
import com.drarara.thirdpart.feign.ISendMessageClient;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.ParamCache;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Role;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审核流程申请实体类 服务实现类
 *
 */
@Service
@AllArgsConstructor
@Slf4j
public class FlowApplyV2ServiceImpl extends BasicServiceImpl<FlowApplyV2Mapper, FlowApply> implements IFlowApplyV2Service {

	/**
	 * All collaborators are injected through the Lombok all-args constructor, so each new field
	 * also becomes a constructor parameter.
	 */
	private IFlowV2Service flowService;

	private IFlowStepService flowStepService;

	private IFlowAuditService flowAuditService;

	private NewstudentFeign newstudentFeign;

	private ISendMessageClient sendMessageClient;

	private FormContentMapper formContentMapper;

	private IAgentClientService iAgentClientService;

	private IFlowApplyService flowApplyService;

	private IFlowCustomClient flowCustomClient;

	@Override
	public IPage<FlowApplyV2VO> selectFlowApplyPage(IPage<FlowApplyV2VO> page, FlowApplyV2VO flowApply) {
		// Wraps the keyword for LIKE matching in the mapper, e.g. "li" becomes "%li%".
		if(StrUtil.isNotBlank(flowApply.getQueryKey())){
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");
		}
		// Limits rows to the current user's role id string, which may hold several ids; with no
		// logged-in user or a blank role, the roleId already on the query object is used.
		if(ObjectUtil.isNotNull(SecureUtil.getUser())&&StrUtil.isNotBlank(SecureUtil.getUser().getRoleId())){
			flowApply.setRoleId(SecureUtil.getUser().getRoleId());
		}
		List<FlowApplyV2VO> list = baseMapper.selectFlowApplyPage(page, flowApply);
		return page.setRecords(list);
	}

	@Override
	@Transactional
	public R apply(FlowApplyV2VO flowApply) {
		//获取流程信息
		Flow flow = null;
		Long applyId = null;
		// Only the value "1" enables the custom flow client; any other value, including a missing
		// one, goes straight to the standard lookup below.
		String isCustom = ParamCache.getValue("COMMON_FLOW_IS_CUSTOM");
		if("1".equals(isCustom)){
			log.info("----- apply ----- 项目定制");
			R<Flow> flowR = flowCustomClient.getCustomFlow(flowApply);
			if(!flowR.isSuccess()){
				return R.fail(MsgInfoConstant.NO_FLOWPROCESS);
			}
			flow = flowR.getData();
		}
		//获取流程ID
		if("1".equals(isCustom)){
			// The custom client may supply an id, which is used further down only when neither an
			// existing apply nor a request id is found.
			applyId= flowCustomClient.getApplyId(flowApply);
		}
		//获取流程信息
		if(flow == null || flow.getId() == null){
			log.info("----- apply ----- 标准产品");
			// Runs when the custom path gave no flow or a flow without an id; getOne expects at
			// most one enabled flow per form.
			flow= flowService.getOne(Wrappers.<Flow>lambdaQuery().eq(Flow::getFormId, flowApply.getFormId()).eq(Flow::getIsEnable, FlowConstant.FLOW_ENABLE));
		}

		if(flow==null){
			return R.fail(MsgInfoConstant.NO_FLOWPROCESS);
		}
		// The current user id as a string is later put into the form payload under "studentId".
		String studentId=String.valueOf(SecureUtil.getUserId());
		// Keeps one apply per user per flow: if the user already has one, its id is reused so
		// saveOrUpdate updates it. A request id is accepted only if that row exists and was
		// created by the current user.
		FlowApply existingApply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getFlowId,flow.getId())
			.eq(BasicEntity::getCreateUser,AuthUtil.getUserId()));
		if (ObjectUtil.isNotNull(existingApply)){
			flowApply.setId(existingApply.getId());
		} else if (flowApply.getId() != null) {
			FlowApply ownApply = getById(flowApply.getId());
			if (ownApply == null || !Objects.equals(ownApply.getCreateUser(), AuthUtil.getUserId())) {
				return R.fail("没有修改权限！");
			}
		}
		if (flowApply.getId()==null){
			if(applyId!=null){
				flowApply.setId(applyId);
			}
		}



		// The form payload sent to the remote store; formId, tableId, studentId, type and
		// approvalStatus are added to it here.
		Map<String, Object> applyMap = flowApply.getApplyMap();
		applyMap.put("formId", String.valueOf(flowApply.getFormId()));
		// No id means a new apply (ADD), and tableId is sent only if the request carries one. An
		// existing apply is an EDIT: its stored tableId is sent so the remote store updates the
		// same record, and the category is copied from the flow. In the ADD branch the category is
		// the one in the request.
		if (flowApply.getId() == null) {
			if(flowApply.getApplyTableId() != null) {
				applyMap.put("tableId", String.valueOf(flowApply.getApplyTableId()));
			}
			flowApply.setType(FlowConstant.FLOW_PARAM_TYPE_ADD);
		} else {
			FlowApply apply = getById(flowApply.getId());
			flowApply.setType(FlowConstant.FLOW_PARAM_TYPE_EDIT);
			applyMap.put("tableId", String.valueOf(apply.getApplyTableId()));// 更新表id
			flowApply.setApplyTableId(apply.getApplyTableId());
			flowApply.setApplyMap(applyMap);
			flowApply.setFlowCatetory(flow.getFlowCatetory()); //流程类型
		}
		flowApply.setFlowId(flow.getId());
		// Pins the apply to the flow's step version, so every later step lookup filters by this
		// version.
		flowApply.setStepVer(flow.getStepVer());		// 设置流程版本
		flowApply.getApplyMap().put("studentId", studentId);
		flowApply.getApplyMap().put("type", flowApply.getType());

		// Defaults to "2" (in approval).
		flowApply.setApprovalStatus("2");
		//获取流程步骤第一步信息
		FlowStep step = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery().eq(FlowStep::getFlowId,
			flow.getId()).eq(FlowStep::getStepVer,flow.getStepVer()).eq(FlowStep::getSortNum, 1));
		log.info("----- step ----- 项目定制"+step.toString());

		// When the first step's role id equals this fixed id, the apply is stored as "1" instead
		// of "2", and the teacher message below is skipped.
		if ("1123598816738675201".equals(String.valueOf(step.getRoleId()))){
			flowApply.setApprovalStatus("1");
			flowApply.getApplyMap().put("approvalStatus", "1");

		}else {

			flowApply.getApplyMap().put("approvalStatus", "2");
		}
		// The apply points at step 1; approve later requires the audit's step id to equal this
		// pointer.
		flowApply.setStepId(step.getId());

		// The remote store returns the record's table id as a String in data, which is parsed with
		// Long.valueOf, so a non-numeric value throws.
		R r = saveApply(flowApply.getFlowCatetory(), flowApply.getApplyMap());
		if (r.isSuccess()) {
			flowApply.setApplyTableId(Long.valueOf((String) r.getData()));
			// The message goes out only after the apply row is saved.
			if (saveOrUpdate(flowApply)) {
				if (!"1123598816738675201".equals(String.valueOf(step.getRoleId()))){
					// 发送短信消息
					String title = flowApplyService.getMsgTitle(flow);
					String content = flowApplyService.getMsgContent();
					// Recipients are resolved from the submitter and the role of the first step.
					List<String> noList = this.getMessageNo(Long.valueOf(studentId), step.getRoleId());
					sendMsg(title, content, noList, FlowConstant.MESSAGE_NEWFORM_APP_KEY_TEA);
				}
			}
			// Reloads the apply by its table id to get the stored id for the history row, which
			// records the submission with status "10".
			FlowApply savedApply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, Long.valueOf((String) r.getData())));
			addStudentApplyHis(savedApply);
			// @Transactional spans this service's database writes in this method.
			return R.status(true);
		} else {
			return R.fail(r.getMsg());
		}

	}

	/**
	 * Counts pending and approved items by running the list query without paging for the current
	 * user's role, then returns both sizes as strings.
	 */
	@Override
	public R<Map<String, String>> approveCount(Long userId) {
		// 待审核数量
		Map<String, String> resultMap = new HashMap<>();
		FlowApplyV2VO pVo = new FlowApplyV2VO();
		pVo.setQueryFlag(FlowConstant.SELECT_PENDDING_FLAG);
		pVo.setRoleId(SecureUtil.getUser().getRoleId());
		List<FlowApplyV2VO> pList = baseMapper.selectFlowApplyPage(null, pVo);

		int pendingCount = pList.isEmpty() ? 0 : pList.size();

		// 已审核数量
		FlowApplyV2VO dVo = new FlowApplyV2VO();
		dVo.setQueryFlag(FlowConstant.SELECT_APPROVED_FLAG);
		dVo.setRoleId(SecureUtil.getUser().getRoleId());
		List<FlowApplyV2VO> dList = baseMapper.selectFlowApplyPage(null, dVo);

		int approvedCount = dList.isEmpty() ? 0 : dList.size();

		resultMap.put("pendingCount", String.valueOf(pendingCount));
		resultMap.put("approvedCount", String.valueOf(approvedCount));
		return R.data(resultMap);
	}

	@Override
	public R getApplyStep(Long tableId) {
		// Returns the audit history plus one extra entry for the step to show next; if no apply
		// has this table id, the list is empty.
		List<FlowAuditVO> list = new ArrayList<>();
		FlowApply apply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, tableId));
		if (ObjectUtil.isNotNull(apply)) {
			list = flowAuditService.queryAuditList(apply.getId().toString());
		} else {
			return R.data(list);
		}

		FlowAuditVO nextFlowAuditVO = new FlowAuditVO();


		Flow flow = flowService.getById(apply.getFlowId());
		if (CollUtil.isNotEmpty(list)) {
			//加上预备流程
			FlowStep step = flowStepService.getById(list.get(list.size() - 1).getStepId());

			// If neither the apply nor the last audit row is "10" and the apply is "2", the extra
			// entry is the step after the last audited one. Example: last audit on sort 2 gives an
			// entry for sort 3 with status "2".
			if (!apply.getApprovalStatus().equals("10")&&!list.get(list.size() -1).getApprovalStatus().equals("10")){
				//获取流程步骤下一步信息
				if (step!=null&&step.getId()!=null&&"2".equals(apply.getApprovalStatus())){
					FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery().eq(FlowStep::getFlowId,
						flow.getId()).eq(FlowStep::getStepVer, apply.getStepVer()).eq(FlowStep::getSortNum,step.getSortNum()+1));

					// Only the in-memory apply changes here; nothing is saved.
					apply.setStepId(nextStep.getId());
					nextFlowAuditVO.setStepId(nextStep.getId());
					nextFlowAuditVO.setApprovalStatus("2");
					nextFlowAuditVO.setStepName(nextStep.getStepName());
				}

			}else {
				//直接获取流程第一步的状态
				FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery().eq(FlowStep::getFlowId,
					flow.getId()).eq(FlowStep::getStepVer, apply.getStepVer()).eq(FlowStep::getSortNum,1));

				// When either status is "10", the extra entry is step 1, marked "1" if the apply
				// has passed, otherwise "2".
				apply.setStepId(nextStep.getId());
				nextFlowAuditVO.setStepId(nextStep.getId());
				if (apply.getApprovalStatus().equals("1")){
					nextFlowAuditVO.setApprovalStatus("1");
				}else {
					nextFlowAuditVO.setApprovalStatus("2");
				}

				nextFlowAuditVO.setStepName(nextStep.getStepName());
			}



			// The entry is appended only when a step was found; an apply in the first branch with
			// a status other than "2" gets no extra entry.
			if (nextFlowAuditVO!=null&&nextFlowAuditVO.getStepId()!=null){
				list.add(nextFlowAuditVO);
			}



		}

		return R.data(list);
	}

	@Override
	public R approve(FlowAuditVO flowAudit) {
		FlowApply apply = getById(flowAudit.getApplyId());
		// 获取流程信息
		Flow flow = flowService.getById(apply.getFlowId());
		// 获取当前流程步骤
		FlowStep step = flowStepService.getById(flowAudit.getStepId());
		Long nextStepRoleId = null;
		// 只能审批审批中申请的当前步骤
		if (!"2".equals(apply.getApprovalStatus()) || !flowAudit.getStepId().equals(apply.getStepId())) {
			return R.fail(MsgInfoConstant.RE_APPROVE);
		}
		// The role check is a substring test of the step's role id against the user's role id
		// string.
		if (!SecureUtil.getUser().getRoleId().contains(String.valueOf(step.getRoleId()))) {
			return R.fail(MsgInfoConstant.NOT_PERMISSIONS);
		}
		// On a non-final step with any status but "0" or "99", the pointer moves to sort number +
		// 1 and that step's role is kept for notification. Example: "1" on sort 1 points the apply
		// at sort 2, and its status stays "2".
		if (step.getIsEnd() == 0 && !"99".equals(flowAudit.getApprovalStatus())) {
			if ("0".equals(flowAudit.getApprovalStatus())){
				apply.setStepId(Long.valueOf("0"));
			}else {
				//获取流程步骤下一步信息
				FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery().eq(FlowStep::getFlowId,
					flow.getId()).eq(FlowStep::getStepVer, apply.getStepVer()).eq(FlowStep::getSortNum, step.getSortNum() + 1));
				apply.setStepId(nextStep.getId());
				nextStepRoleId = nextStep.getRoleId();
			}

		}

		// A final step, or a "99" or "0" decision, copies the decision onto the apply. Example:
		// "1" on the final step gives status "1" and step 0; "99" gives step -1.
		if (step.getIsEnd() == 1 || "99".equals(flowAudit.getApprovalStatus())|| "0".equals(flowAudit.getApprovalStatus())) {	//最终结束或者打回发起人 直接而更改公单状态
			apply.setApprovalStatus(flowAudit.getApprovalStatus());
			apply.setStepId(Long.valueOf("0"));
			if ("99".equals(flowAudit.getApprovalStatus())||"0".equals(flowAudit.getApprovalStatus())) {
				apply.setStepId(Long.valueOf("-1"));
			}
		}
		if (step.getIsEnd() == 1 && "2".equals(flow.getFlowCatetory())
			&& "1".equals(flowAudit.getApprovalStatus())) { //迎新
			// Runs only on final approval with "1" for category "2" flows; the flow's String form
			// id is parsed to a long, and the submitter is passed along.
			newstudentFeign.sync(Long.parseLong(flow.getFormId()), apply.getCreateUser());
		}
		// The audit row is saved only after the apply update succeeds, and messages go out only
		// after both.
		if (updateById(apply)) {
			if (flowAuditService.saveOrUpdate(flowAudit)) {
				//发送消息
				// 发送短信消息
				String title = flowApplyService.getMsgTitle(flow);
				String content = "";
				List<String> noList = new ArrayList<>();
				// 向发起人发送
				if (step.getIsEnd() == 1 || "99".equals(apply.getApprovalStatus())){
					content = flowApplyService.getEndMsgContent();
					// 向学生发送
					Student studentById = BaseCache.getBaseStudentById(apply.getCreateUser());
					String studentNo = studentById.getStudentNo();
					noList.add(studentNo);
					sendMsg(title, content, noList, FlowConstant.MESSAGE_APP_KEY_STU);
				}
				else if("2".equals(apply.getApprovalStatus())){
					// 向当前老师发送
					content = flowApplyService.getMsgContent();
					noList = this.getMessageNo(apply.getCreateUser(), nextStepRoleId);
					sendMsg(title,content,noList,FlowConstant.MESSAGE_NEWFORM_APP_KEY_TEA);
				}
				// Returns the first item still pending for the user's role so the client can open
				// it next; when none is left, the map is empty.
				FlowApplyV2VO flowApply = new FlowApplyV2VO();
				flowApply.setQueryFlag(FlowConstant.SELECT_PENDDING_FLAG);
				flowApply.setRoleId(SecureUtil.getUser().getRoleId());
				List<FlowApplyV2VO> list = baseMapper.selectFlowApplyPage(null, flowApply);
				Map<String, Object> nextStepMap = new HashMap<>();

				if (CollUtil.isNotEmpty(list)) {
					nextStepMap.put("applyId", list.get(0).getId());
					nextStepMap.put("stepId", list.get(0).getStepId());
					nextStepMap.put("formId", list.get(0).getFormId());
					nextStepMap.put("studentId", list.get(0).getStudentId());
					nextStepMap.put("applyTableId", list.get(0).getApplyTableId());
					nextStepMap.put("flowCatetory", list.get(0).getFlowCatetory());
				}
				return R.data(nextStepMap);
			}
			return R.fail("审批失败！");
		}
		return R.fail(MsgInfoConstant.UPDATEFLOW_FAIL);

	}

	@Override
	public R batchApprove(FlowAuditVO flowAudit) {
		// The ids are apply table ids, not apply ids.
		List<Long> list = Func.toLongList(flowAudit.getIds());
		int cntSuccess = 0;
		int cntFail = 0;
		for (Long id : list) {
			// A fresh audit object for each id, so fields never carry over between rows.
			FlowAuditVO fa = new FlowAuditVO();
			FlowApply apply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, id));
			if (apply == null) {
				cntFail++;
				continue;
			}

			if (apply.getStepId() == null) {
				cntFail++;
				continue;
			}

			FlowStep step = flowStepService.getById(apply.getStepId());
			if (step == null) {
				cntFail++;
				continue;
			}
			// Rows that fail the same checks approve makes are counted as failed without calling
			// it; approve repeats those checks for the rows that pass.
			if (!String.valueOf(SecureUtil.getUser().getRoleId()).contains(String.valueOf(step.getRoleId()))) {
				cntFail++;
				continue;
			}
			if (!"2".equals(apply.getApprovalStatus())) {
				cntFail++;
				continue;
			}
			fa.setApplyId(apply.getId());
			fa.setStepId(apply.getStepId());
			fa.setApprovalStatus(flowAudit.getApprovalStatus());
			fa.setRemark(flowAudit.getRemark());
			// Each row is approved at its current step with the shared decision and remark, so one
			// request can close some rows and move others to their next step.
			R approveR = this.approve(fa);
			if (approveR.isSuccess()) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// Only the two counts are returned, not which rows failed.
		return R.success(StrUtil.format("{}条信息审批成功，{}条信息审批失败！", cntSuccess, cntFail));
	}

	@Override
	public Map<String, Object> getFormDetail(FlowApplyV2DTO flowApplyV2DTO) {
		// Loads the form layout and its data rows, then for each "dynamic" field loads child rows
		// with one query per field.
		String formContent = formContentMapper.selectFormContent(flowApplyV2DTO);
		List<FormDataV2VO> formDataList = formContentMapper.selectFormData(flowApplyV2DTO);
		if (CollUtil.isNotEmpty(formDataList)) {
			formDataList.forEach(item -> {
				if ("dynamic".equals(item.getFieldType())) {
					List<FormDataChildV2VO> childDataList = formContentMapper.selectChildList(item.getId());
					item.setChildDataList(childDataList);
				}
			});
		}

		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("formContent", formContent);
		resultMap.put("dataList", formDataList);
		return resultMap;

	}

	@Override
	public Map<String, Object> getMyApplyStatus(Long formId, Long userId) {
		Map<String, Object> resultMap = new HashMap<>();
		String approvalStatus = "";
		String isReapply = "";
		String flowCatetory = "";
		// A form with any green-channel row is category "1"; all other forms are category "2".
		int formCount = iAgentClientService.selectGreenChannelForm(formId);
		if (formCount > 0) {
			//绿色通道
			flowCatetory = "1";
		} else {
			//自定义表单
			flowCatetory = "2";
		}
		//是否项目定制
		String isCustom = ParamCache.getValue("IS_CUSTOM_FLOW");
		List<Map<String, String>> myApplyStatusList = new ArrayList<>();
		if ("1".equals(isCustom)){
			log.info("----- apply ----- 项目定制");
			myApplyStatusList = flowCustomClient.getApplyStatus(formId, userId);
		}else {
			myApplyStatusList = formContentMapper.selectMyApplyStatus(formId.toString(), userId);
		}
		// With no apply rows, status is "11" if the user has data in the store that matches the
		// category, otherwise empty. Example: category "2" with countData 3 gives "11".
		if (CollUtil.isEmpty(myApplyStatusList)) {
			int countGreen = iAgentClientService.selectGreenChannelData(formId, userId);
			int countData = iAgentClientService.selectFormData(formId, userId);
			if (countGreen > 0 && "1".equals(flowCatetory)) {
				approvalStatus = "11";
			}

			if (countData > 0 && "2".equals(flowCatetory)) {
				approvalStatus = "11";
			}
		} else {
			// 申请审核状态 1通过，2审批中，3撤销 99打回 0是发起人申请中 -1流程已结束 10预备
			approvalStatus = myApplyStatusList.get(0).get("APPROVALSTATUS");
			isReapply = myApplyStatusList.get(0).get("ISREAPPLY");//备用
		}
		resultMap.put("approvalStatus", approvalStatus);
		resultMap.put("isReapply", isReapply);
		return resultMap;

	}
	@Override
	public R recall(String applyTableId) {
		FlowApply apply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, Long.valueOf(applyTableId)));
		Flow flow = flowService.getById(apply.getFlowId());
		Long nowUserId = SecureUtil.getUser().getUserId();
		Long createUserId = apply.getCreateUser();
		// Only the creator may recall, and only from "2" or "0".
		if (!Objects.equals(nowUserId,createUserId)){
			return R.fail(MsgInfoConstant.AUTHFAIL);
		}
		if (!"2".equals(apply.getApprovalStatus()) && !"0".equals(apply.getApprovalStatus())) {
			return R.fail("当前状态不能撤回！");
		}
		// A recall marks the apply "3" with step -1, and the history row below records it at step
		// 0.
		apply.setApprovalStatus("3");
		apply.setStepId(Long.valueOf("-1"));
		Map<String, String> map = new HashMap<>();
		map.put("type", FlowConstant.FLOW_PARAM_TYPE_APPROVE);
		map.put("isEnd", String.valueOf(0));
		map.put("applyTableId", String.valueOf(apply.getApplyTableId()));
		map.put("studentId", String.valueOf(apply.getCreateUser()));
		map.put("flowStatus", "3");
		map.put("approvalStatus", "3");
		if (updateById(apply)) {
			FlowAudit flowAudit = new FlowAudit();
			flowAudit.setApplyId(apply.getId());
			flowAudit.setStepId(0L);
			flowAudit.setApprovalStatus("3");
			flowAudit.setCreateTime(new Date());
			flowAudit.setCreateUser(SecureUtil.getUser().getUserId());
			flowAuditService.saveOrUpdate(flowAudit);
		} else {
			return R.fail(MsgInfoConstant.UPDATEFLOW_FAIL);
		}
		return R.status(true);
	}

	/**
	 * 获取接收消息的人的工号
	 * @param studentId，学生id
	 * @param roleId，角色id
	 * @return
	 */
	private List<String> getMessageNo(Long studentId, Long roleId){
		List<String> list = new ArrayList<>();
		// Wraps the role id for LIKE matching against stored role lists.
		String roleIds = '%' + String.valueOf(roleId) + '%';
		Role role= SysCache.getRole(roleId);
		// The role alias picks the query: tutor, headmaster, department and building queries are
		// tied to the student, any other alias is role-wide. An unknown role or blank alias gives
		// an empty list, so no message is sent.
		if(role != null && StrUtil.isNotBlank(role.getRoleAlias())){
			if ("tutor".equals(role.getRoleAlias())){
				list = baseMapper.queryTutor(String.valueOf(studentId), roleIds);
			}else if ("headmaster".equals(role.getRoleAlias())){
				list = baseMapper.queryHeadmaster(String.valueOf(studentId), roleIds);
			}else if ("dept_approve".equals(role.getRoleAlias())||"dept_manager".equals(role.getRoleAlias())){
				list = baseMapper.queryDeptManager(String.valueOf(studentId), roleIds);
			}else if("buliding_manager".equals(role.getRoleAlias())){
				list = baseMapper.queryBuildingManager(String.valueOf(studentId), roleIds);
			}else {
				list = baseMapper.queryOther(roleIds);
			}
		}
		return list;
	}

	/**
	 * 保存流程申请
	 * @param flowCatetory，流程类型
	 * @param applyMap，表单数据
	 * @return
	 */
	private R saveApply(String flowCatetory, Map<String, Object> applyMap) {
		// Category "1" stores through the green-channel call, "2" through the form-data call, and
		// other values return null; a null category throws NullPointerException at the switch.
		switch (flowCatetory) {
			// 绿色通道
			case "1":
				return newstudentFeign.flowGreenChannelV2(applyMap);
			// 自定义表单
			case "2":
				return newstudentFeign.flowFormData(applyMap);
			default:
				return null;
		}
	}

	/**
	 * 发送消息
	 * @param title，标题
	 * @param content，内容
	 * @param noList，接收消息人的工号列表
	 * @param addr，跳转消息
	 */
	private void sendMsg(String title,String content,List<String> noList,String addr){
		List<MessageReceptionVO> messageReceptionList = new ArrayList<>();

		// Nothing is sent if the send-type lookup fails.
		R r = sendMessageClient.getSendTypeList();
		if(r.isSuccess()){
			List<Map<String,String>> list = (List<Map<String,String>>)r.getData();
			String type = "";
			// Joins every CODE with commas and then drops the last comma, e.g. codes A and B give
			// "A,B".
			for(Map<String,String> map:list){
				type += map.get("CODE")+",";
			}
			if(StringUtils.isNotBlank(type)){
				type = type.substring(0,type.length()-1);
			}

			// One reception per recipient number, all sent in a single call; an empty list sends
			// an empty batch.
			for(String no:noList){
				MessageReceptionVO reception = new MessageReceptionVO();
				reception.setClassify("drarara-common");
				reception.setContent(content); // 消息内容
				reception.setSendType(type); // 发送方式
				reception.setName(FlowConstant.MESSAGE_NAME); // 业务名称
				reception.setTitle(title); // 消息标题
				reception.setPersonNo(no);
				reception.setAddrKeyAPP(addr); // 手机端跳转key
				messageReceptionList.add(reception);
			}
			sendMessageClient.sendMessageList(messageReceptionList);
		}

	}

	private void addStudentApplyHis(FlowApply flowApply) {
		// The step-0 row with status "10" marks the submission, and getApplyStep uses it to show
		// step 1 as next.
		FlowAudit flowAudit = new FlowAudit();
		flowAudit.setApplyId(flowApply.getId());
		flowAudit.setStepId(0L);
		flowAudit.setApprovalStatus("10");
		flowAudit.setCreateTime(new Date());
		flowAudit.setCreateUser(SecureUtil.getUser().getUserId());
		flowAuditService.saveOrUpdate(flowAudit);
	}

	@Override
	public boolean removeApplyByTableId(Long tableId) {
		// With no apply for the table id there is nothing to delete, so the result is true. Only
		// the first match is removed.
		List<FlowApply> applyList = this.list(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, tableId));
		if(CollUtil.isEmpty(applyList)){
			return true;
		}
		FlowApply apply = applyList.get(0);
		// Audit rows are removed first; if that returns false, such as when no rows matched, the
		// apply row is kept.
		boolean res = flowAuditService.remove(Wrappers.<FlowAudit>lambdaQuery().eq(FlowAudit::getApplyId, apply.getId()));
		if(!res){
			return false;
		}
		return this.removeById(apply.getId());
	}
}
