package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.RotationChart;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 轮播图管理 Mapper 接口
 *
 */
public interface RotationChartMapper extends BaseMapper<RotationChart> {

	/**
	 * 轮播图列表展示
	 */
	List<RotationChart> rotationChartPageInfo(IPage page,@Param("param") RotationChart rotationChart);
}
