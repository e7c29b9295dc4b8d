/*
 * Feign client to drarara-common that fetches a wish either at random, filtered by type and label,
 * or by its id.
 */
package com.drarara.common.feign;

import com.drarara.common.entity.Wish;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 祝福语 Feign接口类
 */
@FeignClient("drarara-common")
public interface IWishClient {

	String API_PREFIX = "/client";
	String RANDOM_WISH = API_PREFIX + "/random-wish";
	String WISH_BY_ID = API_PREFIX + "/wish-by-id";

	@GetMapping(RANDOM_WISH)
	R<Wish> getRandomWish(@RequestParam("wishType") String wishType, @RequestParam("wishLabel") String wishLabel);

	@GetMapping(WISH_BY_ID)
	R<Wish> getWishById(@RequestParam("wishId") Long wishId);

}
