/*
 * Fixed Chinese message texts for missing flow parameters, approval steps, permission and
 * status-update errors, plus three template IDs for message-center titles and contents.
 */
package com.drarara.common.constant;

public interface MsgInfoConstant {
	String FORMID_NOT_NULL = "formId不能为空";

	String APPLYID_NOTNULL = "业务参数applyTableId不可为空";

	String CATEGORY_NOTNULL = "参数flowCatetory不能为空";

	String STEPID_NOTNULL = "参数stepId不能为空";

	String APPROVALSTATUS_NOTNULL = "参数approvalStatus不能为空";

	String RE_APPROVE = "该生已被其他管理员审批，为您自动跳过！";

	String SELECT_INFO_FAIL = "未查询到申请信息！";

	String APPROVAL_STEP_FAILD = "申请信息审核步骤错误";

	String NOT_PERMISSIONS = "无审核权限";

	String IDS_NOTNULL = "参数ids不能为空";

	String NO_FLOWPROCESS = "缺少相关流程配置！";

	String UPDATEFLOW_FAIL = "更新流程状态失败！";

	String AUTHFAIL="没有撤回权限！";

	/** 信息中心标题模板ID */
	String MSG_TITLE = "common_msg_title";
	/** 信息中心内容模板ID */
	String MSG_CONTENT = "common_msg_content";
	/** 信息中心终态内容模板ID */
	String MSG_END_CONTENT = "common_msg_end_content";
}
