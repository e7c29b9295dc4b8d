/*
 * Service contract over MenuVO that returns the menu list for a code, wrapped in R.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;

import org.springblade.core.tool.api.R;
import org.springblade.system.vo.MenuVO;

public interface IAppPrivilegeService extends IService<MenuVO> {

	/**
	 * 权限菜单
	 * @param code
	 * @return
	 */
	R getAppMenuList(String code);

}
