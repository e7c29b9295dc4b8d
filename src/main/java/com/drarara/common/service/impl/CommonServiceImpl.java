/*
 * Returns a person's dormitory text in one of two ways. The custom-app client handles the request
 * when the type is the custom mark; otherwise a data-set model runs with the query's fields as
 * parameters.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.drarara.basedata.excel.utils.DataSetUtils;
import com.drarara.common.constant.CommonConstant;
import com.drarara.common.feign.ICommonCustomClient;
import com.drarara.common.service.ICommonService;
import com.drarara.common.vo.CommonQueryVO;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.stereotype.Service;

/**
 * 公共接口 服务实现类
 */
@Service
@AllArgsConstructor
public class CommonServiceImpl implements ICommonService {

	/**
	 * 人员住宿信息数据源模型编号
	 */
	private static final String DORM_MODEL_CODE = "getDormByUserId";

	private final ICommonCustomClient commonCustomClient;

	@Override
	public R<String> getDormByUserId(CommonQueryVO query, String type) {
		// A null query, or one whose fields are all null, is rejected before any remote call.
		if (query == null || query.allFieldIsNULL()) {
			return R.fail("人员标识不能为空");
		}
		// 定制：转发至个性化应用
		if (CommonConstant.CUSTOM_MARK.equals(type)) {
			return commonCustomClient.getDormByUser(query);
		}
		// 模型：取数据源模型结果第一行的住宿信息
		List<Map<String, Object>> dataList = DataSetUtils.getData(DORM_MODEL_CODE, BeanUtil.toMap(query));
		if (CollUtil.isEmpty(dataList)) {
			return R.data(null);
		}
		// Only the first row is read; a missing DORM_INFO value yields null data.
		return R.data(Func.toStr(dataList.get(0).get("DORM_INFO"), null));
	}
}
