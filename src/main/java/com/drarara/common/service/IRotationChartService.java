package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.RotationChart;

/**
 * 轮播图 服务类
 *
 */
public interface IRotationChartService extends IService<RotationChart> {

	/**
	 * 轮播图列表展示
	 *
	 * @param page
	 * @param rotationChart
	 * @return
	 */
	IPage<RotationChart> rotationChartPageInfo(IPage<RotationChart> page, RotationChart rotationChart);

}
