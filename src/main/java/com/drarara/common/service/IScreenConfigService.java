package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.ScreenConfig;

import org.springblade.core.tool.api.R;

/**
 * 大屏配置 服务类
 *
 */
public interface IScreenConfigService extends IService<ScreenConfig> {

	/**
	 * 修改大屏配置
	 *
	 * @param screenConfig
	 * @return
	 */
	R updateConfig(ScreenConfig screenConfig);

}
