package com.drarara.common.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.common.entity.NoticeReceipt;

/**
 * 通知公告回执表 服务类
 *
 */
public interface INoticeReceiptService extends IService<NoticeReceipt> {

}
