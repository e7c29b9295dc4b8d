package com.drarara.common.service;

import com.drarara.common.vo.CommonQueryVO;

import org.springblade.core.tool.api.R;

/**
 * 公共接口 服务类
 */
public interface ICommonService {

	/**
	 * 获取指定人员住宿信息
	 *
	 * @param query 人员标识
	 * @param type  类型[custom为定制，空或其他为模型]
	 * @return
	 */
	R<String> getDormByUserId(CommonQueryVO query, String type);
}
