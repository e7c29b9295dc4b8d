/*
 * MyBatis-Plus mapper for FormVersion rows, with a paged query returning FormVersionVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormVersion;
import com.drarara.common.vo.FormVersionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormVersionMapper extends BaseMapper<FormVersion> {

	/**
	 * SQL reads filter fields under query, and page carries the paging settings.
	 */
	List<FormVersionVO> selectFormVersionPage(IPage page,@Param("query") FormVersionVO formVersion);

}
