/*
 * Pages rotation chart rows through a custom mapper query.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.RotationChart;
import com.drarara.common.mapper.RotationChartMapper;
import com.drarara.common.service.IRotationChartService;

import org.springframework.stereotype.Service;

/**
 * 轮播图 服务实现类
 *
 */
@Service
public class RotationChartServiceImpl extends ServiceImpl<RotationChartMapper, RotationChart> implements IRotationChartService {

	@Override
	public IPage<RotationChart> rotationChartPageInfo(IPage<RotationChart> page, RotationChart rotationChart) {
		// The mapper takes the page for paging and returns its rows, which are set on the same
		// page object and returned.
		return page.setRecords(baseMapper.rotationChartPageInfo(page, rotationChart));
	}

}
