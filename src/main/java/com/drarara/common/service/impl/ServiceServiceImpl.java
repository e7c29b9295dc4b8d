package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.excel.utils.DataSetUtils;
import com.drarara.basedata.vo.StuNosVO;
import com.drarara.common.constant.ServiceConstant;
import com.drarara.common.entity.ServiceConfig;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.entity.ServiceSub;
import com.drarara.common.mapper.ServiceMapper;
import com.drarara.common.service.IAgentClientService;
import com.drarara.common.service.IServiceConfigService;
import com.drarara.common.service.IServiceScopeRoleService;
import com.drarara.common.service.IServiceScopeService;
import com.drarara.common.service.IServiceService;
import com.drarara.common.service.IServiceSubService;
import com.drarara.common.vo.ServiceConfigVO;
import com.drarara.common.vo.ServiceMngVO;
import com.drarara.common.vo.ServiceScopeRoleVO;
import com.drarara.common.vo.ServiceScopeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务业务实现类
 *
 */
@Service
@AllArgsConstructor
public class ServiceServiceImpl extends BaseServiceImpl<ServiceMapper, ServiceMng> implements IServiceService {

	/**
	 * Fields are filled through the Lombok all-args constructor, so a newly added field also
	 * becomes a constructor argument.
	 */
	private IServiceScopeService scopeService;

	private IServiceConfigService configService;

	private IServiceScopeRoleService roleService;

	private IServiceSubService iServiceSubService;

	private IAgentClientService iAgentClientService;

	/**
	 * 自定义分页
	 */
	@Override
	public IPage<ServiceMngVO> selectServicePage(IPage<ServiceMngVO> page, ServiceMngVO serviceMng) {
		// The wildcards are added to the caller's object, so the same VO passed twice would get
		// them twice.
		if (StrUtil.isNotBlank(serviceMng.getQueryKey())) {
			// 关键字模糊查询
			serviceMng.setQueryKey("%" + serviceMng.getQueryKey() + "%");
		}
		List<ServiceMngVO> resultList = baseMapper.selectServicePage(page, serviceMng);
		// 判断是否已有授权项
		resultList.stream().forEach(item ->{
			// This runs one scope query per row on the page.
			item.setHasScope(scopeService.checkHasScope(item.getId()));
		});
		return page.setRecords(resultList);
	}

	/**
	 * 删除
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		// Scopes and config are removed before the service row, inside one transaction;
		// removeById's result alone decides the return value.
		// 删除关联授权数据
		scopeService.removeByService(id);
		// 删除服务配置信息
		configService.removeById(id);
		return removeById(id);
	}

	/**
	 * 详情
	 */
	@Override
	public ServiceMngVO getDetail(ServiceMng serviceMng) {
		// Every non-null field of the argument becomes a query condition, and getOne fails if more
		// than one row matches.
		ServiceMng entity = getOne(Condition.getQueryWrapper(serviceMng));
		// The check comes before the copy, so a missing row fails here with this message.
		Assert.notNull(entity, "指定服务不存在");
		ServiceMngVO vo = BeanUtil.copyProperties(entity, ServiceMngVO.class);
		// 迎新服务
		if (ServiceConstant.SYSTEM_NEWSTUDENT.equals(entity.getApplySystem())) {
			// A newstudent service without a config row is returned without its config fields.
			ServiceConfig config = configService.getDetail(entity.getId());
			//赋值服务详情对象，新生迎新系统接入
			vo.setServiceConfig(config);
			//赋值服务分类
			// 服务属性冗余
			if (config != null) {
				vo.setServiceTypeNewstudent(config.getServiceType());
				vo.setServiceContent(config.getServiceContent());
			}
		}
		// 获取子服务列表
		//赋值服务子项
		List<ServiceSub> subList = iAgentClientService.getServiceSubList(entity.getId());
		if (CollUtil.isNotEmpty(subList)) {
			vo.setServiceSubList(subList);
		}
		return vo;
	}

	/**
	 * 新增或修改 服务 研发用
	 * 保存应用基础配置
	 * @param service
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R submitBaseService(ServiceMngVO service) {
		// 构建基础参数
		//默认离线状态
		service.setPcOnline(service.getId() == null ? Integer.valueOf("0") : null);
		// A new service starts offline on both terminals; an edit keeps the stored flags, which
		// openService alone changes.
		service.setMobileOnline(service.getId() == null ? Integer.valueOf("0") : null);
		//新生迎新系统默认赋值应用权限角色为（学生）,赋值服务分类为（默认分类）
		// Student-facing newstudent services get a fixed type and role, which overwrite the
		// caller's values.
		if (ServiceConstant.SYSTEM_NEWSTUDENT.equals(service.getApplySystem()) && ServiceConstant.USER_STUDENT.equals(service.getServiceUser())) {
			service.setServiceType(Long.valueOf(ServiceConstant.NEWSTUDENT_SERVICE_LABEL));
			service.setServiceRoles(ServiceConstant.ROLE_ID_STUDENT);
		}
		// 保存前的id，用于判断迎新配置是新增还是修改
		Long serviceId = service.getId();
		saveOrUpdate(service);
		// 保存/修改 迎新服务配置
		//保存应用相关属性(只包括新生迎新系统)
		if (ServiceConstant.SYSTEM_NEWSTUDENT.equals(service.getApplySystem())) {
			submitNewstudentService(service, serviceId);
		}
		// 保存/修改 功能列表
		// 保存关联组织角色信息
		scopeService.submitScope(service.getId(), service.getScopeList());
		return R.status(true);
	}

	/**
	 * 新增或修改 服务
	 * 保存应用配置信息
	 * @param service
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R submitService(ServiceMngVO service) {
		// 构建基础参数
		// 默认离线状态
		service.setPcOnline(Integer.valueOf("0"));
		// Overrides the caller's system, user and type so that submitBaseService always takes the
		// newstudent branch.
		service.setMobileOnline(Integer.valueOf("0"));
		service.setApplySystem(ServiceConstant.SYSTEM_NEWSTUDENT);
		service.setServiceUser(ServiceConstant.USER_STUDENT);
		service.setServiceType(Long.valueOf(ServiceConstant.NEWSTUDENT_SERVICE_LABEL));
		// The return value is ignored; the base method always returns success or throws.
		// 调用基础信息保存方法
		submitBaseService(service);
		return R.status(true);
	}

	/**
	 * 保存新生接入基础配置应用信息
	 * @param service
	 * @param serviceId 服务id，新增时为null，修改时存在
	 */
	private void submitNewstudentService(ServiceMngVO service, Long serviceId) {
		// 迎新服务的额外配置
		ServiceConfig config = new ServiceConfig();
		config.setServiceCode(service.getServiceCode());
		config.setServiceName(service.getServiceName());
		config.setWebUrl(service.getPcUrl());
		config.setAppUrl(service.getMobileUrl());
		config.setServiceSort(service.getSortNum());
		config.setServiceType(service.getServiceTypeNewstudent());
		config.setServiceContent(service.getServiceContent());
		// The config row shares its primary key with the service row.
		if (serviceId == null) {
			// 新增新生迎新系统对应的服务
			config.setId(service.getId());
			configService.save(config);
		} else {
			// 修改新生迎新系统对应的服务
			config.setId(serviceId);
			configService.updateById(config);
		}
	}

	/**
	 * 上架服务
	 * 应用配置信息修改保存
	 * @param serviceMng
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R openService(ServiceMng serviceMng) {
		// 检查服务上架参数
		if ("1".equals(serviceMng.getPcOnline().toString()) || "1".equals(serviceMng.getMobileOnline().toString())) {
			serviceMng.setOnline(1);
		}
		if ("0".equals(serviceMng.getPcOnline().toString()) && "0".equals(serviceMng.getMobileOnline().toString())) {
			serviceMng.setOnline(0);
		}
		// 基本信息,默认导入信息修改
		updateById(serviceMng);
		// 给授权项授权
		// 授权或回收权限：任一终端上线则授权
		// The grant runs in this transaction: it is rolled back with the service changes, and its
		// failure reaches the caller.
		if ("1".equals(serviceMng.getPcOnline().toString()) || "1".equals(serviceMng.getMobileOnline().toString())) {
			grant(serviceMng, true);
		} else {
			grant(serviceMng, false);
		}
		return R.status(true);
	}

	/**
	 * 上架服务 - 迎新服务
	 * 新生迎新系统应用配置信息修改保存
	 * @param service
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R openNewStudentService(ServiceConfigVO service) {
		// 更新基础服务
		// 封装应用基本信息
		ServiceMng mng = new ServiceMng();
		mng.setId(service.getId());
		mng.setIconUrl(service.getServiceIcon());
		mng.setSortNum(service.getServiceSort());
		mng.setPcOnline(service.getPcOnline());
		mng.setMobileOnline(service.getMobileOnline());
		mng.setServiceRoles(service.getServiceRoles());
		// A null or non-numeric serviceType throws here, before anything is written.
		mng.setServiceType(Long.valueOf(service.getServiceType()));

		// 覆盖serviceType
		//由于基本信息集合中的服务一级分类name与服务明细中二级分类的id属性名称重复，故修改服务信息前将服务明细中的分类置为null
		service.setServiceType(null);

		// This is a self-call, so it joins this method's transaction and does not start its own.
		// 调用应用配置信息修改方法
		openService(mng);
		// 更新子服务
		// 更新服务子项
		List<ServiceSub> list = service.getServiceSubList();
		// Existing sub-services are replaced only when a non-empty list is sent; an empty or
		// missing list keeps them.
		if (CollUtil.isNotEmpty(list)) {
			iServiceSubService.removeByServiceId(service.getId());
			// Saved items keep whatever service id they carry; it is not set here.
			list.forEach(e -> {
				iServiceSubService.save(e);
			});
		}
		// 更新服务配置
		return R.status(configService.updateById(service));
	}

	/**
	 * 功能权限授权（服务、功能组）
	 *
	 * @param serviceMng 服务
	 * @param isGrant    是否授予，true = 授予，false = 取消
	 */
	private boolean grant(ServiceMng serviceMng, boolean isGrant) {
		// 准备功能组数据请求
		// 获取应用角色
		List<ServiceScopeRoleVO> roleList = new ArrayList<>();
		// The service itself is granted as a scope whose id is the service id, ahead of its
		// feature scopes.
		ServiceScopeRoleVO serviceRole = new ServiceScopeRoleVO();
		serviceRole.setScopeId(serviceMng.getId());
		serviceRole.setScopeRoles(serviceMng.getServiceRoles());
		roleList.add(serviceRole);
		// 准备功能列表数据请求
		// 获取组织角色
		List<ServiceScopeVO> scopeList = scopeService.getScopeListByServiceId(serviceMng.getId());
		List<ServiceScopeRoleVO> scopeRoleList = scopeList.stream().map(item -> {
			ServiceScopeRoleVO role = new ServiceScopeRoleVO();
			role.setScopeId(item.getId());
			role.setScopeRoles(item.getScopeRoles());
			return role;
		}).collect(Collectors.toList());
		// 将功能组加入到数据请求中
		roleList.addAll(scopeRoleList);
		// 执行授权
		return roleService.grant(roleList, isGrant);
	}

	/**
	 * 获取服务列表
	 *
	 * @param applySystem  所属系统
	 * @param terminalType 终端类型
	 * @return 服务列表
	 */
	@Override
	public List<ServiceMngVO> getService(String applySystem, String terminalType) {
		// 获取当前登录用户角色
		BladeUser user = AuthUtil.getUser();
		Assert.notNull(user, "用户身份获取失败");
		// 获取用户角色
		String roleId = user.getRoleId();
		// Only a single numeric role id is accepted, so a user holding several comma-joined roles
		// is rejected.
		Assert.isTrue(NumberUtil.isLong(roleId), "用户身份获取失败");
		// 查询用户可使用的服务
		ServiceMngVO query = new ServiceMngVO();
		// Matched as one of the comma-separated stored role ids (FIND_IN_SET in the mapper).
		query.setServiceRoles(roleId);
		query.setApplySystem(applySystem);
		query.setTerminalType(terminalType);
		return baseMapper.getService(query);
	}

	/**
	 * 判断前置条件
	 *
	 * @param serviceMng 服务
	 * @return 是否能通过
	 */
	@Override
	public R estimateBeforeCondition(ServiceMng serviceMng) {
		return R.data(checkByData(serviceMng.getBeforeCondition(), AuthUtil.getUserId(), serviceMng.getServiceRoles(), serviceMng.getApplySystem()));
	}

	private Map<String, Object> checkByData(String code, Long userId, String roles, String applySystem) {
		Map<String, String> paramsMap = new HashMap<>();
		// 获取学生信息
		StuNosVO student = BaseCache.getStudentNosById(userId);
		paramsMap.put("studentId", String.valueOf(userId));
		paramsMap.put("candidateNo", student.getCandidateNo());
		paramsMap.put("studentNo", student.getStudentNo());
		paramsMap.put("idCard", student.getIdCard());
		// 构建返回结果
		Map<String, Object> retMap = new HashMap<>();
		// 存在模型编号时，进行校验
		if (StringUtil.isNotBlank(code)) {
			List<Map<String, Object>> dataList = DataSetUtils.getData(code, paramsMap);
			// No rows means the configured model is wrong, and the check fails without roles or
			// system in the result.
			if (CollUtil.isEmpty(dataList)) {
				retMap.put("data", false);
				retMap.put("msg", "前置校验模型配置错误");
				return retMap;
			}
			// 取第一行第一条
			String checkResult = dataList.get(0).get("CHECK_RESULT").toString();
			String failMsg = Func.toStr(dataList.get(0).get("FAIL_MSG"));
			retMap.put("data", !"0".equals(checkResult));
			retMap.put("msg", failMsg);
			retMap.put("roles", roles);
			retMap.put("applySystem", applySystem);
		} else {
			retMap.put("data", true);
			retMap.put("msg", "");
			retMap.put("roles", roles);
			retMap.put("applySystem", applySystem);
		}

		return retMap;
	}

}
