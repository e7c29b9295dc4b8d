package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.Student;
import com.drarara.common.entity.Notice;
import com.drarara.common.service.INoticeService;
import com.drarara.common.service.INoticeViewService;
import com.drarara.common.vo.NoticeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/api/app/notice")
@AllArgsConstructor
@Api(value = "移动端通知公告接口", tags = "app通知公告接口")
public class ApiAppNoticeController {

    private static final Logger log = LoggerFactory.getLogger(ApiAppNoticeController.class);

    private final INoticeService noticeService;
    private INoticeViewService noticeViewService;

    @ApiLog("获取通知公告列表")
    @GetMapping("/getNoticeList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取通知公告列表", notes = "传入token")
    public R<IPage<Notice>> getNoticeList(@ApiParam(value = "通知公告类型 - 7：离校，8：迎新") @RequestParam String category,
                                          @ApiParam(value = "当前页") String current,
                                          @ApiParam(value = "分页大小") String size,
                                          @RequestParam String endPoint) {
        if (StrUtil.isBlank(category)){
            return R.fail("通知公告类型不能为空");
        }
        if (StrUtil.isBlank(endPoint)){
            return R.fail("前端类型标识不能为空");
        }
        Query query = new Query();
        query.setCurrent(StrUtil.isBlank(current)?1:Integer.parseInt(current));
        query.setSize(StrUtil.isBlank(size)?10:Integer.parseInt(size));
        NoticeVO notice = new NoticeVO();
        notice.setReleaseTime(new Date());
        notice.setCategory(Integer.valueOf(category));
        if ("8".equals(category)) {
            Long userId = SecureUtil.getUserId();
            // 设置迎新信息分类
            String noticeSortType = SysCache.getParamByKey("noticeSortType");
            notice.setNoticeSortType(noticeSortType);
            if (userId != null) {
                Student stu = BaseCache.getBaseStudentById(userId);
                if (stu != null && StrUtil.isNotBlank(stu.getTrainingLevel())) {
                    notice.setTrainingLevel(stu.getTrainingLevel());
                }
            }
        }
        return R.data(noticeService.queryPage(Condition.getPage(query),endPoint, notice));
    }

    @GetMapping("/getNoticeById")
    @ApiOperation(value = "获取通知公告内容", notes = "传入主键id")
    public R<NoticeVO> getNoticeById(@ApiParam(value = "主键id") @RequestParam String id) {
        if (StrUtil.isNotBlank(id)){
            //增加浏览数
            noticeViewService.addNoticeView(Long.valueOf(id));
        }
        Notice notice = noticeService.getById(Long.valueOf(id));
        if (notice != null && StrUtil.isNotBlank(notice.getContent())) {
            // 处理图片内容
            String content = notice.getContent();
            if (content.contains("<img")) {
                String s = content.replaceAll("<img", "<img width='100%' ");
                notice.setContent(s);
            }
        }
        NoticeVO noticeVO = BeanUtil.copyProperties(notice, NoticeVO.class);
        if (Func.isNotEmpty(noticeVO)){
            noticeVO.setViewNum(noticeViewService.getNoticeViewByNoticeId(noticeVO.getId()));
        }
        return R.data(noticeVO);
    }

    @ApiLog("获取通知公告列表")
    @GetMapping("/getNewNoticeList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取通知公告列表", notes = "传入token")
    public R<IPage<Notice>> getNewNoticeList(@ApiParam(value = "通知公告类型 - 7：离校，8：迎新") @RequestParam String category,
                                          @ApiParam(value = "当前页") String current,
                                          @ApiParam(value = "分页大小") String size,
                                          @RequestParam String endPoint) {
        if (StrUtil.isBlank(category)){
            return R.fail("通知公告类型不能为空");
        }
        if (StrUtil.isBlank(endPoint)){
            return R.fail("前端类型标识不能为空");
        }
        Query query = new Query();
        query.setCurrent(StrUtil.isBlank(current)?1:Integer.parseInt(current));
        query.setSize(StrUtil.isBlank(size)?10:Integer.parseInt(size));
        NoticeVO notice = new NoticeVO();
        notice.setCategory(Integer.valueOf(category));
        return R.data(noticeService.queryNewPage(Condition.getPage(query),endPoint, notice));
    }

    @ApiLog("选宿须知")
    @GetMapping("/chooseNotice")
    @ApiOperationSupport(order = 21)
    @ApiOperation(value = "选宿须知", notes = "")
    public R chooseNotice() {
        Notice notice = noticeService.chooseNotice(12);
        if (notice != null && StrUtil.isNotBlank(notice.getContent())) {
            // 处理图片内容
            String content = notice.getContent();
            if (content.contains("<img")) {
                String s = content.replaceAll("<img", "<img width='100%' ");
                notice.setContent(s);
            }
        }
        return R.data(notice);
    }
}
