/*
 * Stand-in for the basedata service's CustomCellWriteHandler (EasyExcel): widens each column to its
 * longest header or cell text.
 */
package com.drarara.basedata.excel.handler;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.style.column.AbstractColumnWidthStyleStrategy;
import org.apache.poi.ss.usermodel.Cell;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sizes each column per sheet to its longest cell's UTF-8 byte count plus 2, capped at 255, only
 * ever widening it.
 */
public class CustomCellWriteHandler extends AbstractColumnWidthStyleStrategy {

	private final Map<Integer, Map<Integer, Integer>> widths = new HashMap<>();

	@Override
	protected void setColumnWidth(WriteSheetHolder sheet, List<WriteCellData<?>> cellDataList, Cell cell, Head head,
								  Integer relativeRowIndex, Boolean isHead) {
		String text = cell.toString();
		int width = Math.min(255, text.getBytes(StandardCharsets.UTF_8).length + 2);
		Map<Integer, Integer> sheetWidths = widths.computeIfAbsent(sheet.getSheetNo(), k -> new HashMap<>());
		Integer old = sheetWidths.get(cell.getColumnIndex());
		if (old == null || width > old) {
			sheetWidths.put(cell.getColumnIndex(), width);
			sheet.getSheet().setColumnWidth(cell.getColumnIndex(), width * 256);
		}
	}
}
