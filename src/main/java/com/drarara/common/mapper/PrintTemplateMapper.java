package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.PrintTemplate;
import com.drarara.common.vo.PrintTemplateVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 通用打印模板 Mapper 接口
 *
 */
public interface PrintTemplateMapper extends BaseMapper<PrintTemplate> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param printTemplate
	 * @return
	 */
	List<PrintTemplateVO> selectPrintTemplatePage(IPage page, @Param("query") PrintTemplateVO printTemplate);

}
