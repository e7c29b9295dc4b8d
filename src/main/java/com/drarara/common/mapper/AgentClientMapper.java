package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;
import org.springblade.core.mp.base.BaseEntity;

/**
 * 代理终端访问相关操作mapper
 *
 * Typed on BaseEntity only to satisfy BaseMapper. Its real queries are the custom methods below.
 */
public interface AgentClientMapper extends BaseMapper<BaseEntity> {

    /**
     * Counts rows for this form and student; a value above 0 means data exists.
     * Returns a row count, so callers can test it against zero to see whether the student already
     * has data for the form.
     */
    int selectGreenChannelDataCount(@Param("formId") Long formId, @Param("stuId") Long stuId);

    int selectFormDataCount(@Param("formId") Long formId,@Param("stuId") Long stuId);

    //查询绿色通道表单信息
    int selectGreenChannelForm(@Param("formId") Long formId);

}
