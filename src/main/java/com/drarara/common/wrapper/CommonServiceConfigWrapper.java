/*
 * Turns service-config entities into view objects by bean-copying them into a fresh view instance;
 * build() gives a wrapper, and entityVO does the per-entity conversion.
 */
package com.drarara.common.wrapper;

import com.drarara.common.entity.CommonServiceConfig;
import com.drarara.common.vo.CommonServiceConfigVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * Keeps no fields, so a single instance can convert any number of entities.
 */
public class CommonServiceConfigWrapper extends BaseEntityWrapper<CommonServiceConfig, CommonServiceConfigVO> {

    /**
     * Each call creates a separate wrapper.
     */
    public static CommonServiceConfigWrapper build() {
        return new CommonServiceConfigWrapper();
    }

    @Override
    public CommonServiceConfigVO entityVO(CommonServiceConfig serviceConfig) {
        // A null copy result makes requireNonNull throw a NullPointerException, so callers never
        // receive null.
        return Objects.requireNonNull(BeanUtil.copy(serviceConfig, CommonServiceConfigVO.class));
    }

}
