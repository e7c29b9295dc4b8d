/*
 * Pages help center videos by keyword and deletes one video by id through the base service's
 * removal.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterVideo;
import com.drarara.common.mapper.HelpCenterVideoMapper;
import com.drarara.common.service.IHelpCenterVideoService;
import com.drarara.common.vo.HelpCenterVideoVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 帮助中心视频 服务实现类
 *
 */
@Service
public class HelpCenterVideoServiceImpl extends BasicServiceImpl<HelpCenterVideoMapper, HelpCenterVideo> implements IHelpCenterVideoService {

	@Override
	public IPage<HelpCenterVideoVO> selectHelpCenterVideoPage(IPage<HelpCenterVideoVO> page, HelpCenterVideoVO helpCenterVideo) {
		// A non-blank key gets % on both sides for a LIKE match, e.g. 'intro' becomes '%intro%';
		// the VO passed in is changed in place.
		if(StrUtil.isNotBlank(helpCenterVideo.getQueryKey()))
			helpCenterVideo.setQueryKey("%"+helpCenterVideo.getQueryKey()+"%");

		// The rows the mapper returns for this page are set on the same page object and returned.
		return page.setRecords(baseMapper.selectHelpCenterVideoPage(page, helpCenterVideo));
	}

	@Override
	public boolean deleteById(Long id) {
		// Logical delete; false when no live row has this id.
		return removeById(id);
	}
}
