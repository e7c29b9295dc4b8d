package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.HelpCenterInfo;
import com.drarara.common.vo.HelpCenterInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 帮助中心信息 Mapper 接口
 */
public interface HelpCenterInfoMapper extends BaseMapper<HelpCenterInfo> {

	/**
	 * 分页
	 * @param page
	 * @param helpCenterInfo
	 * @return
	 */
	List<HelpCenterInfoVO> selectHelpCenterInfoPage(IPage page, @Param("query") HelpCenterInfoVO helpCenterInfo);

}
