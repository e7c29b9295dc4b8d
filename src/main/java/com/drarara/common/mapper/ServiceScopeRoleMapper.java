package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.ServiceScopeRole;

/**
 * 服务功能与角色关系 Mapper 接口
 *
 */
public interface ServiceScopeRoleMapper extends BaseMapper<ServiceScopeRole> {

}
