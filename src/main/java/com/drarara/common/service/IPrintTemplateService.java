package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.PrintTemplate;
import com.drarara.common.vo.PrintTemplateVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 通用打印模板 服务类
 *
 */
public interface IPrintTemplateService extends BasicService<PrintTemplate> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param printTemplate
	 * @return
	 */
	IPage<PrintTemplateVO> selectPrintTemplatePage(IPage<PrintTemplateVO> page, PrintTemplateVO printTemplate);

	/**
	 * 新增或修改模板
	 *
	 * @param printTemplate
	 * @return
	 */
	boolean saveOrUpdateTemplate(PrintTemplate printTemplate);

	/**
	 * 复制模板
	 *
	 * @param id
	 * @return
	 */
	R<PrintTemplate> copy(String id);

	/**
	 * 按模板编号保存模板内容
	 *
	 * @param templateCode
	 * @param templateContent
	 * @return
	 */
	R saveContent(String templateCode, String templateContent);

	/**
	 * 删除
	 *
	 * @param ids
	 * @return
	 */
	R deleteByIds(List<Long> ids);
}
