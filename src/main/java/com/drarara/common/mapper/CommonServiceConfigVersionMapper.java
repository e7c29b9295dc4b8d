package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceConfigVersion;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务配置版本 Mapper 接口
 */
public interface CommonServiceConfigVersionMapper extends BaseMapper<CommonServiceConfigVersion> {
	/**
	 * 服务配置版本分页
	 * @param page
	 * @param commonServiceConfigVersion
	 */
	List<CommonServiceConfigVersion> selectServiceConfigVersionPage(IPage page, @Param("query") CommonServiceConfigVersion commonServiceConfigVersion);

	/**
	 * 通过服务编码查关联表单
	 * @param serviceCode
	 * @return
	 */
	List<CommonServiceConfig> selectServiceConfigList(String serviceCode);

	/**
	 * 服务配置版本的状态更改
	 * @param commonServiceConfigVersion
	 * @return
	 */
	int updateOtherIsOpen(@Param("query") CommonServiceConfigVersion commonServiceConfigVersion);

	/**
	 * 通过服务编码获取服务版本
	 * @param serviceCode
	 * @return
	 */
	List<CommonServiceConfigVersion> selectServiceConfigVersionList(String serviceCode);
}
