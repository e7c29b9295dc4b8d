package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.ScreenConfig;
import com.drarara.common.vo.ScreenConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 大屏展示 Mapper 接口
 */
public interface ScreenConfigMapper extends BaseMapper<ScreenConfig> {

	/**
	 * 列表
	 * @param page
	 * @param screenConfig
	 * @return
	 */
	List<ScreenConfigVO> selectScreenConfigPage(IPage page, @Param("query")ScreenConfigVO screenConfig);

}
