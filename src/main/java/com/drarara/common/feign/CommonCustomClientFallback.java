/*
 * Fallback for the drarara-custom Feign client; getDormByUser answers with a failed R carrying a
 * fixed message.
 */
package com.drarara.common.feign;

import com.drarara.common.vo.CommonQueryVO;

import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Component;

@Component
public class CommonCustomClientFallback implements ICommonCustomClient {
	@Override
	public R<String> getDormByUser(CommonQueryVO commonQueryVO) {
		return R.fail("获取数据失败");
	}
}
