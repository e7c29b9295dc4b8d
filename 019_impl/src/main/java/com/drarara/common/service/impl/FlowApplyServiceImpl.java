package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.mapper.FlowApplyMapper;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowAuditVO;
import com.drarara.dormDaily.feign.ITeamLeaveAndBackClient;
import com.drarara.dormStay.feign.IStudentbedClient;
import com.drarara.newstudent.fegin.IGreenChannelClient;
import com.drarara.stuwork.daily.feign.ILeaveAndBackClient;
import com.drarara.thirdpart.feign.ISendMessageClient;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Role;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* @description 服务实现类
*/
@Service
public class FlowApplyServiceImpl extends BasicServiceImpl<FlowApplyMapper, FlowApply> implements IFlowApplyService {

	@Autowired
	private IFlowService flowService;
	@Autowired
	private IFlowStepService flowStepService;
	@Autowired
	private IStudentbedClient studentbedClient;
	@Autowired
	private IFlowAuditService flowAuditService;
	@Autowired
	private ISendMessageClient sendMessageClient;

	@Autowired
	private IGreenChannelClient greenChannelClient;
	@Autowired
	private ILeaveAndBackClient leaveAndBackClient;
	@Autowired
	private ITeamLeaveAndBackClient teamLeaveAndBackClient;

	@Override
	public IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply) {
		if(StrUtil.isNotBlank(flowApply.getQueryKey()))
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");

		List<FlowApplyVO> list = new ArrayList<>();
		if(SecureUtil.getUser().getRoleName().equals("student")) {
			page.setRecords(list);
		}

		list = baseMapper.selectFlowApplyPage(page, flowApply);

		return page.setRecords(list);
	}

	@Override
	public IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply) {
		if(StrUtil.isNotBlank(flowApply.getQueryKey()))
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");

		List<FlowApplyVO> list = new ArrayList<>();
		if(SecureUtil.getUser().getRoleName().equals("student")) {
			page.setRecords(list);
		}

		return page.setRecords(baseMapper.stuPage(page, flowApply));
	}

	@Override
	public R apply(FlowApplyVO flowApply,Flow flow,String studentId) {
		flowApply.getApplyMap().put("studentId", studentId);
		flowApply.getApplyMap().put("type", flowApply.getType());
		flowApply.setApprovalStatus("2");

		FlowStep step = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
				.eq(FlowStep::getFlowId, flow.getId())
				.eq(FlowStep::getStepVer, flow.getStepVer())
				.eq(FlowStep::getSortNum, 1));
		flowApply.setStepId(step.getId());

		R r = saveApply(flowApply.getFlowCatetory(),flowApply.getApplyMap());
		if(r.isSuccess()) {
			flowApply.setApplyTableId(Long.valueOf((String)r.getData()));
			if(saveOrUpdate(flowApply)) {
				String title = flow.getFlowName()+"消息提醒";
				String content = getMsgContent();
				List<String> noList = getMessageNo(Long.valueOf(studentId),step.getRoleId());

				sendMsg(title,content,noList,"common_flow_message_tea");
				return R.status(true);
			}
		}
		return R.fail(r.getMsg());
	}

	//获取消息接收方编号
	private List<String> getMessageNo(Long studentId,Long roleId){
		List<String> list = new ArrayList<>();
		Role role = SysCache.getRole(roleId);
		if(role != null && StrUtil.isNotBlank(role.getRoleAlias())){
			if("tutor".equals(role.getRoleAlias())
					||"headmaster".equals(role.getRoleAlias())){
				list = baseMapper.queryTutor(String.valueOf(studentId),String.valueOf(roleId));
			}else if("dept_approve".equals(role.getRoleAlias())
					||"dept_manager".equals(role.getRoleAlias())){
				list = baseMapper.queryDeptManager(String.valueOf(studentId),String.valueOf(roleId));
			}else if("buliding_manager".equals(role.getRoleAlias())){
				list = baseMapper.queryBuildingManager(String.valueOf(studentId),String.valueOf(roleId));
			}
		}

		return list;
	}

	//获取消息内容
	private String getMsgContent(){
		String content = "您有一条审批任务，请及时处理！";
		return content;
	}

	//获取申请流程结束消息内容
	private String getEndMsgContent(){
		String content = "您有一条申请已审批结束！";
		return content;
	}

	//存入各模块业务审批流程数据
	private R saveApply(String flowCatetory,Map<String,String> applyMap){
		switch (flowCatetory){
			case "1"://绿色通道
				return greenChannelClient.flowGreenChannel(applyMap);

			case "20"://调寝申请
				return studentbedClient.flowAdjust(applyMap);
			case "21"://退宿申请
				return studentbedClient.flowCheckOut(applyMap);
			case "22"://校外住宿
				return studentbedClient.flowOutSchool(applyMap);
			case "23"://临时入住
				return studentbedClient.flowTemporary(applyMap);

			case "31"://简单请假
				return leaveAndBackClient.flowSimpleLeave(applyMap);
			case "35"://天数较少请假
				return leaveAndBackClient.flowSimpleLeave(applyMap);
			case "36"://天数较多请假
				return leaveAndBackClient.flowSimpleLeave(applyMap);
			case "32"://简单销假
				return leaveAndBackClient.flowSimpleBack(applyMap);
			case "33"://集体请假
				return teamLeaveAndBackClient.flowTeamLeave(applyMap);
			case "34"://集体销假
				return teamLeaveAndBackClient.flowTeamBack(applyMap);

			default:
				return null;
		}
	}

	@Override
	public R<FlowApplyVO> queryDetail(String applyId) {
		FlowApplyVO vo = baseMapper.queryDetail(applyId);
		if(vo == null){
			return R.data(vo);
		}
		switch (vo.getFlowCatetory()){
			case "1"://绿色通道
				R<Map<String,String>> rGc = greenChannelClient.flowGreenChannelDetail(vo.getApplyTableId());
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
				break;

			case "20"://调寝申请
				R<Map<String,String>> rAdjust = studentbedClient.flowAdjustDetail(vo.getApplyTableId());
				if(rAdjust.isSuccess()){
					vo.setApplyMap(rAdjust.getData());
				}
				break;

			case "21"://退宿申请
				R<Map<String,String>> rCheckOut = studentbedClient.flowCheckOutDetail(vo.getApplyTableId());
				if(rCheckOut.isSuccess()){
					vo.setApplyMap(rCheckOut.getData());
				}
				break;

			case "22"://校外住宿
				R<Map<String,String>> rOut = studentbedClient.flowOutSchoolDetail(vo.getApplyTableId());
				if(rOut.isSuccess()){
					vo.setApplyMap(rOut.getData());
				}
				break;
			case "23"://临时入住
				R<Map<String,String>> rTem = studentbedClient.flowTemporaryDetail(vo.getApplyTableId());
				if(rTem.isSuccess()){
					vo.setApplyMap(rTem.getData());
				}
				break;

			case "31"://简单请假
				R<Map<String,String>> rLeave = leaveAndBackClient.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeave.isSuccess()){
					vo.setApplyMap(rLeave.getData());
				}
				break;
			case "35"://天数较少请假
				R<Map<String,String>> rLeaveLess = leaveAndBackClient.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeaveLess.isSuccess()){
					vo.setApplyMap(rLeaveLess.getData());
				}
				break;
			case "36"://天数较多请假
				R<Map<String,String>> rLeaveMore = leaveAndBackClient.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeaveMore.isSuccess()){
					vo.setApplyMap(rLeaveMore.getData());
				}
				break;
			case "32"://简单销假
				R<Map<String,String>> rBack = leaveAndBackClient.flowSimpleBackDetail(vo.getApplyTableId());
				if(rBack.isSuccess()){
					vo.setApplyMap(rBack.getData());
				}
				break;

			default:
				break;

		}
		if(vo != null){
			List<FlowAuditVO> list = flowAuditService.queryAuditList(applyId);
			vo.setAuditList(list);
		}
		return R.data(vo);
	}

	@Override
	public R approve(FlowAudit flowAudit) {
		Map<String,String> map = new HashMap<>();
		FlowApply apply = getById(flowAudit.getApplyId());
		Flow flow = flowService.getById(apply.getFlowId());
		FlowStep step = flowStepService.getById(flowAudit.getStepId());
		Long nextStepRoleId = null;

		if(step == null || !Objects.equals(apply.getStepId(), step.getId())
				|| !Objects.equals(step.getFlowId(), flow.getId())){
			return R.fail("当前审批节点不匹配！");
		}

		if(!SecureUtil.getUser().getRoleId().contains(String.valueOf(step.getRoleId()))){
			return R.fail("无审批权限！");
		}

		//更新下一步
		if(step.getIsEnd() == 0 && !"99".equals(flowAudit.getApprovalStatus())){//非结束，非拒绝状态
			//非驳回
			if(!"0".equals(flowAudit.getApprovalStatus())){
				FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
						.eq(FlowStep::getFlowId, flow.getId())
						.eq(FlowStep::getStepVer, apply.getStepVer())
						.eq(FlowStep::getSortNum, step.getSortNum()+1));
				apply.setStepId(nextStep.getId());
				nextStepRoleId = nextStep.getRoleId();
			}else{
				apply.setStepId(0L);//驳回
			}

		}
		//结束
		if(step.getIsEnd() == 1 || "99".equals(flowAudit.getApprovalStatus()) || "0".equals(flowAudit.getApprovalStatus())){
			apply.setApprovalStatus(flowAudit.getApprovalStatus());
			apply.setStepId(0L);//结束
			if("99".equals(flowAudit.getApprovalStatus())){//作废
				apply.setStepId(-1L);//作废
			}else if("0".equals(flowAudit.getApprovalStatus())){//驳回
				apply.setStepId(-1L);//驳回
			}
			map.put("approvalStatus",flowAudit.getApprovalStatus());
		}
		map.put("type","approve");
		map.put("isEnd",String.valueOf(step.getIsEnd()));
		map.put("applyTableId",String.valueOf(apply.getApplyTableId()));
		map.put("studentId",String.valueOf(apply.getCreateUser()));
		map.put("flowStatus",flowAudit.getApprovalStatus());
		R r = saveApply(flow.getFlowCatetory(),map);
		if(r.isSuccess()) {
			if(updateById(apply)){
				if(flowAuditService.saveOrUpdate(flowAudit)){

					String title = flow.getFlowName()+"消息提醒";
					String content = "";
					List<String> noList = new ArrayList<>();
					if(step.getIsEnd() == 1 || "99".equals(apply.getApprovalStatus()) || "2".equals(apply.getApprovalStatus())){
						content = getEndMsgContent();
						//获取申请人信息
						String studentNo = baseMapper.queryStudentNo(apply.getCreateUser());
						noList.add(studentNo);
					}else{
						content = getMsgContent();
						//获取下一节点审批人信息
						noList = getMessageNo(apply.getCreateUser(), nextStepRoleId);
					}

					sendMsg(title, content, noList, "common_flow_message_stu");
					return R.status(true);
				}
			}else{
				return R.fail("更新流程状态失败！");
			}
		}
		return R.fail(r.getMsg());
	}

	@Override
	public List<FlowApplyVO> queryFlowApply(String flowCatetory, Long userId) {
		return baseMapper.queryFlowApply(flowCatetory, userId);
	}

	private void sendMsg(String title,String content,List<String> noList,String addr){
		List<MessageReceptionVO> messageReceptionList = new ArrayList<>();
		R r = sendMessageClient.getSendTypeList();
		if(r.isSuccess()) {
			List<Map<String, String>> list = (List<Map<String, String>>) r.getData();
			String type = "";
			for (Map<String, String> map : list) {
				type = type + map.get("CODE") + ",";
			}
			type = type.substring(0, type.length() - 1);
			for (String no : noList) {
				MessageReceptionVO reception = new MessageReceptionVO();
				reception.setClassify("drarara-common");
				reception.setContent(content);
				reception.setSendType(type);
				reception.setName("流程提醒");
				reception.setTitle(title);
				reception.setPersonNo(no);
				reception.setAddrKeyAPP(addr);
				messageReceptionList.add(reception);
			}
			sendMessageClient.sendMessageList(messageReceptionList);
		}
	}
}
