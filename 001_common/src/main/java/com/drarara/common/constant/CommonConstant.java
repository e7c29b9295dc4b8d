package com.drarara.common.constant;

/**
 * 公共常量
 */
public interface CommonConstant {

	/**
	 * 公共 是 1
	 */
	String IS_YES = "1";

	/**
	 * 公共 否 0 
	 */
	String IS_NO = "0";
	
	/**
	 * The three {} placeholders are filled in order: the number deleted, the number not deleted,
	 * then the reason.
	 */
	String MSG_BATCH_REMOVE = "操作成功，删除{}条，未删除{}条(原因：{})！";

	/**
	 *  流程-审批状态 0 不通过
	 */
	String FLOW_APPROVAL_STATUS_NO_PASS = "0";
	
	/**
	 * 流程-审批状态 1 通过
	 */
	String FLOW_APPROVAL_STATUS_PASS = "1";

	/**
	 * 流程-审批状态 2 审核中
	 */
	String FLOW_APPROVAL_STATUS_UNDER_REVIEW = "2";
	
	/**
	 * 流程-审批状态 11 录入
	 */
	String FLOW_APPROVAL_STATUS_INPUT = "11";
	
	/**
	 * 流程-审批状态 12 导入
	 */
	String FLOW_APPROVAL_STATUS_IMPORT = "12";
	
}
