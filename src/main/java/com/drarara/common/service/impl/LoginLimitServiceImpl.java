/*
 * Pages the open time rules and decides whether a user is currently outside the open time window.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.common.constant.CommonConstant;
import com.drarara.common.entity.LoginLimit;
import com.drarara.common.mapper.LoginLimitMapper;
import com.drarara.common.service.ILoginLimitService;
import com.drarara.common.vo.LoginLimitVO;

import java.util.Date;
import java.util.List;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 开放时间控制表 服务实现类
 */
@Service
public class LoginLimitServiceImpl extends BaseServiceImpl<LoginLimitMapper, LoginLimit> implements ILoginLimitService {

	@Override
	public IPage<LoginLimitVO> selectLoginLimitPage(IPage<LoginLimitVO> page, LoginLimitVO loginLimit) {
		return page.setRecords(baseMapper.selectLoginLimitPage(page, loginLimit));
	}

	@Override
	public R<Boolean> isLimit(Long userId) {
		// Only enabled rules take part in the check.
		List<LoginLimit> rules = list(Wrappers.<LoginLimit>lambdaQuery().eq(LoginLimit::getIsEnable, CommonConstant.IS_YES));
		// an account the user service does not know arrives as an empty user without id: not limited
		if (userId == null || rules.isEmpty()) {
			return R.data(false);
		}
		// Only the first enabled rule in query order is checked; any other enabled rule has no
		// effect.
		LoginLimit rule = rules.get(0);
		Date now = new Date();
		// Limited when now is before the start or after the end; a missing bound leaves that side
		// open, e.g. a null start and a past end give limited, while both null give not limited.
		boolean limited = (rule.getStartTime() != null && now.before(rule.getStartTime()))
			|| (rule.getEndTime() != null && now.after(rule.getEndTime()));
		return R.data(limited);
	}
}
