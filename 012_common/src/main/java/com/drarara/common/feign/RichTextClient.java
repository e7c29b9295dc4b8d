package com.drarara.common.feign;

import com.drarara.common.entity.RichText;
import com.drarara.common.service.IRichTextService;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Hidden from API documentation because it serves internal Feign calls, not end users.
 */
@ApiIgnore
@RestController
@AllArgsConstructor
public class RichTextClient implements IRichTextClient {

	private IRichTextService richTextService;

	@Override
	@GetMapping("/client/text-by-code")
	public R<RichText> getTextByCode(String textCode) {
		// A code with no matching text yields R carrying null data rather than an error.
		return R.data(richTextService.getTextByCode(textCode));
	}
}
