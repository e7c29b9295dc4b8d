package com.drarara.common.service;

import com.drarara.common.dto.CommonFormConditionDTO;
import com.drarara.common.entity.CommonFormCondition;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 公共采集条件信息 服务类
 */
public interface ICommonFormConditionService extends BasicService<CommonFormCondition> {

	/**
	 * 获取指定表单条件配置字段
	 *
	 * @param formId
	 * @return
	 */
	R<List<CommonFormCondition>> getConditionsByFormId(Long formId);

	/**
	 * 保存表单条件配置字段
	 *
	 * @param condition
	 * @return
	 */
	R saveCondition(CommonFormConditionDTO condition);
}
