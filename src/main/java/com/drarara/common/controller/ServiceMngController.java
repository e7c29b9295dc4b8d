/*
 * Manages service entries: changing online and recommend states, logical deletion, create, edit,
 * detail, paging, and listing services visible to the user. Every endpoint delegates to one shared
 * IServiceMngService. The state-change and delete endpoints catch any exception and return it as a
 * failure response with the exception's message appended. The user-facing list endpoints check
 * that terminalType is 1 or 2 before calling the service. Create and edit report only the
 * service's boolean through R.status.
 */
package com.drarara.common.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.service.IServiceMngService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tenant.annotation.NonDS;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * @Title: ServiceMngController
 * @Description: 服务管理表 控制器
 */
@NonDS
@RestController
@RequestMapping("/service/mng")
@Api(value = "服务管理", tags = "服务管理")
@AllArgsConstructor
public class ServiceMngController extends BladeController {

    /**
     * The single service used by every endpoint in this controller.
     */
    private final IServiceMngService serviceMngService;

    /**
     * 上下架
     *
     * @param id     主键
     * @param online 上下架状态
     * @return
     */
    @GetMapping("/change/online")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "上下架", notes = "传入id及操作类型")
    public R changeOnline(@RequestParam("id") Long id, @RequestParam("online") Integer online) {
        // Any exception from changeOnline becomes a normal R failure response whose message ends
        // with the exception text, rather than an error status.
        try {
            serviceMngService.changeOnline(id, online);
            return R.success("操作成功");
        } catch (Exception e) {
            return R.fail("操作失败," + e.getMessage());
        }

    }

    /**
     * 推荐/取消推荐
     *
     * @param id        主键
     * @param recommend 类型
     * @return
     */
    @GetMapping("/change/recommend")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "推荐/取消推荐", notes = "传入id及推荐类型")
    public R changeRecommend(@RequestParam("id") Long id, @RequestParam("recommend") Integer recommend) {
        // As with changeOnline, failures are converted into an R failure that carries the
        // exception message.
        try {
            serviceMngService.changeRecommend(id, recommend);
            return R.success("操作成功");
        } catch (Exception e) {
            return R.fail("操作失败," + e.getMessage());
        }

    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/remove")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "删除", notes = "传入id")
    public R remove(@RequestParam("id") Long id) {
        try {
            // deleteLogic takes a collection, so the single id is wrapped in a one-element list.
            // Any exception is reported as a failure with its message.
            serviceMngService.deleteLogic(Arrays.asList(id));
            return R.success("删除成功");
        } catch (Exception e) {
            return R.fail("删除失败," + e.getMessage());
        }
    }

    /**
     * 新增
     *
     * @param serviceMng
     * @return
     */
    @PostMapping("/add")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入serviceMng")
    public R add(@RequestBody ServiceMng serviceMng) {
        // The body is saved as given; nothing in this method validates it or checks for
        // duplicates.
        return R.status(serviceMngService.save(serviceMng));
    }

    /**
     * 编辑
     *
     * @param serviceMng
     * @return
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "编辑", notes = "传入serivceMng")
    public R update(@RequestBody ServiceMng serviceMng) {
        // updateById needs the body's primary key; the boolean result is mapped by R.status.
        return R.status(serviceMngService.updateById(serviceMng));
    }


    /**
     * 单个服务详情
     * @param id 服务id
     * @return
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "详情", notes = "传入id")
    public R detail(@RequestParam("id") Long id) {
        // If getById finds no row, the response carries null data and is still reported as
        // success.
        return R.data(serviceMngService.getById(id));
    }

    /**
     * 分页查询
     *
     * @param serviceMng
     * @param query
     * @return
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "分页", notes = "传入serviceMng")
    public R<IPage<ServiceMng>> page(@ApiIgnore @RequestParam Map<String, Object> serviceMng, Query query) {
        // A @RequestParam Map collects every request parameter, so the paging parameters bound
        // into Query also appear in the serviceMng map passed to the service.
        return R.data(serviceMngService.page(serviceMng, query));
    }

    /**
     * 根据用户查询可访问的服务
     *
     * @param params
     * @return
     */
    @GetMapping("/user/services")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "根据用户查询服务", notes = "传入serviceMng和terminalType")
    public R<Object> userServices(@ApiIgnore @RequestParam Map<String, Object> params,
                                  @RequestParam("terminalType") Integer terminalType) {
        // Only terminal types 1 and 2 reach the service; any other value gets a failure message.
        if (terminalType != 1 && terminalType != 2) {
            return R.fail("入参terminalType不规范");
        }
        // The params map also contains terminalType itself, because a @RequestParam Map collects
        // every request parameter.
        return R.data(serviceMngService.findUserServices(params, terminalType));
    }

    /**
     * 根据用户查询推荐的服务
     *
     * @param serviceMng
     * @return
     */
    @GetMapping("/list/recommend")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "根据用户查询推荐的服务", notes = "传入serviceMng和terminalType")
    public R<Object> recommendList(@ApiIgnore @RequestParam Map<String, Object> serviceMng,
                                   @RequestParam("terminalType") Integer terminalType) {


        // This uses the same 1-or-2 terminalType rule as userServices, applied before the
        // recommendation query.
        if (terminalType != 1 && terminalType != 2) {
            return R.fail("入参terminalType不规范");
        }
        // The whole parameter map, including terminalType, is passed along with the checked
        // terminalType.
        return R.data(serviceMngService.recommendList(serviceMng, terminalType));
    }
}
