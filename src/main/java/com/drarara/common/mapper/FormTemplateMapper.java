package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormTemplate;
import com.drarara.common.vo.FormTemplateVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 *@desc FormTemplate Mapper接口类
*/

public interface FormTemplateMapper extends BaseMapper<FormTemplate> {

	/**
	 * 分页查询表单模版
	 */
	List<FormTemplateVO> selectFormTemplatePage(IPage page,@Param("query") FormTemplateVO formTemplateVO);

}
