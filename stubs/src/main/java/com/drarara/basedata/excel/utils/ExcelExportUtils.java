/*
 * Stand-in for the basedata service's ExcelExportUtils: writes the rows as one sheet of an .xlsx file with
 * EasyExcel, the columns and their heads taken from the template's class (@ExcelProperty), into the response
 * as a download named after the title.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ExcelExportUtils {

	public static void exportData(String title, Object template, List<?> list, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		String fileName = URLEncoder.encode(title, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
		EasyExcel.write(response.getOutputStream(), template.getClass()).sheet(title).doWrite(list);
	}
}
