package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.LoginLimit;
import com.drarara.common.vo.LoginLimitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 登录限制 Mapper 接口
 */
public interface LoginLimitMapper extends BaseMapper<LoginLimit> {

	/**
	 * 分页
	 * @param page
	 * @param loginLimit
	 * @return
	 */
	List<LoginLimitVO> selectLoginLimitPage(IPage page, @Param("query") LoginLimitVO loginLimit);

}
