package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.ScreenConfig;
import com.drarara.common.mapper.ScreenConfigMapper;
import com.drarara.common.service.IScreenConfigService;

import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 大屏配置 服务实现类
 *
 */
@Service
public class ScreenConfigServiceImpl extends ServiceImpl<ScreenConfigMapper, ScreenConfig> implements IScreenConfigService {

	@Override
	public R updateConfig(ScreenConfig screenConfig) {
		// The table holds one config row: the first change creates it, later ones update the
		// fields sent.
		if (count() == 0) {
			return R.status(save(screenConfig));
		}
		// The empty wrapper has no condition, so the update reaches every row, writing only the
		// non-null fields sent.
		return R.status(update(screenConfig, Wrappers.<ScreenConfig>update()));
	}

}
