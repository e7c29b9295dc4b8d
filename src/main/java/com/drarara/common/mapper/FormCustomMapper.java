/*
 * MyBatis-Plus mapper for FormCustom rows, with a paged query returning FormCustomVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormCustom;
import com.drarara.common.vo.FormCustomVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormCustomMapper extends BaseMapper<FormCustom> {
    /**
     * SQL reads filter fields under query, and page carries the paging settings.
     */
    List<FormCustomVO> selectFormCustomPage(IPage page,@Param("query") FormCustomVO formCustom);
}
