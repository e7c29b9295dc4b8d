/*
 * MyBatis-Plus mapper for NoticeReceipt with only inherited BaseMapper operations.
 */
package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.common.entity.NoticeReceipt;

public interface NoticeReceiptMapper extends BaseMapper<NoticeReceipt> {

}
