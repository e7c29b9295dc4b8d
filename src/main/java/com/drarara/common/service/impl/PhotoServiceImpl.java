/*
 * Reads a stored photo and returns its bytes as a Base64 string.
 */
package com.drarara.common.service.impl;

import com.drarara.common.dto.PhotoDTO;
import com.drarara.common.entity.Photo;
import com.drarara.common.mapper.PhotoMapper;
import com.drarara.common.service.IPhotoService;

import java.util.Base64;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 系统Id图片 服务实现类
 */
@Service
public class PhotoServiceImpl extends BaseServiceImpl<PhotoMapper, Photo> implements IPhotoService {

	@Override
	public String getBlobPhoto(PhotoDTO photo) {
		Photo blob = baseMapper.getBlobPhoto(photo);
		// Returns null when no row matches or the row holds no photo; otherwise the bytes are
		// encoded with the standard Base64 alphabet and padding.
		return blob == null || blob.getPhoto() == null ? null : Base64.getEncoder().encodeToString(blob.getPhoto());
	}
}
