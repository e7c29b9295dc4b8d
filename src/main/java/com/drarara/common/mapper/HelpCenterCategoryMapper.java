package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterCategory;
import com.drarara.common.vo.HelpCenterCategoryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 帮助中心类别 Mapper 接口
 */
public interface HelpCenterCategoryMapper extends BaseMapper<HelpCenterCategory> {

	/**
	 * 分页
	 * @param page
	 * @param helpCenterCategory
	 */
	List<HelpCenterCategoryVO> selectHelpCenterCategoryPage(IPage page, @Param("query") HelpCenterCategoryVO helpCenterCategory);

	/**
	 * 树型数据查询
	 *
	 * @return HelpCenterCategoryTree
	 */
	List<HelpCenterCategoryVO> tree();
}
