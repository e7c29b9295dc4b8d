/*
 * Serves the second version of the approval workflow over REST. It lists pending and approved
 * applications and exports them to Excel, and it handles submission, single and batch approval,
 * recall, audit logs, form details and status lookups. Most endpoints first check their required
 * parameters and return a failure result at the first one that is missing; otherwise they hand the
 * work to the flow-apply service. The approve and checkRole endpoints also load the stored
 * application so they can compare its current step with the request or with the caller's roles.
 */
package com.drarara.common.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.common.constant.FlowConstant;
import com.drarara.common.constant.MsgInfoConstant;
import com.drarara.common.dto.FlowApplyV2DTO;
import com.drarara.common.entity.FlowApply;
import com.drarara.common.entity.FlowStep;
import com.drarara.common.service.IFlowApplyV2Service;
import com.drarara.common.service.IFlowStepService;
import com.drarara.common.vo.FlowApplyV2VO;
import com.drarara.common.vo.FlowAuditVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import jodd.util.StringUtil;

import lombok.AllArgsConstructor;

import org.springblade.core.api.crypto.annotation.encrypt.ApiEncryptAes;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.DictBizCache;
import org.springframework.data.util.Pair;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 申请 控制器
 * 申请表 控制器
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("v2/flowapply")
@Api(value = "申请接口V2", tags = "申请接口V2")
public class FlowApplyV2Controller extends BladeController {

    /**
     * Backs every endpoint, and also supplies the single application record that approve and
     * checkRole read before deciding.
     */
    private IFlowApplyV2Service flowApplyService;

    /**
     * Used only by checkRole, to load the step an application currently sits at.
     */
    private IFlowStepService flowStepService;

    /**
     * 分页 查询待审批、已审批列表
     * 查询待审批、已审批列表
     */
    @ApiLog("查询待审批、已审批列表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "待审批、已审批列表", notes = "queryFlag 0待审批  1已审批")
    @ApiEncryptAes(encryptFLag = "app,web")
    public R<IPage<FlowApplyV2VO>> page(FlowApplyV2VO flowApply, Query query) {
        // Page number and size come from the bound Query parameters.
        IPage<FlowApplyV2VO> pages = Condition.getPage(query);
        // The return value is ignored here, so the response relies on this call filling the
        // records of the same page object that is returned next.
        flowApplyService.selectFlowApplyPage(pages, flowApply);
        return R.data(pages);
    }

    /**
     * 待审批、已审批导出
     */
    @ApiLog("待审批、已审批导出")
    @GetMapping("/exportData")
    public void exportData(FlowApplyV2VO flowApply, HttpServletResponse response) throws Exception {
        // A page size of -1 makes MyBatis-Plus skip the limit, so the export holds every row
        // matching the same filters as the page endpoint.
        List<FlowApplyV2VO> list = flowApplyService.selectFlowApplyPage(new Page<>(1, -1), flowApply).getRecords();
        // Both dictionaries are fetched once, before the rows are mapped, so the lookups inside
        // the column functions do not repeat the cache call for each row.
        Map<String, String> flowCatetoryTypeMap = DictBizCache.getKeyValueMap("flow_catetory_type");
        Map<String, String> flowApprovalStatusMap = DictBizCache.getKeyValueMap("flow_approval_status");
        // Each pair holds a column header and a function that extracts that column's cell from a
        // row, and the list order fixes the column order in the sheet.
        List<Pair<String, Function<FlowApplyV2VO, Object>>> mapperList = new ArrayList<>();
        mapperList.add(Pair.of("申请人姓名", FlowApplyV2VO::getRealName));
        mapperList.add(Pair.of("学号", FlowApplyV2VO::getStudentNo));
        mapperList.add(Pair.of("考生号", FlowApplyV2VO::getCandidateNo));
        mapperList.add(Pair.of("批次", FlowApplyV2VO::getBatchName));
        // The stored category code is shown as its dictionary label, and a code missing from the
        // dictionary gives an empty cell.
        mapperList.add(Pair.of("申请服务", vo -> flowCatetoryTypeMap.get(vo.getFlowCatetory())));
        mapperList.add(Pair.of("服务名称", FlowApplyV2VO::getServiceName));
        mapperList.add(Pair.of("当前节点", FlowApplyV2VO::getStepName));
        mapperList.add(Pair.of("学院", FlowApplyV2VO::getDeptName));
        mapperList.add(Pair.of("专业", FlowApplyV2VO::getMajorName));
        mapperList.add(Pair.of("班级", FlowApplyV2VO::getClassName));
        mapperList.add(Pair.of("联系方式", FlowApplyV2VO::getPersonalTel));
        mapperList.add(Pair.of("申请时间", vo -> DateUtil.formatDateTime(vo.getCreateTime())));
        mapperList.add(Pair.of("审核状态", vo -> flowApprovalStatusMap.get(vo.getApprovalStatus())));
        // The constant is on the left, so a missing queryFlag cannot throw; any value other than
        // the approved flag, null included, names the file as the pending export.
        String fileName = FlowConstant.SELECT_APPROVED_FLAG.equals(flowApply.getQueryFlag()) ? "已审批导出" : "待审批导出";
        // The caption carries the row count, so 37 rows produce 共【37】条数据.
        ExcelExportUtils.exportExcel(fileName, list, mapperList, "共【" + list.size() + "】条数据", response);
    }

    /**
     * 提交申请
     */
    @ApiLog("提交申请")
    @PostMapping("/apply")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "提交申请", notes = "FlowApplyVO")
    public R apply(@Valid @RequestBody FlowApplyV2VO flowApply) {
        return flowApplyService.apply(flowApply);
    }

    /**
     * 待办数量  已办数量
     * 查询待审批与已审批数量
     */
    @ApiLog("查询待审批与已审批数量")
    @GetMapping("/approveCount")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "查询待审批与已审批数量", notes = "返回  pendingCount 待审批数量，approvedCount已审批数量")
    public R<Map<String, String>> approveCount() {
        return flowApplyService.approveCount(SecureUtil.getUserId());
    }

    /**
     * 审批日志
     * 查询指定业务申请单的审批日志
     */
    @ApiLog("审批日志")
    @GetMapping("/getApplyStepListByTableId")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "审批日志", notes = "传applyTableId")
    @ApiEncryptAes
    public R<FlowAuditVO> getApplyStepListByTableId(Long applyTableId){
        // Hutool's Assert throws an IllegalArgumentException with this message instead of
        // returning a failed result.
        Assert.notNull(applyTableId,MsgInfoConstant.APPLYID_NOTNULL);
        return flowApplyService.getApplyStep(applyTableId);
    }

    /**
     * 审批
     */
    @ApiLog("审批")
    @PostMapping("/approve")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "审批", notes = "传入 stepId,applyId,approvalStatus")
    public R<String> approve(@Valid @RequestBody FlowAuditVO flowAudit){
        // The required fields are checked before any database read, in this order, so the first
        // missing one decides the error message.
        if (flowAudit.getStepId() == null){
            return R.fail(MsgInfoConstant.STEPID_NOTNULL);
        }
        if (flowAudit.getApplyId() == null){
            return R.fail(MsgInfoConstant.APPLYID_NOTNULL);
        }
        if (StringUtil.isBlank(flowAudit.getApprovalStatus())){
            return R.fail(MsgInfoConstant.APPROVALSTATUS_NOTNULL);
        }
        // A missing application is reported as a failed query rather than passed on to the
        // service.
        FlowApply apply = flowApplyService.getById(flowAudit.getApplyId());
        if (apply == null){
            return R.fail(MsgInfoConstant.SELECT_INFO_FAIL);
        }
        // Rejects an audit whose stepId no longer matches the application's current step. For
        // example, if the application has moved from step 5 to step 6, a second submission for
        // step 5 gets RE_APPROVE instead of approving twice.
        if (!flowAudit.getStepId().equals(apply.getStepId())){
            return R.fail(MsgInfoConstant.RE_APPROVE);
        }
        return flowApplyService.approve(flowAudit);
    }

    /**
     * 判断是否可审批
     * 判断当前用户是否可审批该申请
     */
    @ApiLog("判断是否可审批")
    @GetMapping("/checkRole")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "判断是否可审批", notes = "传入applyTableId,返回true or false")
    public R checkRole(String applyTableId){
        // The lookup is by the business table id, not by the primary key of the application.
        FlowApply apply = flowApplyService.getOne(Wrappers.<FlowApply>lambdaQuery().eq(FlowApply::getApplyTableId, applyTableId));
        if (apply == null){
            return R.fail(MsgInfoConstant.SELECT_INFO_FAIL);
        }
        // An application with no current step has nothing left to approve.
        if (apply.getStepId()==null){
            return R.fail(MsgInfoConstant.APPROVAL_STEP_FAILD);
        }
        FlowStep step = flowStepService.getById(apply.getStepId());
        if (step == null){
            return R.fail(MsgInfoConstant.APPROVAL_STEP_FAILD);
        }
        // The user's role ids arrive as one comma-separated string and are split into a list, and
        // the step's role id must appear in it. With roles "3,7", a step role of 7 passes and a
        // step role of 4 fails.
        if (!Func.toStrList(SecureUtil.getUser().getRoleId()).contains(step.getRoleId().toString())){
            return R.fail(MsgInfoConstant.NOT_PERMISSIONS);
        }
        return R.status(true);
    }

    /**
     * 批量审批
     */
    @ApiLog("批量审批")
    @PostMapping("/batchApprove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "批量审批", notes = "传ids，approvalStatus")
    public R batchApprove(@Valid @RequestBody FlowAuditVO flowAudit){
        // ids is checked only for blankness here; how it is split and applied is left to the
        // service.
        if (StringUtil.isBlank(flowAudit.getIds())){
            return R.fail(MsgInfoConstant.IDS_NOTNULL);
        }
        if (StringUtil.isBlank(flowAudit.getApprovalStatus())){
            return R.fail(MsgInfoConstant.APPROVALSTATUS_NOTNULL);
        }

        // Unlike approve, no application is loaded here and no current step is compared.
        return flowApplyService.batchApprove(flowAudit);
    }

    /**
     * 获取提交的表单信息
     */
    @ApiLog("获取提交的表单信息详情")
    @GetMapping("/getFormDetail")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "查询提交的表单信息", notes = "传入 formId,applyTableId,flowCatetory")
    @ApiEncryptAes(encryptFLag = "app,web")
    public R getFormDetail(FlowApplyV2DTO flowApplyV2DTO){
        // All three identifiers must be present before the service is asked for the form. The
        // checks run in this order, so the first missing one decides the message.
        if (flowApplyV2DTO.getApplyTableId() == null){
            return R.fail(MsgInfoConstant.APPLYID_NOTNULL);
        }
        if (flowApplyV2DTO.getFlowCatetory() == null){
            return R.fail(MsgInfoConstant.CATEGORY_NOTNULL);
        }
        if (flowApplyV2DTO.getFormId() == null){
            return R.fail(MsgInfoConstant.FORMID_NOT_NULL);
        }
        return R.data(flowApplyService.getFormDetail(flowApplyV2DTO));
    }

    /**
     * 申请状态相关信息
     * 申请单审批状态查询的相关信息
     */
    @ApiLog("查询审批状态相关信息")
    @GetMapping("/myApplyStatus")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "审批状态相关信息", notes = "传入formId")
    @ApiEncryptAes(encryptFLag = "app,web")
    public R<Map<String, Object>> myApplyStatus(Long formId) {
        if (Func.isNull(formId)){
            return R.fail(MsgInfoConstant.FORMID_NOT_NULL);
        }
        // The status is scoped to the logged-in user as well as the form, so one form id can give
        // different answers for different users.
        return R.data(flowApplyService.getMyApplyStatus(formId, AuthUtil.getUserId()));
    }

    /**
     * 学生撤销
     * 撤销
     */
    @ApiLog("学生撤销")
    @GetMapping("/recall")
    @ApiOperationSupport(order = 16)
    @ApiOperation(value = "学生撤销", notes = "")
    public R recall(@ApiParam(value = "applyTableId", required = true) @RequestParam String applyTableId){
        // Because the parameter is marked required, a request without applyTableId fails during
        // binding and never reaches this method.
        return flowApplyService.recall(applyTableId);
    }

}
