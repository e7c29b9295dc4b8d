package com.drarara.common.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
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
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class ServiceServiceImpl extends BaseServiceImpl<ServiceMapper, ServiceMng> implements IServiceService {

	private IServiceScopeService scopeService;

	private IServiceConfigService configService;

	private IServiceScopeRoleService roleService;

	private IServiceSubService iServiceSubService;

	private IAgentClientService iAgentClientService;

	@Override
	public IPage<ServiceMngVO> selectServicePage(IPage<ServiceMngVO> page, ServiceMngVO serviceMng) {
		// Wraps the key for a LIKE match, so "abc" becomes "%abc%". This changes the caller's
		// object.
		if(StrUtil.isNotBlank(serviceMng.getQueryKey())){
			serviceMng.setQueryKey("%"+serviceMng.getQueryKey()+"%");
		}
		List<ServiceMngVO> resultList = baseMapper.selectServicePage(page, serviceMng);
		// Makes one scope lookup per row on the current page.
		resultList.stream().forEach(item -> item.setHasScope(scopeService.checkHasScope(item.getId())));
		return page.setRecords(resultList);
	}

	/**
	 * Scope and config rows are deleted before the service, all in one transaction, so a failure
	 * rolls everything back.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		// 删除关联授权数据
		scopeService.removeByService(id);
		// 删除服务配置信息
		configService.removeById(id);
		return removeById(id);
	}

	@Override
	public ServiceMngVO getDetail(ServiceMng serviceMng) {
		ServiceMng entity = getOne(Condition.getQueryWrapper(serviceMng));
		ServiceMngVO vo = BeanUtil.copyProperties(entity, ServiceMngVO.class);
		// The assertion runs after the copy, so a missing entity fails here; entity is non-null
		// below this point.
		Assert.notNull(vo,"指定服务不存在");
		if("newstudent".equals(entity.getApplySystem())){
			// If no config exists, config is null and the next lines throw.
			ServiceConfig config = configService.getDetail(entity.getId());
			//赋值服务详情对象，新生迎新系统接入
			vo.setServiceConfig(config);
			//赋值服务分类
			vo.setServiceTypeNewstudent(config.getServiceType());
			vo.setServiceContent(config.getServiceContent());
		}
		//赋值服务子项
		List<ServiceSub> subList = iAgentClientService.getServiceSubList(entity.getId());
		// The sub-item list is set only when non-empty, so the VO keeps its default otherwise.
		if(CollUtil.isNotEmpty(subList))vo.setServiceSubList(subList);
		return vo;
	}

	/**
	 * 保存应用基础配置
	 * @param service
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R submitBaseService(ServiceMngVO service) {
		//默认离线状态
		service.setPcOnline(Integer.valueOf("0"));
		// Each save resets both terminals to offline; openService is what puts them online.
		service.setMobileOnline(Integer.valueOf("0"));
		//新生迎新系统默认赋值应用权限角色为（学生）,赋值服务分类为（默认分类）
		if("newstudent".equals(service.getApplySystem())&&"student".equals(service.getServiceUser())){
			// Newstudent services for students get a fixed type and role id.
			service.setServiceType(Long.valueOf("1765316250987622401"));
			service.setServiceRoles("1169820295704428546");
		}
		// The id is read before saving: null means an insert, and the saved config then reuses the
		// generated id.
		Long serviceId = service.getId();
		saveOrUpdate(service);
		//保存应用相关属性(只包括新生迎新系统)
		if("newstudent".equals(service.getApplySystem())){
			// Must run after saveOrUpdate so service.getId() is filled in on insert.
			submitNewstudentService(service,serviceId);
		}
		// 保存关联组织角色信息
		scopeService.submitScope(service.getId(), service.getScopeList());
		return R.status(true);
	}

	/**
	 * 保存应用配置信息
	 * @param service
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R submitService(ServiceMngVO service) {
		// 默认离线状态
		service.setPcOnline(Integer.valueOf("0"));
		// Overrides the caller's system, user and type so that submitBaseService always takes the
		// newstudent branch.
		service.setMobileOnline(Integer.valueOf("0"));
		// 调用基础信息保存方法
		service.setApplySystem("newstudent");
		service.setServiceUser("student");
		service.setServiceType(Long.valueOf("1765316250987622401"));
		// Runs inside this transaction because the call is direct.
		submitBaseService(service);
		return R.status(true);
	}

	/**
	 * 保存新生接入基础配置应用信息
	 * @param service
	 * @param serviceId 服务id，新增时为null，修改时存在
	 */
	private void submitNewstudentService(ServiceMngVO service, Long serviceId){
		ServiceConfig config = new ServiceConfig();
		config.setServiceCode(service.getServiceCode());
		config.setServiceName(service.getServiceName());
		config.setWebUrl(service.getPcUrl());
		config.setAppUrl(service.getMobileUrl());
		config.setServiceSort(service.getSortNum());
		config.setServiceType(service.getServiceTypeNewstudent());
		config.setServiceContent(service.getServiceContent());
		// On insert the config row shares the service's new id, keeping the two tables one-to-one.
		if(serviceId==null){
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
	 * 应用配置信息修改保存
	 * @param serviceMng
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public R openService(ServiceMng serviceMng) {
		// 基本信息,默认导入信息修改
		updateById(serviceMng);
		// 异步授权或回收权限：任一终端上线则授权
		CompletableFuture.runAsync(() -> {
			// Online flags must be non-null or toString throws inside the async task. The task
			// runs outside the transaction, so it can see uncommitted data or run after a
			// rollback.
			if ("1".equals(serviceMng.getPcOnline().toString()) || "1".equals(serviceMng.getMobileOnline().toString())) {
				// Grants when either terminal is online and revokes only when both are offline.
				grant(serviceMng,true);
			}else {
				grant(serviceMng,false);
			}
		});

		return R.status(true);
	}

	/**
	 * 新生迎新系统应用配置信息修改保存
	 * @param service
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public R openNewStudentService(ServiceConfigVO service){
		// 封装应用基本信息
		ServiceMng mng = new ServiceMng();
		mng.setId(service.getId());
		mng.setIconUrl(service.getServiceIcon());
		mng.setSortNum(service.getServiceSort());
		mng.setPcOnline(service.getPcOnline());
		mng.setMobileOnline(service.getMobileOnline());
		mng.setServiceRoles(service.getServiceRoles());
		// The service type must be a numeric string; null or non-numeric input throws before any
		// write.
		mng.setServiceType(Long.valueOf(service.getServiceType()));
		//由于基本信息集合中的服务一级分类name与服务明细中二级分类的id属性名称重复，故修改服务信息前将服务明细中的分类置为null
		service.setServiceType(null);
		// 调用应用配置信息修改方法
		openService(mng);
		// 更新服务子项
		List<ServiceSub> list = service.getServiceSubList();
		// Sub-items are replaced only when a non-empty list is sent; an empty list leaves the
		// existing ones as they are.
		if(CollUtil.isNotEmpty(list)){
			iServiceSubService.removeByServiceId(service.getId());
			// Saved items keep whatever service id they carry; it is not set here.
			list.forEach(e -> iServiceSubService.save(e));
		}
		// Config is updated last, after the service type was nulled so that field is left
		// untouched.
		return R.status(configService.updateById(service));
	}


	/**
	 * 授权
	 *
	 * @param serviceMng
	 * @param type		授权/回收权限
	 */
	private boolean grant(ServiceMng serviceMng,boolean type) {
		// 获取应用角色
		List<ServiceScopeRoleVO> roleList = new ArrayList<>();
		ServiceScopeRoleVO serviceRole = new ServiceScopeRoleVO();
		// The service itself counts as a scope, using the service's own roles.
		serviceRole.setScopeId(serviceMng.getId());
		serviceRole.setScopeRoles(serviceMng.getServiceRoles());
		roleList.add(serviceRole);
		// 获取组织角色
		List<ServiceScopeVO> scopeList = scopeService.getScopeListByServiceId(serviceMng.getId());
		List<ServiceScopeRoleVO> scopeRoleList = scopeList.stream().map(item -> {
			ServiceScopeRoleVO role = new ServiceScopeRoleVO();
			role.setScopeId(item.getId());
			role.setScopeRoles(item.getScopeRoles());
			return role;
		}).collect(Collectors.toList());
		roleList.addAll(scopeRoleList);
		// Type true grants all the collected scope roles and false revokes them.
		return roleService.grant(roleList,type);
	}


	@Override
	public List<ServiceMngVO> getService(String applySystem, String terminalType) {
		// 获取当前登录用户角色
		BladeUser user = AuthUtil.getUser();
		Assert.notNull(user,"用户身份获取失败");
		String roleId = user.getRoleId();
		// A missing user or a non-numeric role id fails with the same message.
		Assert.isTrue(NumberUtil.isLong(roleId),"用户身份获取失败");
		// 查询用户可使用的服务
		ServiceMngVO query = new ServiceMngVO();
		// Matches a substring in serviceRoles, so role "12" also matches "123".
		query.setServiceRoles(StrUtil.format("%{}%",roleId));
		query.setApplySystem(applySystem);
		query.setTerminalType(terminalType);
		List<ServiceMngVO> list = baseMapper.getService(query);
		return list;
	}

}
