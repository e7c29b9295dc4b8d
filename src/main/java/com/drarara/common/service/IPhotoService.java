package com.drarara.common.service;

import com.drarara.common.dto.PhotoDTO;
import com.drarara.common.entity.Photo;

import org.springblade.core.mp.base.BaseService;

/**
 * 系统Id图片 服务类
 *
 */
public interface IPhotoService extends BaseService<Photo> {

	/**
	 * 获取blob类型的图片
	 * @param photo
	 * @return
	 */
	String getBlobPhoto(PhotoDTO photo);
}
