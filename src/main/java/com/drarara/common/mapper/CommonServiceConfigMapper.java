package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.vo.CommonServiceConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务配置 Mapper 接口
 */
public interface CommonServiceConfigMapper extends BaseMapper<CommonServiceConfig> {

	/**
	 * 服务配置分页
	 * @param page
	 * @param commonServiceConfig
	 */
	List<CommonServiceConfig> selectServiceConfigPage(IPage page, @Param("query") CommonServiceConfigVO commonServiceConfig);
}
