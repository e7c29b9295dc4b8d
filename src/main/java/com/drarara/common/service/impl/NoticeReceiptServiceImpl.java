package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.common.entity.NoticeReceipt;
import com.drarara.common.mapper.NoticeReceiptMapper;
import com.drarara.common.service.INoticeReceiptService;

import org.springframework.stereotype.Service;

/**
 * 通知公告回执表 服务实现类
 *
 */
@Service
public class NoticeReceiptServiceImpl extends ServiceImpl<NoticeReceiptMapper, NoticeReceipt> implements INoticeReceiptService {

}
