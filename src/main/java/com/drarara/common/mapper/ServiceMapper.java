package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.vo.ServiceMngVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务管理v2 Mapper 接口
 *
 */
public interface ServiceMapper extends BaseMapper<ServiceMng> {

	/**
	 * 自定义分页
	 */
	List<ServiceMngVO> selectServicePage(IPage page, @Param("query") ServiceMngVO service);

	/**
	 * 获取指定系统、角色可用的服务列表
	 */
	List<ServiceMngVO> getService(@Param("query") ServiceMngVO service);

}
