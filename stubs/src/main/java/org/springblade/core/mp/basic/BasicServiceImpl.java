/*
 * Stand-in for the framework's mp.basic.BasicServiceImpl, missing from the served 3.7.1 jars: hands on
 * to the served mp.base.BaseServiceImpl (audit fields on save and update, deleteLogic).
 */
package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.base.BaseServiceImpl;

public class BasicServiceImpl<M extends BaseMapper<T>, T extends BaseEntity> extends BaseServiceImpl<M, T> implements BasicService<T> {
}
