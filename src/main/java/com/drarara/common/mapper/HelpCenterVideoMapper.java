package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterVideo;
import com.drarara.common.vo.HelpCenterVideoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 帮助中心视频 Mapper 接口
 */
public interface HelpCenterVideoMapper extends BaseMapper<HelpCenterVideo> {

	/**
	 * 分页
	 * @param page
	 * @param helpCenterVideo
	 * @return
	 */
	List<HelpCenterVideoVO> selectHelpCenterVideoPage(IPage page, @Param("query") HelpCenterVideoVO helpCenterVideo);

}
