/*
 * MyBatis-Plus mapper for RichText rows, with a paged query returning RichTextVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.RichText;
import com.drarara.common.vo.RichTextVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RichTextMapper extends BaseMapper<RichText> {

    /**
     * SQL reads filter fields under query, and page carries the paging settings.
     */
    List<RichTextVO> selectRichTextPage(IPage page,@Param("query") RichTextVO richText);

}
