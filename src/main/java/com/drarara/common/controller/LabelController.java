/*
 * Exposes REST endpoints under /label to read, create, update, delete and reorder labels, and to
 * list the labels of a tag found by its code. Every endpoint that changes labels first clears the
 * cache region named by CacheConstant.QLH_TAG_CACHE and then calls ILabelService, so the cache is
 * emptied even when the service call then fails. Results are wrapped in the R response type.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.constant.CacheConstant;
import com.drarara.common.entity.Label;
import com.drarara.common.entity.Tag;
import com.drarara.common.service.ILabelService;
import com.drarara.common.service.ITagService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.tenant.annotation.NonDS;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 标签-控制器
 *
 */

@NonDS
@RestController
@RequestMapping("/label")
@AllArgsConstructor
@Api(value = "标签", tags = "标签")
public class LabelController extends BladeController {
    private final ILabelService labelService;
    private final ITagService tagService;

    /**
     * 标签详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "标签详情")
    public R<Label> labelDetail(@RequestParam("id") Long id) {
        return R.data(labelService.getByLableId(id));
    }

    /**
     * 删除标签
     *
     * @param id
     * @return
     */
    @GetMapping("/remove")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "删除标签")
    public R removeLabel(@RequestParam("id") Long id) {
        try {
            // The cache is cleared before removal, so an exception from removeByLabelId still
            // leaves it cleared.
            CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
            labelService.removeByLabelId(id);
            return R.success("删除成功");
        } catch (Exception e) {
            // Any exception becomes a failure response carrying its message, not an error thrown
            // to the caller.
            return R.fail("删除失败,"+e.getMessage());
        }
    }

    /**
     * 新增
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新增", notes = "传入label")
    public R save(@Valid @RequestBody Label label) {
        CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
        // There is no try block here, so exceptions from saveLabel propagate; R.status turns the
        // boolean result into a success or failure response.
        return R.status(labelService.saveLabel(label));
    }

    /**
     * 修改
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "修改", notes = "传入label")
    public R update(@Valid @RequestBody Label label) {
        CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
        return R.status(labelService.updateById(label));
    }

    /**
     * 根据tagCode查询标签详情
     *
     * @param code
     * @return
     */
    @GetMapping("/getLabelsByTagCode")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "根据tagcode查询标签详情")
    public R<List<Label>> getLabelsByTagCode(@RequestParam("code") String code) {
        Tag tag = tagService.getByTagCode(code);
        // An unknown code is not an error: the caller gets a data response holding null instead of
        // the tag's label list.
        if (tag!=null){
            return R.data(tag.getLabelList());
        }else {
            return R.data(null);
        }
    }

    @PostMapping("/updateSort")
    @ApiOperationSupport(order = 6)
    @ApiOperation("更新排序")
    public R updateSort(@RequestBody List<Long> labelIds){
        try {
            CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
            // The ids are passed in the order the request body gives them.
            labelService.updateSort(labelIds);
            return R.success("更新成功");
        }catch (Exception e){
            return R.fail("更新失败,"+e.getMessage());
        }
    }
}
