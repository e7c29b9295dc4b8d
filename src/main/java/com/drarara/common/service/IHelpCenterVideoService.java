package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterVideo;
import com.drarara.common.vo.HelpCenterVideoVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 帮助中心视频 服务类
 *
 */
public interface IHelpCenterVideoService extends BasicService<HelpCenterVideo> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param helpCenterVideo
	 * @return
	 */
	IPage<HelpCenterVideoVO> selectHelpCenterVideoPage(IPage<HelpCenterVideoVO> page, HelpCenterVideoVO helpCenterVideo);

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	boolean deleteById(Long id);
}
