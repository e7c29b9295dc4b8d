package com.drarara.common.vo;

import com.drarara.common.entity.Notice;
import com.drarara.common.entity.NoticeLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知公告视图实体类
 * Adds the training levels, the per-level sort and the view count to Notice.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "NoticeVO对象", description = "通知公告")
public class NoticeVO extends Notice {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "培养层次列表")
	private List<NoticeLevel> noticeLevelList;

	@ApiModelProperty(value = "培养层次")
	private String trainingLevel;

	/**
	 * noticeSort orders a notice within one training level. noticeSortType is a separate String
	 * naming how welcome notices are ordered.
	 */
	@ApiModelProperty(value = "培养层次下的排序")
	private Integer noticeSort;

	@ApiModelProperty(value = "迎新信息排序方式")
	private String noticeSortType;

	/**
	 * viewNum is an Integer, so it may be null when it has not been filled.
	 */
	@ApiModelProperty(value = "浏览次数")
	private Integer viewNum;

	/**
	 * A visibility condition built by the service (queryNewPage) and added as it is to the app
	 * query; no other query reads it.
	 */
	@ApiModelProperty(hidden = true)
	private String sql;

}
