/*
 * Builds the problem feedback view object by copying entity properties, then adds the tenant's
 * display name, which the entity itself does not carry.
 */
package com.drarara.common.wrapper;

import cn.hutool.core.util.StrUtil;

import com.drarara.common.entity.ProblemFeedback;
import com.drarara.common.vo.ProblemFeedbackVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Tenant;

/**
 * 问题反馈表包装类,返回视图层所需的字段
 *
 */
public class ProblemFeedbackWrapper extends BaseEntityWrapper<ProblemFeedback, ProblemFeedbackVO> {

    @Override
    public ProblemFeedbackVO entityVO(ProblemFeedback entity) {
        ProblemFeedbackVO result = BeanUtil.copy(entity, ProblemFeedbackVO.class);
        // The tenant lookup runs only for a tenant id that is not null, empty or whitespace.
        if (StrUtil.isNotBlank(entity.getTenantId())) {
            Tenant tenant = SysCache.getTenant(entity.getTenantId());
            // When the cache has no tenant for that id, tenantName keeps whatever value the copy
            // left.
            if (tenant != null) {
                result.setTenantName(tenant.getTenantName());
            }
        }
        return result;
    }

	public static ProblemFeedbackWrapper build() {
		return new ProblemFeedbackWrapper();
 	}

}
