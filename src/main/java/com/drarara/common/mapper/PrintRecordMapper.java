package com.drarara.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.common.entity.PrintRecord;
import com.drarara.common.vo.PrintRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 打印记录表 Mapper 接口
 *
 */
public interface PrintRecordMapper extends BaseMapper<PrintRecord> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param printRecord
	 * @return
	 */
	List<PrintRecordVO> selectPrintRecordPage(IPage page, @Param("query") PrintRecordVO printRecord);

}
