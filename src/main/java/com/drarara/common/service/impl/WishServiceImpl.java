/*
 * Wish service on MyBatis-Plus ServiceImpl: it inherits the generic CRUD over WishMapper and adds
 * one paged query whose paging is handed to the mapper.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.Wish;
import com.drarara.common.mapper.WishMapper;
import com.drarara.common.service.IWishService;
import com.drarara.common.vo.WishVO;

import org.springframework.stereotype.Service;

/**
 * 心愿墙表 服务实现类
 */
@Service
public class WishServiceImpl extends ServiceImpl<WishMapper, Wish> implements IWishService {

	@Override
	public IPage<WishVO> selectWishPage(IPage<WishVO> page, WishVO wish) {
		// The mapper gets the page object itself, so its bounds apply to the query. setRecords
		// stores the rows on that same page and returns it.
		return page.setRecords(baseMapper.selectWishPage(page, wish));
	}

}
