package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.dto.CommonServiceFormDataDTO;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceFormData;
import com.drarara.common.vo.CommonServiceFormDataVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 公共采集类数据 服务类
 */
public interface ICommonServiceFormDataService extends BasicService<CommonServiceFormData> {

	/**
	 * 采集类服务提交数据
	 *
	 * @param formData
	 * @return
	 */
	R saveData(CommonServiceFormDataDTO formData);

	/**
	 * 获取我提交的指定表单数据
	 *
	 * @param formId
	 * @return
	 */
	R<List<CommonServiceFormData>> getMyFormData(Long formId);

	/**
	 * 公共采集类数据分页
	 *
	 * @param page
	 * @param formData
	 * @return
	 */
	IPage<CommonServiceFormDataVO> selectFormDataPage(IPage<CommonServiceFormDataVO> page, CommonServiceFormDataVO formData);

	/**
	 * 获取指定记录附件数量
	 *
	 * @param formId
	 * @param ids
	 * @return
	 */
	R<Map<String, String>> getCntAttachment(Long formId, List<Long> ids);

	/**
	 * 打包下载附件
	 *
	 * @param formId
	 * @param nameType
	 * @param ids
	 */
	void downloadZip(Long formId, String nameType, List<Long> ids);

	/**
	 * 导出表头
	 *
	 * @param query
	 * @param fieldList
	 * @return
	 */
	List<List<String>> getExportListHeader(CommonServiceFormDataVO query, List<CommonFormCondition> fieldList);

	/**
	 * 导出数据
	 *
	 * @param query
	 * @param fieldList
	 * @return
	 */
	List<List<Object>> getExportListData(CommonServiceFormDataVO query, List<CommonFormCondition> fieldList);
}
