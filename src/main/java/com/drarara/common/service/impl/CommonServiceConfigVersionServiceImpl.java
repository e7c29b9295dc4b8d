/*
 * Serves paging and lookups of collection-service config versions by passing queries to the
 * mapper. The page query wraps a non-blank keyword in SQL LIKE wildcards and converts the rows to
 * view objects through the wrapper. The two list queries return mapper results for a service type
 * inside an R response.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.toolkit.SqlHelper;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceConfigVersion;
import com.drarara.common.mapper.CommonServiceConfigVersionMapper;
import com.drarara.common.service.ICommonServiceConfigVersionService;
import com.drarara.common.vo.CommonServiceConfigVersionVO;
import com.drarara.common.wrapper.CommonServiceConfigVersionWrapper;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 公共采集服务版本管理 服务实现类
 */
@Service
public class CommonServiceConfigVersionServiceImpl extends BasicServiceImpl<CommonServiceConfigVersionMapper, CommonServiceConfigVersion> implements ICommonServiceConfigVersionService {

	@Override
	public IPage<CommonServiceConfigVersionVO> selectCommonServiceConfigVersionPage(IPage<CommonServiceConfigVersionVO> page, CommonServiceConfigVersionVO serviceConfigVersion) {
		// The wildcards are written back into the caller's object, so a query object reused across
		// calls gains another pair of percent signs each time.
		if (StrUtil.isNotBlank(serviceConfigVersion.getQueryKey())) {
			serviceConfigVersion.setQueryKey("%" + serviceConfigVersion.getQueryKey() + "%");
		}
		return page.setRecords(CommonServiceConfigVersionWrapper.build().listVO(baseMapper.selectServiceConfigVersionPage(page, serviceConfigVersion)));
	}

	@Override
	public R<List<CommonServiceConfig>> selectCommonServiceList(String serviceType) {
		return R.data(baseMapper.selectServiceConfigList(serviceType));
	}

	@Override
	public R<List<CommonServiceConfigVersion>> selectCommonServiceVersionList(String serviceType) {
		return R.data(baseMapper.selectServiceConfigVersionList(serviceType));
	}

	@Override
	public boolean updateOtherIsOpen(CommonServiceConfigVersion serviceConfigVersion) {
		// SqlHelper.retBool turns the affected-row count into true only when it is at least one,
		// so an update matching no rows reports false.
		return SqlHelper.retBool(baseMapper.updateOtherIsOpen(serviceConfigVersion));
	}
}
