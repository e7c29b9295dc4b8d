package com.drarara.common.feign;

import com.drarara.common.entity.RichText;
import com.drarara.common.service.IRichTextService;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
* 通用富文本信息 Feign实现类
 * Hidden from API documentation because it serves internal Feign calls, not end users.
*/
@ApiIgnore()
@RestController
@AllArgsConstructor
public class RichTextClient implements IRichTextClient {

	private final IRichTextService richTextService;

	@Override
	@GetMapping(TEXT_BY_CODE)
	public R<RichText> getTextByCode(String textCode) {
		// A code with no matching text still returns a successful response with empty data.
		// A code with no matching text yields R carrying null data rather than an error.
		return R.data(richTextService.getTextByCode(textCode));
	}

	@Override
	@PostMapping(SUBMIT_BY_CODE)
	public R<Boolean> submitByCode(RichText richText) {
		// This uses the same submit as the REST controller, so remote callers get the same
		// insert-or-update behaviour and the same response.
		return richTextService.submit(richText);
	}

}
