package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormData;
import com.drarara.common.vo.FormDataVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 表单数据表 服务类
 *
 *
 */
public interface IFormDataService extends BasicService<FormData> {

	/**
	 * 自定义分页 表单数据表
	 *
	 * @param page
	 * @param formData
	 * @return
	 */
	IPage<FormDataVO> selectFormDataPage(IPage<FormDataVO> page, FormDataVO formData);

	/**
	 * 保存或则更新表单数据
	 *
	 * @param formData
	 * @return
	 */
	FormData saveOrUpdateData(FormData formData);
}
