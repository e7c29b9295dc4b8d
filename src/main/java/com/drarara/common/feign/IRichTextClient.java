/*
 * Feign client for rich text in drarara-common. RichTextClient implements it and reuses these path
 * constants, so the caller and the handler share one path.
 */
package com.drarara.common.feign;

import com.drarara.common.entity.RichText;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 通用富文本信息 Feign接口类
 */
@FeignClient("drarara-common")
public interface IRichTextClient {

	String API_PREFIX = "/client";
	String TEXT_BY_CODE = API_PREFIX + "/text-by-code";
	String SUBMIT_BY_CODE = API_PREFIX + "/submit-by-code";

	/**
	 * textCode is sent as a query parameter.
	 */
	@GetMapping(TEXT_BY_CODE)
	R<RichText> getTextByCode(@RequestParam("textCode") String textCode);

	/**
	 * Declared as a raw R, while RichTextClient returns R<Boolean>.
	 */
	@PostMapping(SUBMIT_BY_CODE)
	R submitByCode(@RequestBody RichText richText);

}
