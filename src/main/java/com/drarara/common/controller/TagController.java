/*
 * Exposes REST endpoints under /tag that list, read, create, update, reorder and delete tag
 * categories, each passing the work to the injected ITagService and wrapping its result in an R
 * response. Every endpoint that changes data clears the QLH_TAG_CACHE cache before calling the
 * service, so cached tag data is dropped even if the write then fails. Removal and reordering
 * catch any exception and return it as a failure message, while the other endpoints let exceptions
 * propagate.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.constant.CacheConstant;
import com.drarara.common.entity.Tag;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * 标签类别表 控制器
 *
 */
@NonDS
@RestController
@AllArgsConstructor
@RequestMapping("/tag")
@Api(value = "标签类别", tags = "标签类别")
public class TagController extends BladeController {

    /**
     * Set once through the Lombok-generated constructor that Spring uses for injection, and shared
     * by all endpoints.
     */
    private final ITagService tagService;

    @GetMapping("/findAll")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "查询所有", notes = "传入name")
    public R<List<Tag>> findAll(@ApiIgnore @RequestParam(required = false) String tagName, @ApiIgnore @RequestParam(required = false) String labelName) {
        // Both filters are optional and reach the service as null when omitted; @ApiIgnore only
        // hides them from the generated API docs.
        List<Tag> tagList = tagService.findAll(tagName, labelName);
        return R.data(tagList);
    }

    @GetMapping("/remove")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "删除标签类别")
    public R removeTag(@RequestParam(value = "id") Long id) {
        try {
            Tag tag = tagService.getById(id);
            // Tags coded service_type or maintain_dept are refused before the cache is touched, so
            // a rejected delete leaves cached data in place. Any other code goes on to deletion.
            if (tag.getTagCode().equals("service_type") || tag.getTagCode().equals("maintain_dept")) {
                return R.fail("当前标签类别不允许删除");
            }
            CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
            tagService.removeTag(id);
            return R.success("删除成功");
        } catch (Exception e) {
            return R.fail("删除失败," + e.getMessage());
        }
    }

    @PostMapping("/save")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新增", notes = "传入tag")
    public R save(@Valid @RequestBody Tag tag) {
        CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
        // R.status turns the service's boolean into a success or failure response.
        return R.status(tagService.addTag(tag));
    }

    @PostMapping("/update")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "修改", notes = "传入tag")
    public R update(@Valid @RequestBody Tag tag) {
        CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
        return R.status(tagService.updateTag(tag));
    }

    @GetMapping("/detail")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "标签类别详情")
    public R<Tag> tagDetail(@RequestParam(value = "id") Long id) {
        return R.data(tagService.tagDetail(id));
    }

    @GetMapping("/getDetailByCode")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "标签类别详情")
    public R<Tag> detailByCode(@RequestParam(value = "code") String code) {
        // Looks up by tag code rather than primary key; the response carries whatever the service
        // returns.
        return R.data(tagService.getByTagCode(code));
    }

    @PostMapping("/updateSort")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "更新排序")
    public R updateSort(@RequestBody List<Long> tagIds) {
        try {
            CacheUtil.clear(CacheConstant.QLH_TAG_CACHE);
            // The posted id list is handed over unchanged; no check for empty, duplicate or
            // unknown ids happens here.
            tagService.updateSort(tagIds);
            return R.success("更新成功");
        } catch (Exception e) {
            return R.fail("更新失败," + e.getMessage());
        }
    }

    @GetMapping("/listForUser")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "查询用户端所有标签类别和所属标签", notes = "查询用户端所有标签类别和所属标签")
    public R<List<Tag>> listForUser() {
        List<Tag> tagList = tagService.listForUser();
        return R.data(tagList);
    }

}
