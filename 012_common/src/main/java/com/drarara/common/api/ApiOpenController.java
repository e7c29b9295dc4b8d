package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Notice;
import com.drarara.common.entity.RichText;
import com.drarara.common.service.INoticeService;
import com.drarara.common.service.IRichTextService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;

import lombok.AllArgsConstructor;

import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 通用服务开放接口
 **/
@RestController
@RequestMapping("/v1/openApi")
@Api(value = "通用服务开放接口", tags = "通用服务开放接口")
@AllArgsConstructor
public class ApiOpenController {

	private final INoticeService iNoticeService;
	private final IRichTextService richTextService;

	@ApiLog("获取3条最新通知公告")
	@GetMapping("/getNoticeList")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取最新3条通知公告", notes = "")
	public R<IPage<Notice>> getTopNotice(@ApiParam("通知公告类型 - 7：离校，8：迎新") @RequestParam String category) {
		if (StrUtil.isBlank(category)) {
			return R.fail("通知公告类型不能为空");
		}
		Query query = new Query();
		query.setCurrent(1);
		query.setSize(3);
		return R.data(iNoticeService.page(Condition.getPage(query), Wrappers.<Notice>lambdaQuery()
			.eq(Notice::getCategory, Integer.valueOf(category))
			.le(Notice::getReleaseTime, new Date())
			.orderByDesc(Notice::getReleaseTime, BaseEntity::getCreateTime)));
	}

	@ApiOperation("获取指定场景编码富文本内容")
	@GetMapping("getTextByCode")
	public R<RichText> getTextByCode(String textCode) {
		RichText detail = richTextService.getTextByCode(textCode);
		return R.data(detail);
	}
}
