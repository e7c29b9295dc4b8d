/*
 * Exposes the login-limit client over REST: detail returns the first enabled login limit, or an
 * empty LoginLimit when none is enabled, and isLimit passes the student id to the login-limit
 * service.
 */
package com.drarara.common.feign;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.CommonConstant;
import com.drarara.common.entity.LoginLimit;
import com.drarara.common.service.ILoginLimitService;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@AllArgsConstructor
@RestController
public class LoginLimitClient implements ILoginLimitClient {

	private final ILoginLimitService loginLimitService;

	@Override
	public R detail() {
		// Starting with an empty object gives callers an empty LoginLimit rather than null when no
		// enabled row matches.
		LoginLimit detail = new LoginLimit();
		List<LoginLimit> loginLimitList = loginLimitService.list(Wrappers.<LoginLimit>lambdaQuery().eq(LoginLimit::getIsEnable,CommonConstant.IS_YES));
		if(CollUtil.isNotEmpty(loginLimitList)){
			// If several rows are enabled, only the first one in list order is returned.
			detail = loginLimitList.get(0);
		}
		return R.data(detail);
	}

	@Override
	public R isLimit(Long studentId){
		return loginLimitService.isLimit(studentId);
	}
}
