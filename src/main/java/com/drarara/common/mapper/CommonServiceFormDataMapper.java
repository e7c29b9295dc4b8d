package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.CommonServiceFormData;
import com.drarara.common.vo.CommonServiceFormDataVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 表单填报结果 Mapper 接口
 */
public interface CommonServiceFormDataMapper extends BaseMapper<CommonServiceFormData> {

	/**
	 * 获取填报内容
	 * @param page
	 * @param commonServiceFormDataVO
	 * @return
	 */
	List<CommonServiceFormDataVO> getDataPage(IPage page,@Param("query") CommonServiceFormDataVO commonServiceFormDataVO);

	/**
	 * 获取填报内容
	 * @param commonServiceFormDataVO
	 * @return
	 */
	List<CommonServiceFormDataVO> getDetailList(@Param("query") CommonServiceFormDataVO commonServiceFormDataVO);
}
