package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.CommonFormCondition;

/**
 * 表单条件变量 Mapper 接口
 */
public interface CommonFormConditionMapper extends BaseMapper<CommonFormCondition> {

}
