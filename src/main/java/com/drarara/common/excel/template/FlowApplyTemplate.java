package com.drarara.common.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程申请导出模板
 */
@Data
@ColumnWidth(20)
public class FlowApplyTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With no index set, sheet columns follow field order, and fields marked ExcelIgnore get no
	 * column.
	 */
	@ExcelProperty("学号")
	private String studentNo;

	@ExcelProperty("姓名")
	private String studentName;

	/**
	 * The category code; exportExcelByQuery reads it to look up the name of categories above 9.
	 */
	@ExcelIgnore
	private String flowCatetory;

	@ExcelProperty("审批名称")
	private String flowCatetoryName;

	/**
	 * Read as a code from the query, replaced by its dictionary label (flow_approval_status) before export.
	 */
	@ExcelProperty("审批状态")
	private String approvalStatus;

	/**
	 * Held as a String, so the sheet gets text as the query formatted it, not an Excel date cell.
	 */
	@ExcelProperty("申请时间")
	private String createTime;
}
