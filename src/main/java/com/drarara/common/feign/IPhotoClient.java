/*
 * Feign client to drarara-common that posts a PhotoDTO and receives the photo as a String inside
 * R.
 */
package com.drarara.common.feign;

import com.drarara.common.dto.PhotoDTO;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 照片 Feign接口类
 */
@FeignClient("drarara-common")
public interface IPhotoClient {

	String API_PREFIX = "/client";
	String GET_BLOB_PHOTO = API_PREFIX + "/getBlobPhoto";

	/**
	 * Uses POST because the DTO travels in the request body.
	 */
	@PostMapping(GET_BLOB_PHOTO)
	R<String> getBlobPhoto(@RequestBody PhotoDTO photoDTO);

}
