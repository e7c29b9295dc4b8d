/*
 * Manages collection-service configs whose serviceContent holds a JSON form definition. Paging
 * turns the query key into a LIKE pattern. Deletion is refused when any form data row points at a
 * listed id. getFormFieldsById reads serviceContent through getFormConfigById and flattens its
 * columns into CommonFormCondition rows.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceFormData;
import com.drarara.common.mapper.CommonServiceConfigMapper;
import com.drarara.common.mapper.CommonServiceFormDataMapper;
import com.drarara.common.service.ICommonServiceConfigService;
import com.drarara.common.vo.CommonServiceConfigVO;
import com.drarara.common.wrapper.CommonServiceConfigWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 公共采集服务管理 服务实现类
 */
@Service
@RequiredArgsConstructor
public class CommonServiceConfigServiceImpl extends BasicServiceImpl<CommonServiceConfigMapper, CommonServiceConfig> implements ICommonServiceConfigService {

	private final CommonServiceFormDataMapper formDataMapper;

	@Override
	public IPage<CommonServiceConfigVO> selectCommonServiceConfigPage(IPage<CommonServiceConfigVO> page, CommonServiceConfigVO serviceConfig) {
		if (StrUtil.isNotBlank(serviceConfig.getQueryKey())) {
			// This changes the caller's VO in place: "dorm" becomes "%dorm%" before the mapper
			// sees it.
			serviceConfig.setQueryKey("%" + serviceConfig.getQueryKey() + "%");
		}
		return page.setRecords(CommonServiceConfigWrapper.build().listVO(baseMapper.selectServiceConfigPage(page, serviceConfig)));
	}

	/**
	 * 采集过数据的表单不可删除
	 */
	@Override
	public boolean deleteLogic(List<Long> ids) {
		// One form data row for any of the ids blocks the whole batch, so no id is deleted.
		long cnt = formDataMapper.selectCount(Wrappers.<CommonServiceFormData>lambdaQuery().in(CommonServiceFormData::getFormId, ids));
		if (cnt > 0) {
			return false;
		}
		return super.deleteLogic(ids);
	}

	@Override
	public R<?> saveFormConfig(CommonServiceConfig serviceConfig) {
		// Only serviceContent is written, matched by id. The other fields of the argument are
		// ignored.
		return R.status(update(Wrappers.<CommonServiceConfig>lambdaUpdate()
			.set(CommonServiceConfig::getServiceContent, serviceConfig.getServiceContent())
			.eq(CommonServiceConfig::getId, serviceConfig.getId())));
	}

	@Override
	public String getFormConfigById(Long serviceId) {
		CommonServiceConfig serviceConfig = getById(serviceId);
		// Returns null when no config has this id, and getFormFieldsById then returns an empty
		// list.
		return serviceConfig == null ? null : serviceConfig.getServiceContent();
	}

	/**
	 * 表单配置（serviceContent）的 column 及 group[].column 中的元素，按出现顺序
	 */
	@Override
	public List<CommonFormCondition> getFormFieldsById(Long formId) {
		List<CommonFormCondition> fieldList = new ArrayList<>();
		String content = getFormConfigById(formId);
		if (StrUtil.isBlank(content)) {
			return fieldList;
		}
		JSONObject form = JSONUtil.parseObj(content);
		List<JSONArray> columnsList = new ArrayList<>();
		// The top-level column array comes first, then each group's array in group order, which
		// fixes the field order.
		columnsList.add(form.getJSONArray("column"));
		JSONArray groups = form.getJSONArray("group");
		if (groups != null) {
			groups.jsonIter().forEach(group -> columnsList.add(group.getJSONArray("column")));
		}
		for (JSONArray columns : columnsList) {
			// A form with only groups has no top-level column, so its null entry is skipped here.
			if (columns == null) {
				continue;
			}
			for (JSONObject column : columns.jsonIter()) {
				CommonFormCondition field = new CommonFormCondition();
				field.setFormId(formId);
				// A column without a type counts as "input".
				field.setFieldType(column.getStr("type", "input"));
				field.setFieldLabel(column.getStr("label"));
				field.setFieldProp(column.getStr("prop"));
				// sortNum is the running position across all arrays, starting at 0. For example,
				// two top-level columns followed by three group columns get 0 to 4.
				field.setSortNum(fieldList.size());
				fieldList.add(field);
			}
		}
		return fieldList;
	}
}
