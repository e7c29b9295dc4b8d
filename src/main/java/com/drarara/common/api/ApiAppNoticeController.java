/*
 * REST endpoints for the mobile app's notices, each returning an R wrapper. The two list endpoints
 * check the category and front-end flag, build a page from optional current and size strings, and
 * fill a NoticeVO filter that the notice service turns into a paged query. Welcome notices in the
 * first list also get a sort type from system parameters and the logged-in student's training
 * level. The detail and chooseNotice endpoints widen embedded images, and the detail endpoint also
 * records a view and attaches the view count.
 */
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

/**
 * @Description app通知公告列表
 **/
@RestController
@RequestMapping("/v1/api/app/notice")
@AllArgsConstructor
@Api(value = "移动端通知公告接口", tags = "app通知公告接口")
public class ApiAppNoticeController {

    private static final Logger log = LoggerFactory.getLogger(ApiAppNoticeController.class);

    private final INoticeService noticeService;
    private INoticeViewService noticeViewService;

    /**
     * @Description 获取生效通知公告列表
     * @Param [category, current, size, endPoint]
     **/
    @ApiLog("获取通知公告列表")
    @GetMapping("/getNoticeList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取通知公告列表", notes = "传入token")
    public R<IPage<Notice>> getNoticeList(@ApiParam(value = "通知公告类型 - 7：离校，8：迎新") @RequestParam String category,
                                          @ApiParam(value = "当前页") String current,
                                          @ApiParam(value = "分页大小") String size,
                                          @RequestParam String endPoint) {
        // Blank required values return R.fail before any query is built.
        if (StrUtil.isBlank(category)){
            return R.fail("通知公告类型不能为空");
        }
        if (StrUtil.isBlank(endPoint)){
            return R.fail("前端类型标识不能为空");
        }
        Query query = new Query();
        // Blank paging values fall back to page 1 and size 10; for example, current "" with size
        // "20" gives page 1 of 20 rows. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        query.setCurrent(StrUtil.isBlank(current)?1:Integer.parseInt(current));
        query.setSize(StrUtil.isBlank(size)?10:Integer.parseInt(size));
        NoticeVO notice = new NoticeVO();
        // The request time goes to queryPage in the release-time field of the filter.
        notice.setReleaseTime(new Date());
        // A non-numeric category makes Integer.valueOf throw NumberFormatException.
        notice.setCategory(Integer.valueOf(category));
        // 迎新通知：按参数排序，并按当前学生的培养层次过滤
        if ("8".equals(category)) {
            // If no user id is found, the training-level filter is skipped and only the sort type
            // is set.
            Long userId = SecureUtil.getUserId();
            // 设置迎新信息分类
            // The sort order for welcome notices comes from the system parameter "noticeSortType",
            // so it can be changed without editing code.
            String noticeSortType = SysCache.getParamByKey("noticeSortType");
            notice.setNoticeSortType(noticeSortType);
            if (userId != null) {
                Student stu = BaseCache.getBaseStudentById(userId);
                // The level is set only for a known student with a non-blank level, so otherwise
                // the field stays null in the filter.
                if (stu != null && StrUtil.isNotBlank(stu.getTrainingLevel())) {
                    notice.setTrainingLevel(stu.getTrainingLevel());
                }
            }
        }
        // Condition.getPage turns the Query into the MyBatis-Plus page that queryPage fills.
        return R.data(noticeService.queryPage(Condition.getPage(query),endPoint, notice));
    }

    /**
     * @Description 获取公告详情
     * @Param [id]
     **/
    @ApiLog("根据主键id获取通知公告内容")
    @GetMapping("/getNoticeById")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "获取通知公告内容", notes = "传入主键id")
    public R<NoticeVO> getNoticeById(@ApiParam(value = "主键id") @RequestParam String id) {
        // The view is recorded before the lookup, so any non-blank id adds a view even when no
        // notice has that id.
        if (StrUtil.isNotBlank(id)){
            //增加浏览数
            noticeViewService.addNoticeView(Long.valueOf(id));
        }
        // A missing notice (or a blank id) returns success with null data, not a failure.
        Notice notice = StrUtil.isBlank(id) ? null : noticeService.getById(Long.valueOf(id));
        if (notice != null && StrUtil.isNotBlank(notice.getContent())) {
            // 处理图片内容
            String content = notice.getContent();
            if (content.contains("<img")) {
                // Every "<img" gets the width text, so <img src="a.png"> becomes <img width='100%'
                // src="a.png">.
                String s = content.replaceAll("<img", "<img width='100%' ");
                notice.setContent(s);
            }
        }
        // The copy to a VO gives a place for viewNum, which the Notice result has no slot for.
        NoticeVO noticeVO = notice == null ? null : BeanUtil.copyProperties(notice, NoticeVO.class);
        if (Func.isNotEmpty(noticeVO)){
            noticeVO.setViewNum(noticeViewService.getNoticeViewByNoticeId(noticeVO.getId()));
        }
        return R.data(noticeVO);
    }

    /**
     * Same checks and paging as getNoticeList, but the filter holds only the category: no release
     * time, sort type or training level, and it goes to queryNewPage.
     */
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

    /**
     * Gets one notice from the service with the argument 12, gives its images full width the same
     * way as getNoticeById, and returns success with null data when none is found.
     */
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
