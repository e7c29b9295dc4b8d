package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.vo.CommonServiceConfigVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 公共采集服务管理 服务类
 */
public interface ICommonServiceConfigService extends BasicService<CommonServiceConfig> {

	/**
	 * 自定义分页 公共采集服务管理
	 *
	 * @param page
	 * @param serviceConfig
	 * @return
	 */
	IPage<CommonServiceConfigVO> selectCommonServiceConfigPage(IPage<CommonServiceConfigVO> page, CommonServiceConfigVO serviceConfig);

	/**
	 * 保存采集类服务表单配置
	 *
	 * @param serviceConfig
	 * @return
	 */
	R<?> saveFormConfig(CommonServiceConfig serviceConfig);

	/**
	 * 获取指定服务表单配置
	 *
	 * @param serviceId
	 * @return
	 */
	String getFormConfigById(Long serviceId);

	/**
	 * 获取指定表单的所有元素
	 *
	 * @param formId
	 * @return
	 */
	List<CommonFormCondition> getFormFieldsById(Long formId);
}
