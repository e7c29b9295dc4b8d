/*
 * Answers the IPhotoClient Feign contract over HTTP by passing the photo request to IPhotoService
 * and returning its string result wrapped in R. @ApiIgnore keeps it out of the Swagger docs.
 */
package com.drarara.common.feign;

import com.drarara.common.dto.PhotoDTO;
import com.drarara.common.service.IPhotoService;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 照片 Feign接口实现类
 *
 */
@ApiIgnore
@RestController
@AllArgsConstructor
public class PhotoClient implements IPhotoClient {

	private IPhotoService photoService;

	@Override
    @PostMapping(GET_BLOB_PHOTO)
    public R<String> getBlobPhoto(PhotoDTO photoDTO) {
        // The service's string, null included, is wrapped as data.
        return R.data(photoService.getBlobPhoto(photoDTO));
    }
}
