package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.LoginLimit;
import com.drarara.common.vo.LoginLimitVO;

import org.springblade.core.mp.base.BaseService;
import org.springblade.core.tool.api.R;

/**
 * 开放时间控制表 服务类
 */
public interface ILoginLimitService extends BaseService<LoginLimit> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param loginLimit
	 * @return
	 */
	IPage<LoginLimitVO> selectLoginLimitPage(IPage<LoginLimitVO> page, LoginLimitVO loginLimit);

	/**
	 * 判断是否限制登录：启用的规则存在且当前时间不在开放时间内时为 true
	 *
	 * @param userId
	 * @return
	 */
	R<Boolean> isLimit(Long userId);
}
