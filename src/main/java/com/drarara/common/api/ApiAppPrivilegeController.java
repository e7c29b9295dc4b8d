/*
 * Exposes token-based endpoints under /v1/api/app/privilege that describe the calling user. The
 * user endpoint returns the identity resolved from the request. The role endpoint passes that
 * identity's role id to the system client to get role aliases. The menu endpoint hands its SID
 * parameter to the privilege service. The controller keeps no state of its own; the two
 * collaborators are injected through the Lombok-generated constructor.
 */
package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.service.IAppPrivilegeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.ISysClient;
import org.springblade.system.vo.MenuVO;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: app接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/app/privilege")
@Api(value = "移动端权限接口", tags = "app 移动端权限接口")
public class ApiAppPrivilegeController {

	private static final Logger log = LoggerFactory.getLogger(ApiAppPrivilegeController.class);

	/**
	 * Remote system client; used only to turn the caller's role id into role aliases.
	 */
	private ISysClient sysClient;
	private IAppPrivilegeService appPrivilegeService;


	@ApiLog("获取当前用户信息")
	@GetMapping("/getMyUserInfo")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取当前用户信息", notes = "传入token")
	public R getMyUserInfo() {
		// The user is resolved from the current request's token and wrapped unchanged, with no
		// check, so this endpoint adds no failure case of its own.
		BladeUser user = SecureUtil.getUser();
		return R.data(user);
	}

	@ApiLog("获取当前用户角色信息")
	@GetMapping("/getMyRoleInfo")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取当前用户角色信息", notes = "传入token")
	public R getMyRoleInfo() {
		BladeUser user = SecureUtil.getUser();
		// Both a missing user and a blank role id fall to the same failure message as a failed
		// remote call. The caller cannot tell these three cases apart.
		if (user != null && !StrUtil.isBlank(user.getRoleId())) {
			// The whole role id string is sent in one call, whatever it contains.
			R<List<String>> res = sysClient.getRoleAliases(user.getRoleId());
			if (res.isSuccess()) {
				return R.data(res.getData());
			} else {
				return R.fail("用户角色获取失败");
			}
		} else {
			return R.fail("用户角色获取失败");
		}
	}

	@ApiLog("获取指定应用菜单列表")
	@GetMapping("/getAppMenuList")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "获取移动端服务列表", notes = "")
	public R<MenuVO> getAppMenuList(String SID) {
		// SID is passed through unchecked, and the service's R is returned as is.
		return appPrivilegeService.getAppMenuList(SID);
	}

}
