/*
 * MyBatis-Plus mapper for Photo rows with one custom lookup.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.dto.PhotoDTO;
import com.drarara.common.entity.Photo;

import org.apache.ibatis.annotations.Param;

public interface PhotoMapper extends BaseMapper<Photo> {
	/**
	 * The query criteria come from the DTO, bound under the name photo.
	 */
	Photo getBlobPhoto(@Param("photo") PhotoDTO photo);
}
