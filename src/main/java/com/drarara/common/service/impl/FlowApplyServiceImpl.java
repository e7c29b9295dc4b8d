/*
 * Runs approval workflows whose business records live in other modules reached through Feign
 * clients. apply has saveApply create the record, routed by flow category, then saves a FlowApply
 * holding the record's id and first step plus an opening FlowAudit. approve and recall move an
 * apply through status codes and step ids; they call saveApply first with an approve-type map so
 * the owning module updates its record, and only then change FlowApply and FlowAudit. queryDetail
 * reads the record back and appends the pending step. The list and export queries add role filters
 * and the latest audit, and sendMsg notifies approvers or applicants.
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
import com.drarara.basedata.feign.IProvinceCityCountyClient;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.constant.MsgInfoConstant;
import com.drarara.common.constant.ServiceConstant;
import com.drarara.common.entity.Flow;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowAudit;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.excel.template.FlowApplyTemplate;
import com.drarara.common.feign.CustomFeign;
import com.drarara.common.feign.DormDailyFeign;
import com.drarara.common.feign.DormStayFeign;
import com.drarara.common.feign.NewstudentFeign;
import com.drarara.common.feign.StuWorkDailyFeign;
import com.drarara.common.mapper.FlowApplyMapper;
import com.drarara.common.service.IFlowApplyService;
import com.drarara.common.service.IFlowAuditService;
import com.drarara.common.service.IFlowService;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowApplyVO;
import com.drarara.common.vo.FlowAuditVO;
import com.drarara.thirdpart.feign.ISendMessageClient;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.ParamCache;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Role;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程申请相关服务业务实现类
 */
@Service
public class FlowApplyServiceImpl extends BasicServiceImpl<FlowApplyMapper, FlowApply> implements IFlowApplyService {

	/**
	 * Collaborators are field-injected. Each Feign client owns the business records for a group of
	 * flow categories, as routed in saveApply and queryDetail.
	 */
	@Autowired
	private IFlowService flowService;

	@Autowired
	private IFlowStepService flowStepService;

	@Autowired
	private DormStayFeign dormStayFeign;

	@Autowired
	private CustomFeign customFeign;

	@Autowired
	private IFlowAuditService flowAuditService;

	@Autowired
	private ISendMessageClient sendMessageClient;

	@Autowired
	private NewstudentFeign newstudentFeign;

	@Autowired
	private StuWorkDailyFeign stuWorkDailyFeign;

	@Autowired
	private DormDailyFeign dormDailyFeign;
	@Autowired
	private IProvinceCityCountyClient provinceCityCountyClient;

	@Override
	public IPage<FlowApplyVO> selectFlowApplyPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply) {
		// The keyword is rewritten in place with LIKE wildcards.
		if (StrUtil.isNotBlank(flowApply.getQueryKey())) {
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");
		}

		// 所有流程
		if(StrUtil.isNotBlank(flowApply.getFlowCatetoryType())) {
			// The category type resolves to a comma-separated list of flow categories, and blank
			// entries are dropped; for example, "20,,21," gives [20, 21]. queryFlowCateType must
			// return a non-null string here.
			String types = baseMapper.queryFlowCateType(flowApply.getFlowCatetoryType());

			List<String> list = new ArrayList<>();
			for (int i = 0; i < types.split(",").length; i++) {
				String type = types.split(",")[i];

				if (StrUtil.isNotBlank(type)) {
					list.add(type);
				}
			}
			flowApply.setFlowTypeList(list);
		}

		List<FlowApplyVO> list = new ArrayList<>();

		// When the parameter sxd_query_role is "1", the first id in the request's role list
		// selects a data-permission fragment from getRoleSql, which reaches the mapper through
		// setSql. The role list must then be non-null. With any other parameter value, or an empty
		// list, no fragment is set.
		String sxdQueryRole = SysCache.getParamByKey("sxd_query_role");

		if("1".equals(sxdQueryRole)) {
			// 开启后按角色的数据权限查询
			List<Long> roleList = flowApply.getRoleList();
			if(roleList.size() > 0){
				Long rId = roleList.get(0);
				// 当前登录用户获取角色别名
				Role role = SysCache.getRole(rId);
				String roleAlias = role.getRoleAlias();
				// 拼接数据权限 sql
				String roleSql = this.getRoleSql(rId, roleAlias);
				flowApply.setSql(roleSql);
			}
		}


		// Each returned row then costs one latest-audit query, plus one name lookup for categories
		// above 9.
		list = baseMapper.selectFlowApplyPage(page, flowApply);
		list.forEach(vo -> {
			FlowAuditVO audit = flowAuditService.queryLastAudit(vo.getId());
			if(audit != null){
				vo.setLastAuditUser(audit.getRealName());
				vo.setLastAuditTime(audit.getCreateTime());
				vo.setLastAuditRemark(audit.getRemark());
			}

			// flowCatetory must be numeric text. Categories greater than 9 take their display name
			// from queryFlowName with a LIKE pattern; a blank result keeps the name the mapper
			// returned.
			Integer types = Integer.valueOf(vo.getFlowCatetory());
			if(types > 9) {
				String flowName = baseMapper.queryFlowName("%"+vo.getFlowCatetory()+"%");
				if(StringUtil.isNotBlank(flowName)){
					vo.setFlowCatetoryName(flowName);
				}
			}
		});
		return page.setRecords(list);
	}

	//查詢我申請的
	@Override
	public IPage<FlowApplyVO> selectFlowPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply) {
		// Keyword and category-type handling are the same as in selectFlowApplyPage.
		if (StrUtil.isNotBlank(flowApply.getQueryKey())) {
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");
		}

		// 所有流程
		if(StrUtil.isNotBlank(flowApply.getFlowCatetoryType())) {
			String types = baseMapper.queryFlowCateType(flowApply.getFlowCatetoryType());

			List<String> list = new ArrayList<>();
			for (int i = 0; i < types.split(",").length; i++) {
				String type = types.split(",")[i];

				if (StrUtil.isNotBlank(type)) {
					list.add(type);
				}
			}
			flowApply.setFlowTypeList(list);
		}

		// 当前用户拥有指定角色时，只能查询指定流程
		String role = SysCache.getParamByKey("JSHY_FLOW_ROLE");
		// contains is a substring test on the comma-separated role ids. When it matches, results
		// are limited to the categories listed in JSHY_FLOW_TYPE, which must then be set.
		if(StrUtil.isNotBlank(role) && SecureUtil.getUser().getRoleId().contains(role)) {
			String types = SysCache.getParamByKey("JSHY_FLOW_TYPE");
			List<String> list = new ArrayList<>();
			for (int i = 0; i < types.split(",").length; i++) {
				String type = types.split(",")[i];

				if (StrUtil.isNotBlank(type)) {
					list.add(type);
				}
			}
			//存进去
			flowApply.setFlowList(list);
		}

		// 如果登录人是管理员角色，查询所有
		if(!SecureUtil.getUser().getRoleName().equals("admin") && !SecureUtil.getUser().getRoleName().equals("student_worker")
			&& !SecureUtil.getUser().getRoleName().equals("administrator")) {
			// Unless the role name is exactly admin, student_worker or administrator, only
			// applications created by the current user are returned.
			flowApply.setCreateUser(SecureUtil.getUserId());
		}
		// Rows get the latest audit and category names as in selectFlowApplyPage.
		List<FlowApplyVO> flowAppList = baseMapper.selectFlowPage(page, flowApply);
		flowAppList.forEach(vo -> {
			FlowAuditVO audit = flowAuditService.queryLastAudit(vo.getId());
			if(audit != null){
				vo.setLastAuditUser(audit.getRealName());
				vo.setLastAuditTime(audit.getCreateTime());
				vo.setLastAuditRemark(audit.getRemark());
			}

			Integer types = Integer.valueOf(vo.getFlowCatetory());
			if(types > 9) {
				String flowName = baseMapper.queryFlowName("%"+vo.getFlowCatetory()+"%");
				if(StringUtil.isNotBlank(flowName)){
					vo.setFlowCatetoryName(flowName);
				}
			}
		});
		return page.setRecords(flowAppList);
	}

	@Override
	public IPage<FlowApplyVO> stuPage(IPage<FlowApplyVO> page, FlowApplyVO flowApply) {
		if (StrUtil.isNotBlank(flowApply.getQueryKey())) {
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");
		}

		// No category, role or creator filter is added here, and no category names are looked up;
		// only the latest audit is attached.
		List<FlowApplyVO> flowAppList = baseMapper.stuPage(page, flowApply);

		flowAppList.forEach(vo -> {
			FlowAuditVO audit = flowAuditService.queryLastAudit(vo.getId());
			if(audit != null){
				vo.setLastAuditUser(audit.getRealName());
				vo.setLastAuditTime(audit.getCreateTime());
				vo.setLastAuditRemark(audit.getRemark());
			}
		});

		return page.setRecords(flowAppList);
	}

	@Override
	public Integer approveCount() {

		// The branch depends on the freshly built VO's roleId. When it is blank, the current
		// user's comma-separated role ids are used and no data-permission fragment is set.
		FlowApplyVO flowApply = new FlowApplyVO();

		String roleId = "";
		if(jodd.util.StringUtil.isBlank(flowApply.getRoleId())){
			roleId = SecureUtil.getUser().getRoleId();
		}else{
			roleId = flowApply.getRoleId();

			List<Long> roleList = Func.toLongList(roleId);
			if(roleList.size() > 0){
				Long rId = roleList.get(0);
				// 当前登录用户获取角色别名
				Role role = SysCache.getRole(rId);
				String roleAlias = role.getRoleAlias();
				// 拼接数据权限 sql
				String roleSql = this.getRoleSql(rId, roleAlias);
				flowApply.setSql(roleSql);
			}
		}

		List<Long> list = new ArrayList<>();
		// Role ids are split on commas into Longs, skipping blanks, so "1,2" gives [1, 2]; a
		// non-numeric part throws NumberFormatException.
		for (int i = 0; i < roleId.split(",").length; i++) {
			String role = roleId.split(",")[i];

			if(StrUtil.isNotBlank(role)){
				list.add(Long.valueOf(role));
			}
		}
		flowApply.setRoleList(list);

		// Only the size of the list is returned, so every matching row is loaded just to count it.
		List<FlowApplyVO> approveList = baseMapper.approveCountList(flowApply);
		return approveList.size();
	}

	@Override
	public R recall(String tableId) {
		// Finds the apply by its business-record id; tableId must be numeric and a match must
		// exist.
		FlowApply apply = getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, Long.valueOf(tableId)));
		// Only status "2" or "0" can be recalled; the apply then moves to status "3" with step -1.
		if (!"2".equals(apply.getApprovalStatus()) && !"0".equals(apply.getApprovalStatus())) {
			return R.fail("当前状态不能撤回！");
		}

		Flow flow = flowService.getById(apply.getFlowId());
		apply.setApprovalStatus("3");
		apply.setStepId(Long.valueOf("-1"));

		Map<String, String> map = new HashMap<>();
		map.put("type", FlowConstant.FLOW_PARAM_TYPE_APPROVE);
		map.put("isEnd", String.valueOf(0));
		map.put("applyTableId", String.valueOf(apply.getApplyTableId()));
		map.put("studentId", String.valueOf(apply.getCreateUser()));
		map.put("flowStatus", "3");
		map.put("approvalStatus", "3");
		// The owning module is told first, with an approve-type map carrying status "3" and isEnd
		// "0". FlowApply is updated and the audit added only if that call succeeds. A local update
		// that fails after it is reported as UPDATEFLOW_FAIL.
		R r = this.saveApply(flow.getFlowCatetory(), map);

		if(r.isSuccess()){
			if(!updateById(apply)){
				return R.fail(MsgInfoConstant.UPDATEFLOW_FAIL);
			}

			// The recall audit row uses step 0 and status "3", with the current user as creator.
			FlowAudit flowAudit = new FlowAudit();
			flowAudit.setApplyId(apply.getId());
			flowAudit.setStepId(Long.valueOf("0"));
			flowAudit.setApprovalStatus("3");
			flowAudit.setCreateTime(new Date());
			flowAudit.setCreateUser(SecureUtil.getUser().getUserId());
			flowAuditService.saveOrUpdate(flowAudit);

			return R.status(true);
		}

		return R.fail(r.getMsg());
	}

	@Override
	public void delApplyInfo(Long id, String flowCatetory) {
		// Categories that map to no table are skipped. For example, "47" maps to null and "33" to
		// an empty name. The others get a soft delete that sets is_deleted to 1 on that id.
		String tableName = queryTableName(flowCatetory);
		if (StrUtil.isBlank(tableName)) {
			return;
		}
		String sql = "update " + tableName + " set is_deleted = 1 where id = '"+String.valueOf(id)+"'";
		baseMapper.deleteApplyInfo(sql);
	}

	@Override
	public List<FlowApplyTemplate> exportExcelByQuery(FlowApplyVO flowApply) {
		// Applies the same keyword, JSHY role and category-type filters and the same creator
		// restriction as selectFlowPage, unpaged, with the role filter applied first.
		if (StrUtil.isNotBlank(flowApply.getQueryKey())) {
			flowApply.setQueryKey("%"+flowApply.getQueryKey()+"%");
		}

		// 当前用户拥有指定角色时，只能查询指定流程
		String role = SysCache.getParamByKey("JSHY_FLOW_ROLE");
		if(StrUtil.isNotBlank(role) && SecureUtil.getUser().getRoleId().contains(role)) {
			String types = SysCache.getParamByKey("JSHY_FLOW_TYPE");
			List<String> list = new ArrayList<>();
			for (int i = 0; i < types.split(",").length; i++) {
				String type = types.split(",")[i];

				if (StrUtil.isNotBlank(type)) {
					list.add(type);
				}
			}
			//存进去
			flowApply.setFlowList(list);

		}

		// 查询所有流程
		if(StrUtil.isNotBlank(flowApply.getFlowCatetoryType())) {
			String types = baseMapper.queryFlowCateType(flowApply.getFlowCatetoryType());

			List<String> list = new ArrayList<>();
			for (int i = 0; i < types.split(",").length; i++) {
				String type = types.split(",")[i];

				if (StrUtil.isNotBlank(type)) {
					list.add(type);
				}
			}
			flowApply.setFlowTypeList(list);
		}

		// 如果获取不到管理角色，查询当前登录用户的
		if(!SecureUtil.getUser().getRoleName().equals("admin") && !SecureUtil.getUser().getRoleName().equals("student_worker")
			&& !SecureUtil.getUser().getRoleName().equals("administrator")) {
			flowApply.setCreateUser(SecureUtil.getUserId());
		}
		List<FlowApplyTemplate> list = baseMapper.selectFlowPageList(flowApply);
		// The status code is replaced by its flow_approval_status dictionary label, and categories
		// above 9 get their name as in the page queries.
		list.stream().forEach(vo ->{
			if (StringUtil.isNotBlank(vo.getApprovalStatus())) {
				vo.setApprovalStatus(BaseCache.getDictSysAndBiz("flow_approval_status", vo.getApprovalStatus()));
			}

			Integer types = Integer.valueOf(vo.getFlowCatetory());
			if(types > 9) {
				String flowName = baseMapper.queryFlowName("%"+vo.getFlowCatetory()+"%");
				if(StringUtil.isNotBlank(flowName)){
					vo.setFlowCatetoryName(flowName);
				}
			}

		});

		return list;
	}

	@Override
	public String getRoleSql(Long roleId, String roleAlias) {
		// Builds a WHERE fragment on alias t, chosen by role alias. dept_manager is matched by
		// departments, tutor or student_teacher by class-teacher type '16', headmaster by type
		// '18', and student by the login account as student number. Any other role gets the
		// building, unit, floor and room resources, but only when both the role and the user have
		// resources assigned; otherwise the result is an empty string. Both resource counts are
		// queried for every role.
		StringBuffer roomSql = new StringBuffer();
		// 查询角色与当前用户是否分配了宿舍资源
		Integer resRoleCount = baseMapper.checkResourcesRole(roleId);
		Integer resCount = baseMapper.checkResources(SecureUtil.getUserId());
		if("dept_manager".equals(roleAlias)){
			// 院系管理员
			roomSql.append("t.deptId IN (");
			roomSql.append("select dept_id from stuwork_dept_manager dm where dm.is_deleted=0 and dm.status=1 ") ;
			roomSql.append(" and TEACHER_ID = '").append(SecureUtil.getUserId()).append("'") ;
			roomSql.append(")") ;
		}else if("tutor".equals(roleAlias) || "student_teacher".equals(roleAlias)){
			// 辅导员
			roomSql.append("t.classId IN (");
			roomSql.append("SELECT CLASS_ID FROM BASE_CLASS_TEACHER WHERE IS_DELETED = 0 and type = '16'") ;
			roomSql.append(" AND TEACHER_ID = '").append(SecureUtil.getUserId()).append("'") ;
			roomSql.append(")") ;
		}else if ("headmaster".equals(roleAlias)){
			// 班主任
			roomSql.append("t.classId IN (");
			roomSql.append("SELECT CLASS_ID FROM BASE_CLASS_TEACHER WHERE IS_DELETED = 0 and type = '18'") ;
			roomSql.append(" AND TEACHER_ID = '").append(SecureUtil.getUserId()).append("'") ;
			roomSql.append(")") ;
		}else if ("student".equals(roleAlias)){
			// 学生
			String account = SecureUtil.getUserAccount();
			roomSql.append(" t.student_no =  '").append(account).append("'  ");
		}else if (resRoleCount > 0 && resCount > 0){
			roomSql.append("(");
			roomSql.append(" t.building_id in (SELECT BUILDING_ID FROM dorm_user_building where is_deleted = 0 and user_id = '").append(SecureUtil.getUserId()).append("' and resources_type = 'building')");
			roomSql.append(" or t.unit_id in (SELECT BUILDING_ID FROM dorm_user_building where is_deleted = 0 and user_id = '").append(SecureUtil.getUserId()).append("' and resources_type = 'unit')");
			roomSql.append(" or t.floor_id in (SELECT BUILDING_ID FROM dorm_user_building where is_deleted = 0 and user_id = '").append(SecureUtil.getUserId()).append("' and resources_type = 'floor')");
			roomSql.append(" or t.room_id in (SELECT BUILDING_ID FROM dorm_user_building where is_deleted = 0 and user_id = '").append(SecureUtil.getUserId()).append("' and resources_type = 'room')");
			roomSql.append(")");
		}
		return roomSql.toString();
	}

	private String queryTableName(String flowCatetory) {
		// Maps a flow category to the business table used for soft deletes; categories not listed
		// return null. Switching on a null string throws NullPointerException.
		switch (flowCatetory){
			// 新生入学
			case "1": return "newstudent_green_channel";            // 新生绿色通道
			case "2": return "newstudent_green_channel";           // 新生绿色通道
			case "3": return "newstudent_green_channel";            // 新生绿色通道
			case "4": return "newstudent_green_channel";            // 新生绿色通道
			case "5": return "newstudent_green_channel";            // 新生绿色通道
			case "20": return "dorm_studentbed_adjustment";        // 调宿申请
			case "21": return "dorm_studentbed_checkout";        // 学生退宿
			case "22": return "dorm_student_out_school";        // 学生离校
			case "23": return "dorm_temporary_sleepover";       // 临时借宿
			case "31": return "stuwork_dy_leave_and_back";        // 请假申请
			case "35": return "stuwork_dy_leave_and_back";        // 请假申请
			case "36": return "stuwork_dy_leave_and_back";        // 请假申请
			case "44": return "stuwork_dy_leave_and_back";        // 申请半天假条
			case "32": return "stuwork_dy_leave_and_back";        // 销假申请
			case "33": return "";        							// 集体请假申请
			case "34": return "";        							// 集体销假申请
			case "41": return "DORM_CIVILIZED";        				// 文明宿舍申请
			case "24": return "DORM_HOLIDAY_STAY";        			// 寒暑假留宿申请
			case "42": return "";        							// 新生离校申请
			case "25": return "DORM_DELAY_STAY";        			// 延期留宿申请
			case "30": return "DORM_STUDENTBED_CHECKIN";        				// 入住申请
			case "101": return "DORM_STUDENTBED_CHECKIN";        				// 入住申请
			case "102": return "DORM_STUDENTBED_CHECKIN";        				// 意向入住申请
			case "103": return "dorm_studentbed_adjustment";        				// 调宿申请
			case "104": return "dorm_studentbed_adjustment";        				// 意向调宿申请
		}
		return null;
	}

	@Override
	public R apply(FlowApplyVO flowApply, Flow flow, String studentId) {

		// studentId and type go into the map sent to the owning module, and the apply starts in
		// status "2".
		flowApply.getApplyMap().put("studentId", studentId);
		flowApply.getApplyMap().put("type", flowApply.getType());
		flowApply.setApprovalStatus("2");

		// 获取本流程第一个审批步骤
		FlowStep step = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
			.eq(FlowStep::getFlowId, flow.getId())
			.eq(FlowStep::getStepVer, flow.getStepVer())
			.eq(FlowStep::getSortNum, 1));

		// When the first step's role id equals this fixed id, both the apply and the map get
		// status "1" at once and no approver is messaged. Otherwise the map carries "2".
		if("1123598816738675201".equals(String.valueOf(step.getRoleId()))){
			// 如果是学生，那么直接通过
			flowApply.setApprovalStatus("1");
			flowApply.getApplyMap().put("approvalStatus", "1");
		}else{
			flowApply.getApplyMap().put("approvalStatus", "2");
		}

		flowApply.setStepId(step.getId());

		// For category 23, startTime must not be after endTime, both parsed from the map as
		// yyyy-MM-dd; the check runs before anything is saved.
		if("23".equals(flowApply.getFlowCatetory())){
			if(cn.hutool.core.date.DateUtil.compare(DateUtil.parse(flowApply.getApplyMap().get("startTime"),"yyyy-MM-dd"),DateUtil.parse(flowApply.getApplyMap().get("endTime"),"yyyy-MM-dd")) > 0){
				return R.fail("结束时间不能早于开始时间。");
			}
		}

		// The category must be one that saveApply routes, and the owning module must return the
		// new record id as a String in data; that id becomes applyTableId.
		R r = this.saveApply(flowApply.getFlowCatetory(), flowApply.getApplyMap());
		if(r.isSuccess()){
			flowApply.setApplyTableId(Long.valueOf((String) r.getData()));

			// Categories 47 and 49 are inserted directly, with creator, time and deletion flag set
			// here, and no approver is messaged. All other categories go through saveOrUpdate and
			// message the first step's approvers unless the apply was auto-approved.
			if("47".equals(flowApply.getFlowCatetory()) || "49".equals(flowApply.getFlowCatetory())){
				flowApply.setCreateUser(Long.parseLong(studentId));
				flowApply.setCreateTime(DateUtil.now());
				flowApply.setIsDeleted(BladeConstant.DB_NOT_DELETED);

				baseMapper.insert(flowApply);
			}else{
				if(saveOrUpdate(flowApply)){
					if(!"1123598816738675201".equals(String.valueOf(step.getRoleId()))){
						// 发消息给老师审批
						String title = flow.getFlowName() + "消息提醒";
						String content = this.getMsgContent();

						// Recipients are resolved from the step's role relative to the applicant.
						List<String> noList = getMessageNo(Long.valueOf(studentId), step.getRoleId());

						this.sendMsg(title, content, noList,FlowConstant.MESSAGE_APP_KEY_TEA);
					}
				}
			}

			// The saved apply is read back by business-record id and status to get its id for the
			// audit row; that pair must match exactly one row.
			FlowApply savedApply = getOne(Wrappers.<FlowApply>lambdaQuery()
				.eq(FlowApply::getApplyTableId, Long.valueOf((String) r.getData()))
				.eq(FlowApply::getApprovalStatus, flowApply.getApprovalStatus()));

			// The opening audit row has step 0 and status "10", created by the current user.
			FlowAudit flowAudit = new FlowAudit();
			flowAudit.setApplyId(savedApply.getId());
			flowAudit.setStepId(Long.valueOf("0"));
			flowAudit.setApprovalStatus("10");
			flowAudit.setCreateTime(new Date());
			flowAudit.setCreateUser(SecureUtil.getUser().getUserId());
			flowAuditService.saveOrUpdate(flowAudit);

			return R.status(true);
		}

		return R.fail(r.getMsg());
	}

	//获取消息接收方编号
	private List<String> getMessageNo(Long studentId, Long roleId) {
		List<String> list = new ArrayList<>();

		// The role id is wrapped in wildcards for LIKE matching in the mapper queries.
		String roleIds = "%"+String.valueOf(roleId)+"%";

		Role role = SysCache.getRole(roleId);
		// tutor and headmaster recipients come from queryTutor, dept_approve and dept_manager from
		// queryDeptManager, and buliding_manager from queryBuildingManager, each with the student
		// id. Any other alias uses queryOther with the role alone. An unknown role or a blank
		// alias gives an empty list.
		if(role != null && StrUtil.isNotBlank(role.getRoleAlias())){

			if("tutor".equals(role.getRoleAlias()) || "headmaster".equals(role.getRoleAlias())){
				//辅导员、班主任
				list = baseMapper.queryTutor(String.valueOf(studentId), roleIds);
			}else if ("dept_approve".equals(role.getRoleAlias()) || "dept_manager".equals(role.getRoleAlias())){
				// 院系审批
				list = baseMapper.queryDeptManager(String.valueOf(studentId), roleIds);
			}else if ("buliding_manager".equals(role.getRoleAlias())){
				// 楼管
				list = baseMapper.queryBuildingManager(String.valueOf(studentId), roleIds);
			}else{
				list = baseMapper.queryOther(roleIds);
			}
		}

		return list;
	}

	@Override
	public String getMsgTitle(Flow flow) {
		// A non-empty MSG_TITLE parameter replaces the flow-based title for every flow. apply
		// builds its own title, so this parameter only affects approve.
		String content = ParamCache.getValue(MsgInfoConstant.MSG_TITLE);
		if (ObjectUtil.isNotEmpty(content)) {
			return content;
		}
		return flow.getFlowName() + "消息提醒";
	}

	//获取消息内容
	@Override
	public String getMsgContent() {
		// A non-empty MSG_CONTENT parameter overrides the fixed reminder text.
		String content = ParamCache.getValue(MsgInfoConstant.MSG_CONTENT);
		if (ObjectUtil.isNotEmpty(content)) {
			return content;
		}
		return "您有一条审批任务，请及时处理！";
	}

	//获取申请流程结束消息内容
	@Override
	public String getEndMsgContent() {
		// A non-empty MSG_END_CONTENT parameter overrides the fixed completion text.
		String content = ParamCache.getValue(MsgInfoConstant.MSG_END_CONTENT);
		if (ObjectUtil.isNotEmpty(content)) {
			return content;
		}
		return "您有一条申请已审批结束！";
	}

	//存入各模块业务审批流程数据
	private R saveApply(String flowCatetory, Map<String, String> applyMap){
		// Routes the map to the Feign method of the module that owns the category. 47 and 49 reuse
		// the adjustment endpoint, and 101 and 103 also put flowCatetory into the map. An unlisted
		// category returns null, so callers must pass a listed one.
		switch (flowCatetory){
			// 新生入学
			case "1": return newstudentFeign.flowGreenChannel(applyMap);            // 新生绿色通道
			case "2": return newstudentFeign.flowGreenChannel(applyMap);           // 新生绿色通道
			case "3": return newstudentFeign.flowGreenChannel(applyMap);            // 新生绿色通道
			case "4": return newstudentFeign.flowGreenChannel(applyMap);            // 新生绿色通道
			case "5": return newstudentFeign.flowGreenChannel(applyMap);            // 新生绿色通道
			case "20": return dormStayFeign.flowAdjust(applyMap);        // 调宿申请
			case "47": return dormStayFeign.flowAdjust(applyMap);        // 批量调宿
			case "49": return dormStayFeign.flowAdjust(applyMap);        // 班主任调宿
			case "21": return dormStayFeign.flowCheckOut(applyMap);        // 学生退宿
			case "22": return dormStayFeign.flowOutSchool(applyMap);        // 学生离校
			case "23": return dormStayFeign.flowTemporary(applyMap);       // 临时借宿
			case "31": return stuWorkDailyFeign.flowSimpleLeave(applyMap);        // 请假申请
			case "35": return stuWorkDailyFeign.flowSimpleLeave(applyMap);        // 请假申请
			case "36": return stuWorkDailyFeign.flowSimpleLeave(applyMap);        // 请假申请
			case "44": return stuWorkDailyFeign.flowSimpleLeave(applyMap);        // 请假申请 半天
			case "32": return stuWorkDailyFeign.flowSimpleBack(applyMap);        // 销假申请
			case "33": return dormDailyFeign.flowTeamLeave(applyMap);        // 集体请假申请
			case "34": return dormDailyFeign.flowTeamBack(applyMap);        // 集体销假申请
			case "41": return dormStayFeign.flowCivilized(applyMap);        // 文明宿舍申请
			case "24": return dormStayFeign.flowHolidayStay(applyMap);        // 寒暑假留宿申请
			case "42": return customFeign.flowNewStudentOutSchool(applyMap);        // 新生离校申请
			case "25": return dormStayFeign.flowDelayStay(applyMap);        // 延期留宿申请
			case "30": return dormStayFeign.flowCheckIn(applyMap);        // 入住申请
			case "51": return dormStayFeign.flowExemptInout(applyMap);        // 免考勤申请
			case "57": return dormStayFeign.flowChoose(applyMap);        // 宿舍选择
			case "53": return dormStayFeign.flowRegister(applyMap);        // 宿舍注册
			case "101": {
				applyMap.put("flowCatetory", flowCatetory);
				return dormStayFeign.flowCheckInSXSF(applyMap);       // 入住申请
			}
			case "102": return dormStayFeign.flowIntentionCheckInSXSF(applyMap);       // 意向入住申请
			case "103": {
				applyMap.put("flowCatetory", flowCatetory);
				return dormStayFeign.flowAdjust(applyMap);       // 调宿申请

			}
			case "104": return dormStayFeign.flowAdjustIntentionCheckInSXSF(applyMap);       // 意向调宿申请

		}
		return null;
	}

	@Override
	public R<FlowApplyVO> queryDetail(String applyId, Long userId) {
		// An unknown apply id returns data null before any remote call.
		FlowApplyVO vo = baseMapper.queryDetail(applyId);
		if (vo == null) {
			return R.data(null);
		}

		// 不同类型的查询不同表
		switch (vo.getFlowCatetory()){
			// 新生入学
			case "1": {
				R<Map<String, String>> rGc = newstudentFeign.flowGreenChannelDetail(vo.getApplyTableId(), userId);
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
			} break;
			case "2": {
				R<Map<String, String>> rGc = newstudentFeign.flowGreenChannelDetail(vo.getApplyTableId(), userId);
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
			} break;
			case "3": {
				R<Map<String, String>> rGc = newstudentFeign.flowGreenChannelDetail(vo.getApplyTableId(), userId);
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
			} break;
			case "4": {
				R<Map<String, String>> rGc = newstudentFeign.flowGreenChannelDetail(vo.getApplyTableId(), userId);
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
			} break;
			case "5": {
				R<Map<String, String>> rGc = newstudentFeign.flowGreenChannelDetail(vo.getApplyTableId(), userId);
				if(rGc.isSuccess()){
					vo.setApplyMap(rGc.getData());
				}
			} break;
			case "20": {
				R<Map<String, String>> rAdjust = dormStayFeign.flowAdjustDetail(vo.getApplyTableId());
				if(rAdjust.isSuccess()){
					vo.setApplyMap(rAdjust.getData());
				}
			} break;
			case "47": {
				R<Map<String, String>> rBatchAdjust = dormStayFeign.flowAdjustDetail(vo.getApplyTableId());
				if(rBatchAdjust.isSuccess()){
					vo.setApplyMap(rBatchAdjust.getData());
				}
			} break;
			case "49": {
				R<Map<String, String>> rHeadmasterAdjust = dormStayFeign.flowAdjustDetail(vo.getApplyTableId());
				if(rHeadmasterAdjust.isSuccess()){
					vo.setApplyMap(rHeadmasterAdjust.getData());
				}
			} break;
			case "21":{
				R<Map<String, String>> rCheckOut = dormStayFeign.flowCheckOutDetail(vo.getApplyTableId());
				if(rCheckOut.isSuccess()){
					vo.setApplyMap(rCheckOut.getData());
				}
			} break;
			case "22": {
				R<Map<String, String>> rOut = dormStayFeign.flowOutSchoolDetail(vo.getApplyTableId());
				if(rOut.isSuccess()){
					vo.setApplyMap(rOut.getData());
				}
			} break;
			case "23": {
				R<Map<String, String>> rTem = dormStayFeign.flowTemporaryDetail(vo.getApplyTableId());
				if(rTem.isSuccess()){
					vo.setApplyMap(rTem.getData());
				}
			} break;
			case "31": {
				R<Map<String, String>> rLeave = stuWorkDailyFeign.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeave.isSuccess()){
					Map<String, String> data = rLeave.getData();
					// For category 31 only, the leaveGo codes are translated to names through the
					// region client. leaveGoName becomes "" when that lookup fails and is not
					// added at all when leaveGo is empty.
					String leaveGoName = "";
					if(Func.isNotEmpty(data) && Func.isNotEmpty(data.get("leaveGo"))){
						R<String> leaveGo = provinceCityCountyClient.getNamesByCodes(data.get("leaveGo"));
						if(leaveGo.isSuccess()){
							leaveGoName = leaveGo.getData();
						}
						data.put("leaveGoName", leaveGoName);
					}
					vo.setApplyMap(data);
				}
			} break;

			case "35": {
				R<Map<String, String>> rLeaveLess = stuWorkDailyFeign.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeaveLess.isSuccess()){
					vo.setApplyMap(rLeaveLess.getData());
				}
			} break;

			case "36": {
				R<Map<String, String>> rLeaveMore = stuWorkDailyFeign.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeaveMore.isSuccess()){
					vo.setApplyMap(rLeaveMore.getData());
				}
			} break;
			case "44": {
				R<Map<String, String>> rLeaveHalfDay = stuWorkDailyFeign.flowSimpleLeaveDetail(vo.getApplyTableId());
				if(rLeaveHalfDay.isSuccess()){
					vo.setApplyMap(rLeaveHalfDay.getData());
				}
			}break;
			case "32": {
				R<Map<String, String>> rBack = stuWorkDailyFeign.flowSimpleBackDetail(vo.getApplyTableId());
				if(rBack.isSuccess()){
					vo.setApplyMap(rBack.getData());
				}
			} break;
			case "41": {
				R<Map<String, String>> rCiv = dormStayFeign.flowCivilizedDetail(vo.getApplyTableId());
				if(rCiv.isSuccess()){
					vo.setApplyMap(rCiv.getData());
				}
			} break;
			case "24": {
				R<Map<String, String>> rStay = dormStayFeign.flowHolidayStayDetail(vo.getApplyTableId());
				if(rStay.isSuccess()){
					vo.setApplyMap(rStay.getData());
				}
			} break;
			case "42": {
				R<Map<String, String>> rNewOut = customFeign.flowNewstudentOutSchoolDetail(vo.getApplyTableId());
				if(rNewOut.isSuccess()){
					vo.setApplyMap(rNewOut.getData());
				}
			} break;
			case "25": {
				R<Map<String, String>> rDStay = dormStayFeign.flowDelayStayDetail(vo.getApplyTableId());
				if(rDStay.isSuccess()){
					vo.setApplyMap(rDStay.getData());
				}
			} break;
			case "30": {
				R<Map<String, String>> rCheckIn = dormStayFeign.flowCheckInDetail(vo.getApplyTableId());
				if(rCheckIn.isSuccess()){
					vo.setApplyMap(rCheckIn.getData());
				}
			} break;
			case "51": {
				R<Map<String, String>> exemptInoutDetail = dormStayFeign.flowExemptInoutDetail(vo.getApplyTableId());
				if (exemptInoutDetail.isSuccess()) {
					vo.setApplyMap(exemptInoutDetail.getData());
				}
			} break;
			case "57": {
				R<Map<String, String>> chooseDetail = dormStayFeign.flowChooseDetail(vo.getApplyTableId());
				if (chooseDetail.isSuccess()) {
					vo.setApplyMap(chooseDetail.getData());
				}
			} break;
			case "53": {
				R<Map<String, String>> registerDetail = dormStayFeign.flowRegisterDetail(vo.getApplyTableId());
				if (registerDetail.isSuccess()) {
					vo.setApplyMap(registerDetail.getData());
				}
			} break;
			case "101": {
				// 101 and 102 both read the check-in detail, and 103 and 104 the adjustment
				// detail, even though they save through different endpoints.
				R<Map<String, String>> rCheckInSXSF = dormStayFeign.flowCheckInDetail(vo.getApplyTableId());
				if (rCheckInSXSF.isSuccess()) {
					vo.setApplyMap(rCheckInSXSF.getData());
				}
			} break;
			case "102": {
				R<Map<String, String>> rIntentionCheckInSXSF = dormStayFeign.flowCheckInDetail(vo.getApplyTableId());
				if (rIntentionCheckInSXSF.isSuccess()) {
					vo.setApplyMap(rIntentionCheckInSXSF.getData());
				}
			} break;
			case "103": {
				R<Map<String, String>> rAdjustSXSF = dormStayFeign.flowAdjustDetail(vo.getApplyTableId());
				if (rAdjustSXSF.isSuccess()) {
					vo.setApplyMap(rAdjustSXSF.getData());
				}
			} break;
			case "104": {
				R<Map<String, String>> rINTENTIONAdjustSXSF = dormStayFeign.flowAdjustDetail(vo.getApplyTableId());
				if (rINTENTIONAdjustSXSF.isSuccess()) {
					vo.setApplyMap(rINTENTIONAdjustSXSF.getData());
				}
			} break;
		}

		// 获取审批记录
		if(vo != null){
			// The last audit in the list decides which step is shown as pending.
			List<FlowAuditVO> list = flowAuditService.queryAuditList(applyId);
			FlowAuditVO nextFlowAuditVO = new FlowAuditVO();
			if(CollUtil.isNotEmpty(list)){
				// When neither the apply nor the last audit has status "10" and the apply is "2",
				// the step after the last audited one is appended as pending "2"; that step must
				// exist. When either has status "10", the first step is appended instead. For
				// example, a new apply whose only audit is the opening row shows its first step as
				// pending. vo.stepId is overwritten only in the response.
				FlowStep step = flowStepService.getById(list.get(list.size()-1).getStepId());

				// 如果当前状态不是重审，那么就查询下一级
				if(!vo.getApprovalStatus().equals("10") && !list.get(list.size()-1).getApprovalStatus().equals("10")){
					// 审批中时追加下一级
					if (step != null && step.getId() != null && "2".equals(vo.getApprovalStatus())) {
						// 追加待审批人员 下级
						FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
							.eq(FlowStep::getFlowId, vo.getFlowId())
							.eq(FlowStep::getStepVer, vo.getStepVer())
							.eq(FlowStep::getSortNum, step.getSortNum() + 1));

						// 拿到下一级，变更申请的step_id
						vo.setStepId(nextStep.getId());

						nextFlowAuditVO.setStepId(nextStep.getId());
						nextFlowAuditVO.setApprovalStatus("2");
						nextFlowAuditVO.setStepName(nextStep.getStepName());
					}
				}else {
					// 如果当前状态为重审，下级为第一级
					 FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
						.eq(FlowStep::getFlowId, vo.getFlowId())
						.eq(FlowStep::getStepVer, vo.getStepVer())
						.eq(FlowStep::getSortNum, 1));

					// 拿到下一级，变更申请的step_id
					vo.setStepId(nextStep.getId());

					nextFlowAuditVO.setStepId(nextStep.getId());
					nextFlowAuditVO.setApprovalStatus("2");
					nextFlowAuditVO.setStepName(nextStep.getStepName());
				}

				// nextFlowAuditVO is always non-null here, so an entry is appended only when a
				// step id was set above.
				if(nextFlowAuditVO != null && nextFlowAuditVO.getStepId() != null){
					list.add(nextFlowAuditVO);
				}
			}

			vo.setAuditList(list);
		}

		return R.data(vo);
	}

	@Override
	public R approve(FlowAuditVO flowAudit) {
		Map<String, String> map = new HashMap<>();

		// The apply, its flow and the audited step are loaded by id, and each must exist.
		FlowApply apply = getById(flowAudit.getApplyId());
		Flow flow = flowService.getById(apply.getFlowId());

		FlowStep step = flowStepService.getById(flowAudit.getStepId());

		// Stays null unless a following step is found; it then chooses who receives the approver
		// message.
		Long nextStepRoleId = null;

		// 只能审批审批中申请的当前步骤
		if(!"2".equals(apply.getApprovalStatus()) || !flowAudit.getStepId().equals(apply.getStepId())){
			// Reached when the apply is no longer "2", or when the audit targets a step other than
			// the current one, such as a second approval of a step the apply has already moved
			// past.
			return R.fail(MsgInfoConstant.RE_APPROVE);
		}

		// The step's role id must appear as a substring of the current user's comma-separated role
		// ids.
		if(!SecureUtil.getUser().getRoleId().contains(String.valueOf(step.getRoleId()))){
			return R.fail("无审批权限！");
		}

		//更新下一步
		if (step.getIsEnd() == 0 && !"99".equals(flowAudit.getApprovalStatus())) {

			// Only runs on a non-final step when the status is not "99": "0" sets step 0, and any
			// other status advances to the next sort number in the apply's step version. Example:
			// approving "1" at sort 2 of 3 keeps status "2" and moves stepId to sort 3.
			if("0".equals(flowAudit.getApprovalStatus())){
				// 重审
				apply.setStepId(Long.valueOf("0"));
			}else {
				//非驳回
				FlowStep nextStep = flowStepService.getOne(Wrappers.<FlowStep>lambdaQuery()
					.eq(FlowStep::getFlowId, flow.getId())
					.eq(FlowStep::getStepVer, apply.getStepVer())
					.eq(FlowStep::getSortNum, step.getSortNum() + 1));
				apply.setStepId(nextStep.getId());
				nextStepRoleId = nextStep.getRoleId();
			}
		}
		//结束
		if (step.getIsEnd() == 1 || "99".equals(flowAudit.getApprovalStatus()) || "0".equals(flowAudit.getApprovalStatus())) {

			// The audit's status becomes the apply's. The step is 0 on a normal finish and -1 for
			// "99" or "0", so "0" always ends at step -1 even on a non-final step.
			apply.setApprovalStatus(flowAudit.getApprovalStatus());
			apply.setStepId(Long.valueOf("0"));
			if("99".equals(flowAudit.getApprovalStatus()) || "0".equals(flowAudit.getApprovalStatus())){
				apply.setStepId(Long.valueOf("-1"));
			}


			map.put("approvalStatus", flowAudit.getApprovalStatus());
		}

		// The owning module receives the step's isEnd, the audit status as flowStatus and the
		// remark; approvalStatus is present only when the block above ran.
		map.put("type", FlowConstant.FLOW_PARAM_TYPE_APPROVE);
		map.put("isEnd", String.valueOf(step.getIsEnd()));
		map.put("applyTableId", String.valueOf(apply.getApplyTableId()));
		map.put("studentId", String.valueOf(apply.getCreateUser()));
		map.put("flowStatus", flowAudit.getApprovalStatus());
		map.put("remark", flowAudit.getRemark());

		// 入住必须指定床位
		String checkIn = SysCache.getParamByKey("FLOW_CHECKIN_TEABED");
		if ("30".equals(flow.getFlowCatetory()) && "1".equals(checkIn)) {
			Long bedId = baseMapper.queryCheckIn(apply.getApplyTableId());
			if (flowAudit.getNewBedId() == null && bedId == null) {
				return R.fail("入住审批需要指定床位！");
			}
		}

		String adjust = SysCache.getParamByKey("FLOW_ADJUST_TEABED");
		if ("20".equals(flow.getFlowCatetory()) && "1".equals(adjust)) {
			Long bedId = baseMapper.queryAdjust(apply.getApplyTableId());
			if (flowAudit.getNewBedId() == null && bedId == null) {
				return R.fail("调宿审批需要指定床位！");
			}
		}

		// For category 101, a step whose role is ROLE_ID_STUDENT must carry a non-blank remark.
		if ("101".equals(flow.getFlowCatetory()) && ServiceConstant.ROLE_ID_STUDENT.equals(String.valueOf(step.getRoleId()))) {
			if (StringUtil.isBlank(map.get("remark"))) {
				return R.fail("请上传申请人缴费凭证！");
			}
		}
		if ("47".equals(flow.getFlowCatetory())) {
			map.put("isBatchAdjust", "1");
		}

		// String.valueOf sends the text "null" when the audit has no new bed.
		map.put("newBedId", String.valueOf(flowAudit.getNewBedId()));

		// Category 102 also sends the step's sort number and needs a remark when step 1 approves
		// with "1"; category 104 needs a remark on any "1" approval.
		if("102".equals(flow.getFlowCatetory())){
			map.put("sort", step.getSortNum().toString());

			if("1".equals(step.getSortNum().toString()) && StringUtil.isBlank(flowAudit.getRemark()) && "1".equals(flowAudit.getApprovalStatus())) {
				return R.fail("请给申请人分配宿舍！");
			}
		}

		if("104".equals(flow.getFlowCatetory())) {

			if(StringUtil.isBlank(flowAudit.getRemark()) && "1".equals(flowAudit.getApprovalStatus())) {
				return R.fail("请给申请人分配宿舍！");
			}
		}

		// The owning module is updated first, then FlowApply, then the audit row, and messages go
		// out only after all three succeed. A failed audit save falls through to the final return,
		// which reports the remote call's message.
		R r = this.saveApply(flow.getFlowCatetory(), map);

		if(r.isSuccess()){
			if(updateById(apply)){
				if(flowAuditService.saveOrUpdate(flowAudit)){
					// 发送流程消息
					String title = this.getMsgTitle(flow);
					String content = "";
					List<String> noList = new ArrayList<>();

					// 流程是否结束
					if(step.getIsEnd() == 1 || "99".equals(apply.getApprovalStatus())){
						content = this.getEndMsgContent();
						//获取申请人信息
						Student studentById = BaseCache.getBaseStudentById(apply.getCreateUser());
						String studentNo = studentById.getStudentNo();
						noList.add(studentNo);
						this.sendMsg(title, content, noList, FlowConstant.MESSAGE_APP_KEY_STU);}
					else if("2".equals(apply.getApprovalStatus())){
						content = this.getMsgContent();
						//获取下一节点审批人信息
						noList = getMessageNo(apply.getCreateUser(), nextStepRoleId);
						this.sendMsg(title, content, noList,FlowConstant.MESSAGE_APP_KEY_TEA);
					}

					return R.status(true);
				}
			}else{
				return R.fail(MsgInfoConstant.UPDATEFLOW_FAIL);
			}
		}

		return R.fail(r.getMsg());
	}

	@Override
	public List<FlowApplyVO> queryFlowApply(String flowCatetory, Long userId) {
		return baseMapper.queryFlowApply(flowCatetory, userId);
	}

	@Override
	public Long queryAdjust(Long applyId) {
		return baseMapper.queryAdjust(applyId);
	}

	private void sendMsg(String title, String content, List<String> noList, String addr) {
		List<MessageReceptionVO> messageReceptionList = new ArrayList<>();
		// All available send-type codes are joined with commas, so codes A and B give "A,B". Each
		// recipient number gets one message carrying that list and the given app key. If the
		// type-list call fails, nothing is sent.
		R r = sendMessageClient.getSendTypeList();

		if(r.isSuccess()){
			List<Map<String, String>> list = (List<Map<String, String>>) r.getData();

			String type = "";
			for(Map<String, String> map : list){
				type = type + map.get("CODE") + ",";
			}

			if(StringUtils.isNotBlank(type)){
				type = type.substring(0, type.length()-1);
			}

			for(String no : noList){
				MessageReceptionVO reception = new MessageReceptionVO();
				reception.setClassify("drarara-common");
				reception.setContent(content);
				reception.setSendType(type);
				reception.setName(FlowConstant.MESSAGE_NAME);
				reception.setTitle(title);
				reception.setPersonNo(no);
				reception.setAddrKeyAPP(addr);

				messageReceptionList.add(reception);
			}

			sendMessageClient.sendMessageList(messageReceptionList);
		}
	}
}
