/*
 * MyBatis-Plus mapper for MenuVO rows, plus one custom menu query.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springblade.system.vo.MenuVO;

public interface AppPrivilegeMapper  extends BaseMapper<MenuVO> {
	/**
	 * The role id list binds under the singular name roleId.
	 */
	List<MenuVO> getMenuList(@Param("code")String code,@Param("roleId")List<Long> roleIds);
}
