/*
 * MyBatis-Plus mapper for Wish rows, with a paged query returning WishVO.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.Wish;
import com.drarara.common.vo.WishVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WishMapper extends BaseMapper<Wish> {

    /**
     * SQL reads filter fields under query, and page carries the paging settings.
     */
    List<WishVO> selectWishPage(IPage page, @Param("query") WishVO wish);

}
