/*
 * MyBatis-Plus mapper for FormConfig rows, with a paged query and a lookup of configs by form
 * type.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormConfig;
import com.drarara.common.vo.FormConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormConfigMapper extends BaseMapper<FormConfig> {

    /**
     * Filter fields bind under the name query and results come back as FormConfigVO.
     */
    List<FormConfigVO> selectFormConfigPage(IPage page,@Param("query") FormConfigVO formConfig);

    /**
     * Both the form type and the tenant id bind as named parameters, so the tenant is passed in
     * explicitly.
     */
    List<FormConfigVO> getConfigListByType(@Param("formType")String formType,@Param("tenantId") String tenantId);
}
