/*
 * Exposes a single POST endpoint, guarded at class level by the permissionAllV2 check, that
 * validates a PhotoDTO body and returns the photo service's String result for it.
 */
package com.drarara.common.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.dto.PhotoDTO;
import com.drarara.common.service.IPhotoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通用照片 控制器
 *
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/photo")
@Api(value = "通用照片", tags = "通用照片接口")
public class PhotoController extends BladeController {

    /**
     * The field is not final, but Lombok's AllArgsConstructor still takes it as a constructor
     * argument, so the service is supplied when the controller is built.
     */
    private IPhotoService photoService;


	@ApiLog("获取指定Blob类型照片")
	@PostMapping("/getBlobPhoto")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取指定Blob类型照片", notes = "")
	public R<String> getBlobPhoto(@Valid @RequestBody PhotoDTO photoDTO) {

        // Because of @Valid, a body that fails PhotoDTO's constraints is rejected before the
        // service is called.
        return R.data(photoService.getBlobPhoto(photoDTO));
    }



}
