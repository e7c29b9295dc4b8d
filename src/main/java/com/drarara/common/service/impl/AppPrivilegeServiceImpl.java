/*
 * Returns the mobile menu list for a menu code, limited to the roles of the logged-in user.
 * Without a user or role, it fails instead of querying.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.mapper.AppPrivilegeMapper;
import com.drarara.common.service.IAppPrivilegeService;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.vo.MenuVO;
import org.springframework.stereotype.Service;

/**
 * 移动端权限 服务实现类
 */
@Service
public class AppPrivilegeServiceImpl extends ServiceImpl<AppPrivilegeMapper, MenuVO> implements IAppPrivilegeService {

	@Override
	public R getAppMenuList(String code) {
		BladeUser user = AuthUtil.getUser();
		// Without this check toLongList would get no role ids, and the menu query would run
		// unscoped by role.
		if (user == null || Func.isBlank(user.getRoleId())) {
			return R.fail("用户角色获取失败");
		}
		// The role id string can hold several roles; toLongList splits it on commas, so "1,2"
		// becomes [1, 2].
		return R.data(baseMapper.getMenuList(code, Func.toLongList(user.getRoleId())));
	}
}
