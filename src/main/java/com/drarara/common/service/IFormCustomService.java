package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.FormCustom;
import com.drarara.common.vo.FormCustomVO;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 自定义表单 服务类
 *
 *
 */
public interface IFormCustomService extends BasicService<FormCustom> {

    /**
     * 自定义分页 自定义表单
     *
     * @param page
     * @param formCustom
     * @return
     */
    IPage<FormCustomVO> selectFormCustomPage(IPage<FormCustomVO> page, FormCustomVO formCustom);
    /**
     * 保存
     *
     * @param formCustom
     * @return
     */
    R saveOrUpdateForm(FormCustomVO formCustom);

    /**
     * 获取某表单详情
     *
     * @param formCustom
     * @return
     */
    FormCustomVO getFormDetail(FormCustom formCustom);
}
