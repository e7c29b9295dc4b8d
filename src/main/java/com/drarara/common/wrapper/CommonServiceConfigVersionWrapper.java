/*
 * Converts service-config-version entities into their view objects by copying matching properties
 * into a new view instance; callers get an instance from build() and pass entities to entityVO.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.CommonServiceConfigVersion;
import com.drarara.common.vo.CommonServiceConfigVersionVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * Holds no state, so each build() result can be used for any number of conversions.
 */
public class CommonServiceConfigVersionWrapper extends BaseEntityWrapper<CommonServiceConfigVersion, CommonServiceConfigVersionVO> {

    /**
     * Returns a new wrapper on every call; nothing is cached or shared.
     */
    public static CommonServiceConfigVersionWrapper build() {
        return new CommonServiceConfigVersionWrapper();
    }

    @Override
    public CommonServiceConfigVersionVO entityVO(CommonServiceConfigVersion serviceConfigVersion) {
        // If the copy yields null, requireNonNull throws a NullPointerException rather than
        // letting a null view escape.
        return Objects.requireNonNull(BeanUtil.copy(serviceConfigVersion, CommonServiceConfigVersionVO.class));
    }

}
