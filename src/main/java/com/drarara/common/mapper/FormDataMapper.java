/*
 * MyBatis-Plus mapper for FormData rows, with a paged query returning FormDataVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormData;
import com.drarara.common.vo.FormDataVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormDataMapper extends BaseMapper<FormData> {

    /**
     * SQL reads filter fields under query, and page carries the paging settings.
     */
    List<FormDataVO> selectFormDataPage(IPage page,@Param("query") FormDataVO formData);

}
