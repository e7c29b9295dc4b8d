package com.drarara.common.controller;

import cn.hutool.http.HtmlUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;
import com.drarara.common.service.INoticeLevelService;
import com.drarara.common.service.INoticeService;
import com.drarara.common.vo.NoticeVO;
import com.drarara.common.wrapper.NoticeWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.common.cache.CacheNames;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.SysCache;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 控制器
 */
@RestController
@RequestMapping("notice")
@AllArgsConstructor
@Api(value = "通知公告", tags = "通知公告接口")
public class NoticeController extends BladeController implements CacheNames {

    private final INoticeService noticeService;
    private final INoticeLevelService noticeLevelService;


    /**
     * 详情
     *
     * @param notice
     * @return
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入notice")
    public R<NoticeVO> detail(Notice notice) {
        Notice detail = noticeService.getOne(Condition.getQueryWrapper(notice));
        if (detail != null) {
            // Category 8 is the news category that xwzxpage also queries; only these notices get
            // their per-training-level rows attached. A query that matches nothing yields null
            // detail and skips this branch.
            if (8 == detail.getCategory()) {
                NoticeVO noticeVO = NoticeWrapper.build().entityVO(detail);
                List<NoticeLevel> list = noticeService.selectNoticeLevelList(detail.getId());
                noticeVO.setNoticeLevelList(list);
                return R.data(noticeVO);
            }
        }
        // Reached for any other category and for a missing notice; entityVO is then given null.
        return R.data(NoticeWrapper.build().entityVO(detail));
    }

    /**
     * 列表
     */
    @GetMapping("/list")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
            @ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string")
    })
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入notice")
    public R<IPage<NoticeVO>> list(@ApiIgnore @RequestParam Map<String, Object> notice, Query query) {
        // Any request parameter is turned into a query condition on Notice; results are always
        // newest release first.
        IPage<Notice> pages = noticeService.page(Condition.getPage(query), Condition.getQueryWrapper(notice, Notice.class).orderByDesc("release_time"));
        return R.data(NoticeWrapper.build().pageVO(pages));
    }

    /**
     * 分页
     */
    @GetMapping("/page")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
            @ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string")
    })
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入notice")
    public R<IPage<NoticeVO>> page(@ApiIgnore NoticeVO notice, Query query) {
        // When the COMMON_NOTICE_OPEN parameter is "1", non-admin users see only notices they
        // created. A blank role skips the filter, so such a caller sees every notice.
        String isOpen = SysCache.getParamByKey("COMMON_NOTICE_OPEN");
        if("1".equals(isOpen)){
            String role = SecureUtil.getUserRole();
            //配置开启且不是管理员角色时，只查询本人创建的
            if(StringUtil.isNotBlank(role) && !"administrator".equals(role) && !"admin".equals(role)){
                notice.setCreateUser(SecureUtil.getUserId());
            }
        }

        IPage<NoticeVO> pages = noticeService.selectNoticePage(Condition.getPage(query), notice);
        return R.data(pages);

    }
    /*
     * @Description  新闻资讯列表
     **/
    @GetMapping("/xwzxpage")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "category", value = "公告类型", paramType = "query", dataType = "integer"),
            @ApiImplicitParam(name = "title", value = "公告标题", paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "trainingLevel", value = "培养层次", paramType = "query", dataType = "string"),
    })
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新闻资讯列表", notes = "传入notice")
    public R<List<NoticeVO>> xwzxpage(@ApiIgnore NoticeVO notice) {
        // Category and tenant are overwritten server-side, so a client cannot read other
        // categories or tenants through this endpoint.
        notice.setCategory(8);
        notice.setTenantId(SecureUtil.getTenantId());
        List<NoticeVO> noticeVOList = noticeService.selectNoticebyCCList(notice);
        return R.data(noticeVOList);
    }

    /**
     * 新增
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入notice")
    public R save(@RequestBody Notice notice) {
        // The service's cached notice data is dropped before every write here, including writes
        // that later fail.
        noticeService.redisClear();
        // HTML tags are stripped from the title only; the body is stored as sent.
        notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
        return R.status(noticeService.save(notice));
    }

    /**
     * 修改
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入notice")
    public R update(@RequestBody Notice notice) {
        noticeService.redisClear();
        notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
        return R.status(noticeService.updateById(notice));
    }

    /**
     * 新增或修改
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入notice")
    public R submit(@RequestBody NoticeVO notice) {
        noticeService.redisClear();
        notice.setTitle(HtmlUtil.cleanHtmlTag(notice.getTitle()));
        // With the same switch on, the service supplies a filter id string that is stored on the
        // notice; with it off, the notice keeps whatever filterId the client sent.
        String isOpen = SysCache.getParamByKey("COMMON_NOTICE_OPEN");
        if("1".equals(isOpen)){
            String ids = noticeService.queryfilterIds();
            notice.setFilterId(ids);
        }

        return R.status(noticeService.saveOrUpdate(notice));
    }

    /**
     * 删除
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入notice")
    public R remove(@ApiParam("主键集合") @RequestParam String ids) {
        noticeService.redisClear();

        // ids is a comma-separated list of primary keys; the rows are marked deleted rather than
        // removed.
        boolean temp = noticeService.deleteLogic(Func.toLongList(ids));

        return R.status(temp);
    }

    /**
     * 通知公告点击记录
     */
    @GetMapping("/read")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "通知公告点击记录", notes = "传入noticeId")
    public R<Integer> read(Long noticeId) {
       // Records a click on the notice and returns the count the service reports.
       return R.data(noticeService.read(noticeId));
    }

    /**
     * 设置是否置顶
     * @param notice
     * @return
     */
    @ApiLog("设置是否置顶")
    @PostMapping("/changeIsTop")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "设置是否置顶", notes = "传入notice")
    public R changeIsTop(@Valid @RequestBody Notice notice) {
        noticeService.redisClear();
        return R.status(noticeService.changeIsTop(notice));
    }

    /**
     * 设置迎新登录前展示与否
     * @param notice
     * @return
     */
    @ApiLog("设置迎新登录前展示与否")
    @PostMapping("/changeIsShowBeforeLogin")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "设置迎新登录前展示与否", notes = "传入notice")
    public R changeIsShowBeforeLogin(@Valid @RequestBody Notice notice) {
        noticeService.redisClear();
        return R.status(noticeService.changeIsShowBeforeLogin(notice));
    }

    /**
     * 设置是否启用
     * @param notice
     * @return
     */
    @ApiLog("设置是否启用")
    @PostMapping("/changeIsEnable")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "设置是否启用", notes = "传入notice")
    public R changeIsEnable(@Valid @RequestBody Notice notice) {
        noticeService.redisClear();
        boolean temp = noticeService.changeIsEnable(notice);
        return R.status(temp);
    }

    /**
     * 批量设置是否启用
     * @param ids
     * @return
     */
    @ApiLog("批量设置是否启用")
    @PostMapping("/changeIsEnableByIds")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "批量设置是否启用", notes = "传入ids")
    public R changeIsEnableByIds(@ApiParam("主键集合") @RequestParam String ids){
        noticeService.redisClear();
        return R.status(noticeService.changeIsEnableByIds(ids));
    }

    /*
     * @Description  自定义排序
     **/
    @PostMapping("/saveXwzxSort")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "自定义排序", notes = "传入NoticeVO集合")
    public R saveXwzxSort(@RequestBody List<NoticeVO> noticeList) {
        noticeService.redisClear();

        // Each entry sets the sort of the one NoticeLevel row matching both notice id and training
        // level; an entry with no matching row updates nothing.
        for (NoticeVO notice : noticeList) {

            noticeLevelService.update(Wrappers.<NoticeLevel>lambdaUpdate().eq(NoticeLevel::getNoticeId, notice.getId())
                    .eq(NoticeLevel::getTrainingLevel, notice.getTrainingLevel())
                    .set(NoticeLevel::getSort, notice.getNoticeSort()));
        }

        // Always reports success, whatever the per-row updates matched.
        return R.status(true);
    }

}
