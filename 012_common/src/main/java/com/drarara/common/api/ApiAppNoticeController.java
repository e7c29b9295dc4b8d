package com.drarara.common.api;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.entity.Notice;
import com.drarara.common.service.INoticeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * @Description: app接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/app/notice")
@Api(value = "移动端通知公告接口", tags = "app通知公告接口")
public class ApiAppNoticeController {

	private static final Logger log = LoggerFactory.getLogger(ApiAppNoticeController.class);

	private INoticeService iNoticeService;


	@ApiLog("获取通知公告列表")
	@GetMapping("/getNoticeList")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取通知公告列表", notes = "传入token")
	public R<IPage<Notice>> getNoticeList(@ApiParam("通知公告类型 - 7：离校，8：迎新") @RequestParam String category, @ApiParam("当前页") String current, @ApiParam("分页大小") String size) {
		if (StrUtil.isBlank(category)) {
			return R.fail("通知公告类型不能为空");
		}
		Query query = new Query();
		if (StrUtil.isNotBlank(current)) {
			query.setCurrent(Integer.parseInt(current));
		}
		if (StrUtil.isNotBlank(size)) {
			query.setSize(Integer.parseInt(size));
		}
		return R.data(iNoticeService.page(Condition.getPage(query), Wrappers.<Notice>lambdaQuery()
			.eq(Notice::getCategory, Integer.valueOf(category))
			.le(Notice::getReleaseTime, new Date())
			.orderByDesc(Notice::getReleaseTime, BaseEntity::getCreateTime)));
	}

	@ApiLog("根据主键id获取通知公告内容")
	@GetMapping("/getNoticeById")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取通知公告内容", notes = "传入主键id")
	public R<Notice> getNoticeById(@ApiParam("主键id")@RequestParam String id) {
		Notice notice = iNoticeService.getById(Long.valueOf(id));

		if(notice!=null&& StrUtil.isNotBlank(notice.getContent())){
			String content = notice.getContent();
			if(content.contains("<img")){
				String s = content.replaceAll("<img","<img width='100%' ");
				notice.setContent(s);
			}
		}
		return R.data(notice);
	}
}
