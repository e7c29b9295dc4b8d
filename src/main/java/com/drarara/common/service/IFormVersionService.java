package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormVersion;
import com.drarara.common.vo.FormCustomVO;
import com.drarara.common.vo.FormVersionVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 表单版本表 服务类
 *
 */
public interface IFormVersionService extends BasicService<FormVersion> {

	/**
	 * 自定义分页 表单版本表
	 *
	 * @param page
	 * @param formVersion
	 * @return
	 */
	IPage<FormVersionVO> selectFormVersionPage(IPage<FormVersionVO> page, FormVersionVO formVersion);


	/**
	 * 提交最新版本，即新增一个版本表数据
	 *
	 * @param formCustom
	 * @return
	 */
	boolean submitVersion(FormCustomVO formCustom);
	
	/**
	 * 获取某表单最新版本信息
	 * 
	 * @param id
	 * @return
	 */
	FormVersion getFormVersion(Long id);
}
