/*
 * Pages help center documents by keyword and deletes one document by id through the base service's
 * removal.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.mapper.HelpCenterInfoMapper;
import com.drarara.common.service.IHelpCenterInfoService;
import com.drarara.common.vo.HelpCenterInfoVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 帮助中心文档信息 服务实现类
 *
 */
@Service
public class HelpCenterInfoServiceImpl extends BasicServiceImpl<HelpCenterInfoMapper, HelpCenterInfo> implements IHelpCenterInfoService {

	@Override
	public IPage<HelpCenterInfoVO> selectHelpCenterInfoPage(IPage<HelpCenterInfoVO> page, HelpCenterInfoVO helpCenterInfo) {
		// A non-blank key gets % on both sides for a LIKE match, e.g. 'login' becomes '%login%';
		// the VO passed in is changed in place.
		if(StrUtil.isNotBlank(helpCenterInfo.getQueryKey()))
			helpCenterInfo.setQueryKey("%"+helpCenterInfo.getQueryKey()+"%");

		// The rows the mapper returns for this page are set on the same page object and returned.
		return page.setRecords(baseMapper.selectHelpCenterInfoPage(page, helpCenterInfo));
	}

	@Override
	public boolean deleteById(Long id) {
		// Logical delete; false when no live row has this id.
		return removeById(id);
	}
}
