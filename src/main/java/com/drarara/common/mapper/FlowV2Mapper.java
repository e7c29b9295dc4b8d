/*
 * Mapper for Flow entities, offering only inherited BaseMapper CRUD methods.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.Flow;

public interface FlowV2Mapper extends BaseMapper<Flow> {

}
