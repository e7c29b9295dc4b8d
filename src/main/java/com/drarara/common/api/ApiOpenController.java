/*
 * Serves read-only endpoints under /v1/openApi for notices and rich-text content, each delegating
 * the lookup to an injected service and wrapping the result in R. The two notice endpoints only
 * work with records flagged for display before login (value "1"). The list endpoint asks for the
 * first page of three notices. The detail endpoint adds a release-time-not-after-now condition and
 * rewrites embedded images to full width before returning the notice.
 */
package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.RichText;
import com.drarara.common.service.INoticeService;
import com.drarara.common.service.IRichTextService;
import com.drarara.common.vo.NoticeVO;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;

import lombok.AllArgsConstructor;

import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 通用服务开放接口
 **/
@RestController
@RequestMapping("/v1/openApi")
@Api(value = "通用服务开放接口", tags = "通用服务开放接口")
@AllArgsConstructor
public class ApiOpenController {

    /**
     * Both services come from the Lombok constructor and are final, so the controller keeps no
     * mutable state.
     */
    private final INoticeService noticeService;
    private final IRichTextService richTextService;

    @ApiLog("获取3条最新通知公告")
    @GetMapping("/getNoticeList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取最新3条通知公告")
    public R<IPage<Notice>> getTopNotice(@ApiParam("通知公告类型 - 7：离校，8：迎新") @RequestParam String category, @RequestParam String endPoint) {

        // Both blank checks run before the category is parsed, so missing input gets an R.fail
        // message rather than a parsing exception.
        if (StrUtil.isBlank(category)){
            return R.fail("通知公告类型不能为空");
        }
        if (StrUtil.isBlank(endPoint)){
            return R.fail("前端类型标识不能为空");
        }
        // Page number 1 with size 3 limits the result to at most three records.
        IPage<Notice> page = new Page<>(1,3);
        // The VO carries the filter values (current time, before-login flag "1", numeric
        // category), which go with endPoint to the service's paged query.
        NoticeVO notice = new NoticeVO();
        notice.setReleaseTime(new Date());
        notice.setIsShowBeforeLogin("1");
        // A non-numeric category such as "abc" throws NumberFormatException here; "7" becomes 7.
        notice.setCategory(Integer.valueOf(category));
        return R.data(noticeService.queryPage(page, endPoint, notice));
    }


    @GetMapping("getTextByCode")
    @ApiOperation(value = "获取指定场景编码富文本内容")
    public R<RichText> getTextByCode(String textCode){
        RichText detail = richTextService.getTextByCode(textCode);
        return R.data(detail);
    }

    /**
     * @Description 获取公告详情
     * @Param [id]
     **/
    @GetMapping("/getNoticeById")
    @ApiOperation(value = "获取通知公告内容", notes = "传入主键id")
    public R<Notice> getNoticeById(@ApiParam("主键id") @RequestParam String id) {
        // Long.valueOf throws on a non-numeric id. The query also requires the before-login flag
        // "1" and a release time at or before now, so unreleased or hidden notices come back as
        // null data.
        Notice notice = noticeService.getOne(Wrappers.<Notice>lambdaQuery().eq(Notice::getId, Long.valueOf(id))
            .eq(Notice::getIsShowBeforeLogin, "1").le(Notice::getReleaseTime, new Date()));
        // Null and blank-content checks guard the rewrite; a null notice is still returned as R
        // data.
        if (notice != null && StrUtil.isNotBlank(notice.getContent())){
            String content = notice.getContent();
            if (content.contains("<img")){
                // Every "<img" is replaced, so "<img src='a.png'>" becomes "<img width='100%'
                // src='a.png'>".
                String s = content.replaceAll("<img", "<img width='100%' ");
                notice.setContent(s);
            }
        }
        return R.data(notice);
    }

}
