package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.ServiceScope;
import com.drarara.common.vo.ServiceScopeVO;

import java.util.List;

import org.springblade.core.tool.api.R;

/**
 * <p>
 * 服务范围 服务类
 * </p>
 *
 */
public interface IServiceScopeService extends IService<ServiceScope> {

	/**
	 * 保存范围设置
	 *
	 * @param serviceId           服务Id
	 * @param serviceScopeNewList 所选范围列表list
	 * @return boolean
	 */
	boolean submitScope(Long serviceId,List<ServiceScopeVO> serviceScopeNewList);

	/**
	 * 根据服务Id获取服务范围列表
	 *
	 * @param serviceId           服务Id
	 * @return List<ServiceScopeVO>
	 */
	List<ServiceScopeVO> getScopeListByServiceId(Long serviceId);

	/**
	 * 保存范围授权
	 *
	 * @param serviceScope 范围授权
	 * @return R
	 */
	R grantScope(List<ServiceScopeVO> serviceScope);

    /**
     * Reports whether any scope rows exist for the given service id.
     */
    boolean checkHasScope(Long serviceId);

    /**
     * Removes every scope belonging to the service with this id; the return value tells whether
     * the removal succeeded.
     */
    boolean removeByService(Long id);

    /**
     * Returns scopes for the current user, so it takes no user argument.
     */
    List<ServiceScope> getMyScopeList();
}
