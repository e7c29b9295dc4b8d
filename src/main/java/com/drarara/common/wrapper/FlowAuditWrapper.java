/*
 * Turns a flow auditor entity into its view object by copying properties with matching names, and
 * offers a static factory for the wrapper.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.FlowAudit;
import com.drarara.common.vo.FlowAuditVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 流程审核人表包装类,返回视图层所需的字段
 *
 */
public class FlowAuditWrapper extends BaseEntityWrapper<FlowAudit, FlowAuditVO>  {

	public static FlowAuditWrapper build() {
		return new FlowAuditWrapper();
 	}

	@Override
	public FlowAuditVO entityVO(FlowAudit flowAudit) {
		// Objects.requireNonNull throws a NullPointerException instead of handing back a null
		// copy.
		return Objects.requireNonNull(BeanUtil.copy(flowAudit, FlowAuditVO.class));
	}


}
