/*
 * Pages print records and deletes them in bulk by id.
 */
package com.drarara.common.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.PrintRecord;
import com.drarara.common.mapper.PrintRecordMapper;
import com.drarara.common.service.IPrintRecordService;
import com.drarara.common.vo.PrintRecordVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 打印记录表 服务实现类
 *
 */
@Service
public class PrintRecordServiceImpl extends BasicServiceImpl<PrintRecordMapper, PrintRecord> implements IPrintRecordService {

	@Override
	public IPage<PrintRecordVO> selectPrintRecordPage(IPage<PrintRecordVO> page, PrintRecordVO printRecord) {
		// The rows the mapper returns for this page are set on the same page object and returned.
		return page.setRecords(baseMapper.selectPrintRecordPage(page, printRecord));
	}

	@Override
	public R deleteByIds(List<Long> ids) {
		// deleteLogic marks the listed rows as deleted rather than removing them, and R.status
		// turns its boolean into a success or failure result.
		return R.status(deleteLogic(ids));
	}
}
