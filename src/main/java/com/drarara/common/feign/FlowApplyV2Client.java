/*
 * Serves the IFlowApplyV2Client interface as a REST controller, hidden from Swagger docs, handing
 * calls to IFlowApplyV2Service.
 */
package com.drarara.common.feign;

import com.drarara.common.service.IFlowApplyV2Service;

import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
public class FlowApplyV2Client implements IFlowApplyV2Client {

    private IFlowApplyV2Service flowApplyService;

    @Override
    public R<Boolean> removeApplyByTableId(Long tableId) {
        // Wraps the service's boolean in R.data, whatever its value.
        return R.data(flowApplyService.removeApplyByTableId(tableId));
    }

    /**
     * Sole constructor, so Spring injects the service through it.
     */
    public FlowApplyV2Client(IFlowApplyV2Service flowApplyService) {
        this.flowApplyService = flowApplyService;
    }
}
