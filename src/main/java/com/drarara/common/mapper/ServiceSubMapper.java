/*
 * MyBatis-Plus mapper for ServiceSub rows, adding a bulk delete by owning service id to the
 * inherited CRUD.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceSub;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServiceSubMapper extends BaseMapper<ServiceSub> {

    int deleteByServiceId(@Param("serviceId")Long serviceId);

}
