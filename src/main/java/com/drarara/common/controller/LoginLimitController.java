/*
 * Exposes REST endpoints that read and write login-limit records and report whether a given user
 * may log in. Read endpoints query through the service, while each write endpoint deletes every
 * Redis key under the shared limit prefix, writes through the service, and on success caches the
 * submitted record under one fixed key. The two check endpoints both end in the service's isLimit
 * with a user id. One takes the id from the current token; the other decodes a Base64 JSON key and
 * resolves its loginName through the user client.
 */
package com.drarara.common.controller;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.common.constant.CommonConstant;
import com.drarara.common.entity.LoginLimit;
import com.drarara.common.service.ILoginLimitService;
import com.drarara.common.vo.LoginLimitVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开放时间控制表 控制器
 *
 */
@RestController
@RequestMapping("/loginlimit")
@Api(value = "", tags = "接口")
public class LoginLimitController extends BladeController {

	/**
	 * Used only by isDormLimit to trace the incoming key and its decoding.
	 */
	private static final Logger log = LoggerFactory.getLogger(LoginLimitController.class);

	/**
	 * Backs every endpoint: listing, paging, saving and the isLimit check.
	 */
	private final ILoginLimitService loginLimitService;
	/**
	 * Write endpoints clear keys under the limit prefix here and then store the saved record
	 * again.
	 */
	private BladeRedis bladeRedis;
	private IUserClient iUserClient;

	/**
	 * 详情 
	 */
	@ApiLog("详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入loginLimit")
	public R<LoginLimit> detail(LoginLimit loginLimit) {
		// Starts as an empty record so the response still carries an object when no enabled row
		// exists.
		LoginLimit detail = new LoginLimit();
		// Only rows whose enable flag equals IS_YES are read; if several qualify, list order
		// decides which one is returned.
		List<LoginLimit> loginLimitList = loginLimitService.list(Wrappers.<LoginLimit>lambdaQuery().eq(LoginLimit::getIsEnable, CommonConstant.IS_YES));
		if(CollUtil.isNotEmpty(loginLimitList)) {
			detail = loginLimitList.get(0);
		}
		return R.data(detail);
	}

	/**
	 * 分页 
	 */
	@ApiLog("分页 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入loginLimit")
	@PreAuth("permissionAllV2()")
	public R<IPage<LoginLimit>> list(LoginLimit loginLimit, Query query) {
		// The filter comes from loginLimit's fields and the page settings from query.
		IPage<LoginLimit> pages = loginLimitService.page(Condition.getPage(query), Condition.getQueryWrapper(loginLimit));
		return R.data(pages);
	}

	/**
	 * 自定义分页 
	 */
	@ApiLog("自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入loginLimit")
	@PreAuth("permissionAllV2()")
	public R<IPage<LoginLimitVO>> page(LoginLimitVO loginLimit, Query query) {
		// Paging goes through the service's own query, which receives the VO as its filter.
		IPage<LoginLimitVO> pages = loginLimitService.selectLoginLimitPage(Condition.getPage(query), loginLimit);
		return R.data(pages);
	}

	/**
	 * 新增 
	 */
	@ApiLog("新增 ")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入loginLimit")
	@PreAuth("permissionAllV2()")
	public R save(@Valid @RequestBody LoginLimit loginLimit) {

		// Clearing before the write means no key under the prefix keeps an older limit, even if
		// the save later fails.
		Set<String> keys = bladeRedis.keys(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat("*"));
		bladeRedis.del(keys);

		boolean r = loginLimitService.save(loginLimit);
		if(r) {
			// Caching happens only after a successful save, under prefix plus
			// LIMIT_CACHE_LOGINCOUNT.
			bladeRedis.set(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat(CommonConstant.LIMIT_CACHE_LOGINCOUNT),loginLimit);
		}
		return R.status(r);
	}

	/**
	 * 修改 
	 */
	@ApiLog("修改 ")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入loginLimit")
	@PreAuth("permissionAllV2()")
	public R update(@Valid @RequestBody LoginLimit loginLimit) {

		Set<String> keys = bladeRedis.keys(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat("*"));
		bladeRedis.del(keys);

		// A false result leaves the cache cleared with nothing rewritten.
		boolean r = loginLimitService.updateById(loginLimit);
		if(r) {
			bladeRedis.set(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat(CommonConstant.LIMIT_CACHE_LOGINCOUNT),loginLimit);
		}

		return R.status(r);
	}

	/**
	 * 新增或修改 
	 */
	@ApiLog("新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入loginLimit")
	@PreAuth("permissionAllV2()")
	public R submit(@Valid @RequestBody LoginLimit loginLimit) {

		Set<String> keys = bladeRedis.keys(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat("*"));
		bladeRedis.del(keys);

		// MyBatis-Plus chooses insert or update from the entity's id.
		boolean r = loginLimitService.saveOrUpdate(loginLimit);

		if(r) {
			bladeRedis.set(CommonConstant.NEWSTUDENT_ALL_CACHE.concat(CommonConstant.LIMIT_CACHE).concat(CommonConstant.LIMIT_CACHE_LOGINCOUNT),loginLimit);
		}

		return R.status(r);
	}

	/**
	 * 判断是否允许登录
	 */
	@ApiLog("判断是否允许登录")
	@PostMapping("/isLimit")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "判断是否允许登录", notes = "传入token")
	@PreAuth("permissionAllV2()")
	public R isLimit() {
		// The service builds the whole response for the user id taken from the current token.
		return loginLimitService.isLimit(AuthUtil.getUserId());
	}

	/**
	 * 判断是否允许登录（secureKey 为 Base64 编码的 JSON，取其中 loginName）
	 */
	@ApiLog("判断是否允许登录")
	@PostMapping("/isDormLimit")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "判断是否允许登录", notes = "传入token")
	public R isDormLimit(String secureKey) throws Exception {
		log.info("secureKey=========" + secureKey);
		// A null or blank key skips the lookup and yields the false result at the end.
		if (StringUtil.isNotBlank(secureKey)) {
			String deskey =  SysCache.getParamByKey("SUDI_APP_DESKEY");
			log.info("deskey loaded = " +  (deskey != null));
			Base64.Decoder decoder = Base64.getDecoder();
			// Invalid Base64 makes decode throw IllegalArgumentException, which propagates out of
			// the method.
			String decoded = new String(decoder.decode(secureKey));
			log.info("decoded = " +  decoded);

			JSONObject retObject = JSONObject.parseObject(decoded);
			// For a decoded value of {"loginName":"abc"} this yields "abc"; if the field is
			// absent, String.valueOf gives the text "null".
			String userName = String.valueOf(retObject.get("loginName"));
			log.info("userName = " +  userName);
			R<User> user = iUserClient.userByAccount("000000", userName);
			// The limit check runs only for a successful response carrying a user; anything else
			// falls through to false.
			if(user.isSuccess() && user.getData()!=null){
				return loginLimitService.isLimit(user.getData().getId());
			}
		}
		// The boolean is false and the message is empty.
		return R.data(false,"");
	}

	/**
	 * All three dependencies arrive through this constructor.
	 */
	public LoginLimitController(final ILoginLimitService loginLimitService, final BladeRedis bladeRedis,
			final IUserClient iUserClient) {
		this.loginLimitService = loginLimitService;
		this.bladeRedis = bladeRedis;
		this.iUserClient = iUserClient;
	}

}
