/*
 * Declares the service-management operations on ServiceMng records on top of BaseService: paged
 * listing, detail lookup, submission, opening and deletion, with the submit and open calls
 * reporting their outcome as an R result.
 */
package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.ServiceMng;
import com.drarara.common.vo.ServiceConfigVO;
import com.drarara.common.vo.ServiceMngVO;

import java.util.List;

import org.springblade.core.mp.base.BaseService;
import org.springblade.core.tool.api.R;

/**
 * <p>
 * 服务管理
 * </p>
 *
 */
public interface IServiceService extends BaseService<ServiceMng> {

	IPage<ServiceMngVO> selectServicePage(IPage<ServiceMngVO> page, ServiceMngVO service);

    boolean deleteById(Long id);

	ServiceMngVO getDetail(ServiceMng service);

	R submitBaseService(ServiceMngVO serviceMngBean);

	R submitService(ServiceMngVO service);

    R openService(ServiceMng service);

	/**
	 * Unlike the other submit and open calls, this takes a ServiceConfigVO rather than a
	 * ServiceMng or ServiceMngVO.
	 */
	R openNewStudentService(ServiceConfigVO service);

    /**
     * Filters by both apply system and terminal type.
     */
    List<ServiceMngVO> getService(String applySystem,String terminalType);

	/**
	 * 判断前置条件
	 *
	 * @param service 服务
	 * @return 是否能通过
	 */
	R estimateBeforeCondition(ServiceMng service);
}
