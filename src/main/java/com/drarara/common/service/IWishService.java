package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.Wish;
import com.drarara.common.vo.WishVO;

/**
 * 心愿墙表 服务类
 *
 */
public interface IWishService extends IService<Wish> {

	/**
	 * 自定义分页 心愿墙表
	 *
	 * @param page
	 * @param wish
	 * @return
	 */
	IPage<WishVO> selectWishPage(IPage<WishVO> page, WishVO wish);

}
