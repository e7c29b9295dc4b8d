package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceMng;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务配置 Mapper 接口
 *
 */
public interface ServiceMngMapper extends BaseMapper<ServiceMng> {

	/**
	 * 根据角色、单位获取对应服务链接
	 */
	List<ServiceMng> userServices(@Param("roleIds") List<Long> roleIds,
								  @Param("deptIds") List<Long> deptIds,
								  @Param("terminalType") Integer terminalType,
								  @Param("serviceType") Long serviceType,
								  @Param("maintainDept") Long maintainDept,
								  @Param("labelIds") List<Long> labelIds,
								  @Param("serviceName")String serviceName);

	/**
	 * 服务最近访问
	 */
	List<ServiceMng> latestVisit(@Param("userId") Long userId,
								 @Param("roleIds") List<String> roleIds,
								 @Param("deptIds") List<String> deptIds,
								 @Param("limit") Integer limit,
								 @Param("terminalType") Integer terminalType);

	/**
	 * 收藏列表
	 */
	List<ServiceMng> collectList(@Param("userId") Long userId,
								 @Param("roleIds") List<String> roleIds,
								 @Param("deptIds") List<String> deptIds,
								 @Param("terminalType") Integer terminalType);

	/**
	 * 推荐列表
	 */
	List<ServiceMng> recommendList(@Param("roleIds") List<String> roleIds,
								   @Param("deptIds") List<String> deptIds,
								   @Param("terminalType") Integer terminalType);

}
