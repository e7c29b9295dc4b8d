package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.dto.FormConfigDTO;
import com.drarara.common.entity.FormConfig;
import com.drarara.common.vo.FormConfigVO;

import java.util.List;

/**
 * Plain IService here, unlike the BasicService used by most of these services.
 */
public interface IFormConfigService extends IService<FormConfig> {

	/**
	 * Paged configs; the returned page is typed to FormConfigVO.
	 */
	IPage<FormConfigVO> selectFormConfigPage(IPage<FormConfigVO> page, FormConfigVO formConfig);

	/**
	 * 设置是否启用
	 * @param formConfig DTO
	 * @return Boolean
	 */
	Boolean changeEnable(FormConfigDTO formConfig);

	/**
	 * 设置是否显示
	 * @param formConfig DTO
	 * @return Boolean
	 */
	Boolean changeShow(FormConfigDTO formConfig);

	/**
	 * 设置是否只读
	 * @param formConfig DTO
	 * @return Boolean
	 */
	Boolean changeReadonly(FormConfigDTO formConfig);

	/**
	 * 设置是否可空
	 * @param formConfig DTO
	 * @return Boolean
	 */
	Boolean changeNull(FormConfigDTO formConfig);

	/**
	 * Takes only the form type, while the mapper also needs a tenant id, so the implementation
	 * must supply the tenant itself.
	 */
	List<FormConfigVO> getConfigListByType(String formType);
}
