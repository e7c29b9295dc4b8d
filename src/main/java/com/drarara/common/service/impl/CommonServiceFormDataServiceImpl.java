/*
 * Stores each user's answers to a configurable collection form as one row per field, and reports
 * and exports them. saveData replaces the caller's rows for a form inside one transaction, subject
 * to the form's repeat-submit flag. The page and export queries fetch one record per person, then
 * fillFormData attaches that person's rows with a single IN query. Attachment rows hold
 * comma-separated file URLs; attachmentRows and fileUrls feed both the per-person file counts and
 * the streamed ZIP download, whose folders are named by folderName from the student cache.
 */
package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.Student;
import com.drarara.common.dto.CommonServiceFormDataDTO;
import com.drarara.common.entity.CommonFormCondition;
import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.entity.CommonServiceFormData;
import com.drarara.common.mapper.CommonServiceFormDataMapper;
import com.drarara.common.service.ICommonServiceConfigService;
import com.drarara.common.service.ICommonServiceFormDataService;
import com.drarara.common.vo.CommonServiceFormDataVO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 公共采集类数据 服务实现类
 *
 * 每人每表单一份数据：每个表单字段一行（formField 字段属性、dataName 字段名称、dataValue 值），
 * 附件字段（upload、picture）的值为逗号分隔的文件地址。
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class CommonServiceFormDataServiceImpl extends BasicServiceImpl<CommonServiceFormDataMapper, CommonServiceFormData> implements ICommonServiceFormDataService {

	/**
	 * Field types whose dataValue is a comma-separated list of file URLs; only rows of these types
	 * are counted or zipped.
	 */
	private static final List<String> ATTACHMENT_TYPES = Arrays.asList("upload", "picture");

	/**
	 * Supplies the form configuration, whose canRepeatSubmit flag decides whether an existing
	 * submission may be replaced.
	 */
	private final ICommonServiceConfigService serviceConfigService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R saveData(CommonServiceFormDataDTO formData) {
		// Hutool Assert throws IllegalArgumentException, so a missing form id or a user id of -1
		// stops the call before any row is deleted.
		Assert.notNull(formData.getFormId(), "表单id不可为空");
		Long studentId = AuthUtil.getUserId();
		Assert.isTrue(studentId != -1, "用户身份获取失败");

		CommonServiceConfig formConfig = serviceConfigService.getById(formData.getFormId());
		if (formConfig == null) {
			return R.fail("表单配置获取失败，无法保存");
		}
		long cnt = count(Wrappers.<CommonServiceFormData>lambdaQuery()
			.eq(CommonServiceFormData::getFormId, formData.getFormId())
			.eq(CommonServiceFormData::getStudentId, studentId));
		// Resubmission is refused only when rows already exist and the flag is exactly "0"; any
		// other value, including null, lets the new answers overwrite the old ones.
		if (cnt > 0 && "0".equals(formConfig.getCanRepeatSubmit())) {
			return R.fail("该表单不可重复提交");
		}

		// 删除原有数据
		remove(Wrappers.<CommonServiceFormData>lambdaQuery()
			.eq(CommonServiceFormData::getFormId, formData.getFormId())
			.eq(CommonServiceFormData::getStudentId, studentId));
		// The caller's previous rows were removed just above, so the insert below replaces them;
		// if saveBatch throws, the transaction rolls that delete back. One shared timestamp marks
		// all new rows as a single submission.
		Date now = new Date();
		// Items with a blank formField are dropped. The rest are reused as entities with the id
		// cleared, so saveBatch inserts them as new rows. Owner, tenant, deletion flag and creator
		// are overwritten from the current login, so client values for them are ignored.
		List<CommonServiceFormData> dataList = CollUtil.emptyIfNull(formData.getFormDataList()).stream()
			.filter(item -> StrUtil.isNotBlank(item.getFormField()))
			.map(item -> {
				item.setId(null);
				item.setFormId(formData.getFormId());
				item.setStudentId(studentId);
				item.setTenantId(AuthUtil.getTenantId());
				item.setIsDeleted(BladeConstant.DB_NOT_DELETED);
				item.setCreateUser(studentId);
				item.setCreateTime(now);
				return item;
			})
			.collect(Collectors.toList());
		// An empty or all-blank list still reports success and leaves the user with no rows for
		// this form, because the delete has already run.
		if (CollUtil.isEmpty(dataList)) {
			return R.status(true);
		}
		return R.status(saveBatch(dataList));
	}

	@Override
	public R<List<CommonServiceFormData>> getMyFormData(Long formId) {
		// Ordered by id so the fields come back in a stable order.
		return R.data(list(Wrappers.<CommonServiceFormData>lambdaQuery()
			.eq(CommonServiceFormData::getFormId, formId)
			.eq(CommonServiceFormData::getStudentId, AuthUtil.getUserId())
			.orderByAsc(CommonServiceFormData::getId)));
	}

	@Override
	public IPage<CommonServiceFormDataVO> selectFormDataPage(IPage<CommonServiceFormDataVO> page, CommonServiceFormDataVO formData) {
		// The mapper returns one record per person; fillFormData treats each record's id as the
		// student id when attaching rows.
		List<CommonServiceFormDataVO> records = baseMapper.getDataPage(page, likeKey(formData));
		fillFormData(formData.getFormId(), records);
		return page.setRecords(records);
	}

	@Override
	public R<Map<String, String>> getCntAttachment(Long formId, List<Long> ids) {
		// Every requested id starts at "0" in request order, so people without attachments still
		// appear in the result.
		Map<String, String> cntMap = new LinkedHashMap<>();
		ids.forEach(id -> cntMap.put(String.valueOf(id), "0"));
		// Rows are grouped per student, and each group's total URL count replaces the zero; for
		// example, two rows holding "a,b" and "c" give "3". With an empty id list the query is not
		// narrowed, so counts for every student of the form are added.
		attachmentRows(formId, ids).stream()
			.collect(Collectors.groupingBy(CommonServiceFormData::getStudentId))
			.forEach((studentId, rows) -> cntMap.put(String.valueOf(studentId),
				String.valueOf(rows.stream().mapToLong(row -> fileUrls(row).size()).sum())));
		return R.data(cntMap);
	}

	/**
	 * 附件按人分目录打包，目录名按 nameType（studentName 姓名，其余为学号；无学生信息时为id）
	 */
	@Override
	public void downloadZip(Long formId, String nameType, List<Long> ids) {
		// The response is taken from the request bound to the current thread, so this only works
		// inside a servlet request.
		HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getResponse();
		// Running file count per folder, used as an entry-name prefix. For example, the second
		// file in folder S1 becomes S1/2_report.pdf, which keeps files with the same name apart.
		Map<String, Integer> fileCnt = new HashMap<>();
		try {
			// The name is URL-encoded as UTF-8 so that the Chinese prefix can go into the
			// Content-Disposition header; the timestamp changes every second.
			String name = URLEncoder.encode("采集附件" + DateUtil.format(DateUtil.date(), "yyyy-MM-dd-HH-mm-ss"), "UTF-8") + ".zip";
			response.setContentType("application/zip");
			response.setHeader("Content-Disposition", "attachment;filename=" + name);
			ZipOutputStream zip = new ZipOutputStream(response.getOutputStream());
			for (CommonServiceFormData row : attachmentRows(formId, ids)) {
				String folder = folderName(row.getStudentId(), nameType);
				for (String url : fileUrls(row)) {
					// Each file is read fully into memory before its entry is opened. A failed
					// fetch therefore leaves no partial entry and does not advance the counter; it
					// is only logged, and the loop continues with the next URL.
					try (InputStream in = URLUtil.getStream(URLUtil.url(url))) {
						byte[] bytes = IoUtil.readBytes(in);
						int n = fileCnt.merge(folder, 1, Integer::sum);
						zip.putNextEntry(new ZipEntry(folder + "/" + n + "_" + FileUtil.getName(URLUtil.getPath(url))));
						zip.write(bytes);
						zip.closeEntry();
					} catch (Exception e) {
						log.warn("附件获取失败 {}: {}", url, e.getMessage());
					}
				}
			}
			// finish writes the archive's central directory after the last entry.
			zip.finish();
		} catch (IOException e) {
			// Only I/O errors on the response itself reach this point; they are rethrown as
			// ServiceException.
			throw new ServiceException(e.getMessage());
		}
	}

	@Override
	public List<List<String>> getExportListHeader(CommonServiceFormDataVO query, List<CommonFormCondition> fieldList) {
		// Each header cell is a single-element list, one per column: student number, name, then
		// each field's label, or its prop when the label is blank.
		List<List<String>> headList = new ArrayList<>();
		headList.add(CollUtil.newArrayList("学号"));
		headList.add(CollUtil.newArrayList("姓名"));
		fieldList.forEach(field -> headList.add(CollUtil.newArrayList(StrUtil.blankToDefault(field.getFieldLabel(), field.getFieldProp()))));
		return headList;
	}

	@Override
	public List<List<Object>> getExportListData(CommonServiceFormDataVO query, List<CommonFormCondition> fieldList) {
		// Uses the same LIKE wrapping and row filling as the page query, but without paging.
		List<CommonServiceFormDataVO> records = baseMapper.getDetailList(likeKey(query));
		fillFormData(query.getFormId(), records);
		return records.stream().map(record -> {
			// Maps field prop to value for one person. A duplicate formField keeps the first row
			// in id order, and null values become empty strings.
			Map<String, String> values = record.getFormDataList().stream()
				.collect(Collectors.toMap(CommonServiceFormData::getFormField, item -> StrUtil.nullToEmpty(item.getDataValue()), (a, b) -> a));
			List<Object> row = new ArrayList<>();
			row.add(record.getStudentNo());
			row.add(record.getStudentName());
			// Columns follow fieldList order, matching the header built by getExportListHeader; a
			// field the person did not fill becomes an empty cell.
			fieldList.forEach(field -> row.add(values.getOrDefault(field.getFieldProp(), "")));
			return row;
		}).collect(Collectors.toList());
	}

	private CommonServiceFormDataVO likeKey(CommonServiceFormDataVO query) {
		// Mutates the given query and returns the same object.
		if (StrUtil.isNotBlank(query.getQueryKey())) {
			query.setQueryKey("%" + query.getQueryKey() + "%");
		}
		return query;
	}

	/**
	 * 为每条记录（每人）填入其提交的数据
	 */
	private void fillFormData(Long formId, List<CommonServiceFormDataVO> records) {
		// Returns early so that no IN clause is built from an empty list.
		if (CollUtil.isEmpty(records)) {
			return;
		}
		Map<Long, List<CommonServiceFormData>> dataMap = list(Wrappers.<CommonServiceFormData>lambdaQuery()
			.eq(CommonServiceFormData::getFormId, formId)
			.in(CommonServiceFormData::getStudentId, records.stream().map(CommonServiceFormDataVO::getId).collect(Collectors.toList()))
			.orderByAsc(CommonServiceFormData::getId))
			.stream().collect(Collectors.groupingBy(CommonServiceFormData::getStudentId));
		// A record with no rows gets an empty list, so callers can stream formDataList without a
		// null check.
		records.forEach(record -> record.setFormDataList(dataMap.getOrDefault(record.getId(), new ArrayList<>())));
	}

	private List<CommonServiceFormData> attachmentRows(Long formId, List<Long> ids) {
		return list(Wrappers.<CommonServiceFormData>lambdaQuery()
			.eq(CommonServiceFormData::getFormId, formId)
			.in(CollUtil.isNotEmpty(ids), CommonServiceFormData::getStudentId, ids)
			.in(CommonServiceFormData::getFieldType, ATTACHMENT_TYPES)
			.orderByAsc(CommonServiceFormData::getId));
	}

	private List<String> fileUrls(CommonServiceFormData row) {
		// Splits on commas, trimming each part and dropping empty ones, so "a, ,b" yields [a, b].
		return StrUtil.split(row.getDataValue(), ',', true, true);
	}

	private String folderName(Long studentId, String nameType) {
		Student student = BaseCache.getBaseStudentById(studentId);
		// nameType "studentName" picks the name and any other value the student number. A student
		// missing from the cache, or a blank name or number, falls back to the numeric id.
		String folder = student == null ? null : ("studentName".equals(nameType) ? student.getStudentName() : student.getStudentNo());
		return StrUtil.blankToDefault(folder, String.valueOf(studentId));
	}
}
