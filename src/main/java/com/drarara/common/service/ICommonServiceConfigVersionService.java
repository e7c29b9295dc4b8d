package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceConfigVersion;
import com.drarara.common.vo.CommonServiceConfigVersionVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 公共采集服务版本管理 服务类
 */
public interface ICommonServiceConfigVersionService extends BasicService<CommonServiceConfigVersion> {

	/**
	 * 自定义分页 公共采集服务版本
	 *
	 * @param page
	 * @param serviceConfigVersion
	 * @return
	 */
	IPage<CommonServiceConfigVersionVO> selectCommonServiceConfigVersionPage(IPage<CommonServiceConfigVersionVO> page, CommonServiceConfigVersionVO serviceConfigVersion);

	/**
	 * 获取公共服务版本的选择表单列表
	 *
	 * @param serviceType
	 * @return
	 */
	R<List<CommonServiceConfig>> selectCommonServiceList(String serviceType);

	/**
	 * 获取公共服务版本列表
	 *
	 * @param serviceType
	 * @return
	 */
	R<List<CommonServiceConfigVersion>> selectCommonServiceVersionList(String serviceType);

	/**
	 * 修改服务类型下的其他版本为关闭
	 *
	 * @param serviceConfigVersion
	 * @return
	 */
	boolean updateOtherIsOpen(CommonServiceConfigVersion serviceConfigVersion);
}
