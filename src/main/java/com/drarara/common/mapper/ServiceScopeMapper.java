package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceScope;
import com.drarara.common.vo.ServiceScopeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务功能 Mapper 接口
 *
 */
public interface ServiceScopeMapper extends BaseMapper<ServiceScope> {

	/**
	 * 根据服务id获取功能列表
	 */
	List<ServiceScopeVO> getScopeListByServiceId(@Param("serviceId") Long serviceId);

	/**
	 * 根据角色（LIKE 匹配串）获取功能列表
	 */
	List<ServiceScope> getScopeListByRole(@Param("roles") String roles);

}
