package com.drarara.common.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.PrintRecord;
import com.drarara.common.vo.PrintRecordVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 打印记录表 服务类
 *
 */
public interface IPrintRecordService extends BasicService<PrintRecord> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param printRecord
	 * @return
	 */
	IPage<PrintRecordVO> selectPrintRecordPage(IPage<PrintRecordVO> page, PrintRecordVO printRecord);

	/**
	 * 删除
	 *
	 * @param ids
	 * @return
	 */
	R deleteByIds(List<Long> ids);
}
