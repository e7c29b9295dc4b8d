package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterCategory;
import com.drarara.common.vo.HelpCenterCategoryTreeVO;
import com.drarara.common.vo.HelpCenterCategoryVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 帮助中心类别 服务类
 *
 */
public interface IHelpCenterCategoryService extends BasicService<HelpCenterCategory> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param helpCenterCategory
	 * @return
	 */
	IPage<HelpCenterCategoryVO> selectHelpCenterCategoryPage(IPage<HelpCenterCategoryVO> page, HelpCenterCategoryVO helpCenterCategory);

	/**
	 * 分类树
	 *
	 * @param categroyName 类别名称，为空时取全部
	 * @return
	 */
	List<HelpCenterCategoryTreeVO> categoryTree(String categroyName);

	/**
	 * 内容树：分类及其下的文档
	 *
	 * @param categroyName 类别名称，为空时取全部
	 * @return
	 */
	List<HelpCenterCategoryTreeVO> infoTree(String categroyName);

	/**
	 * 保存拖拽后的内容树：上级与顺序
	 *
	 * @param list
	 * @return
	 */
	boolean saveInfoTree(List<HelpCenterCategoryTreeVO> list);

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	boolean deleteById(Long id);
}
