/*
 * Feign client to drarara-common that asks the service to delete flow applications and their
 * approval records by business-table id.
 */
package com.drarara.common.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程申请V2 Feign接口类
 */
@FeignClient("drarara-common")
public interface IFlowApplyV2Client {

	String API_PREFIX = "/client";
	/**
	 * The value is a compile-time constant, so it resolves to /client/remove-apply-by-table-id.
	 */
	String REMOVE_APPLY_BY_TABLE_ID = API_PREFIX + "/remove-apply-by-table-id";

	/**
	 * 按业务表申请数据ID删除流程申请及其审批记录
	 */
	@PostMapping(REMOVE_APPLY_BY_TABLE_ID)
	R<Boolean> removeApplyByTableId(@RequestParam("tableId") Long tableId);

}
