package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.vo.HelpCenterInfoVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 帮助中心文档信息 服务类
 *
 */
public interface IHelpCenterInfoService extends BasicService<HelpCenterInfo> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param helpCenterInfo
	 * @return
	 */
	IPage<HelpCenterInfoVO> selectHelpCenterInfoPage(IPage<HelpCenterInfoVO> page, HelpCenterInfoVO helpCenterInfo);

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	boolean deleteById(Long id);
}
