/*
 * Stand-in for the basedata service's ExcelExportUtils: writes the rows as one sheet of an .xlsx file with
 * EasyExcel, the columns and their heads taken from the template's class (@ExcelProperty), into the response
 * as a download named after the title; exportExcel takes the columns as (head, value of a row) pairs instead and
 * writes a caption (e.g. the row count) merged above the heads.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import org.springframework.data.util.Pair;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class ExcelExportUtils {

	public static void exportData(String title, Object template, List<?> list, HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		String fileName = URLEncoder.encode(title, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
		EasyExcel.write(response.getOutputStream(), template.getClass()).sheet(title).doWrite(list);
	}

	public static <T> void exportExcel(String fileName, List<T> list, List<Pair<String, Function<T, Object>>> mapperList, String caption, HttpServletResponse response) throws IOException {
		List<List<String>> head = new ArrayList<>();
		for (Pair<String, Function<T, Object>> column : mapperList) {
			head.add(Arrays.asList(caption, column.getFirst()));
		}
		List<List<Object>> rows = new ArrayList<>();
		for (T item : list) {
			List<Object> row = new ArrayList<>();
			for (Pair<String, Function<T, Object>> column : mapperList) {
				Object value = column.getSecond().apply(item);
				row.add(value == null ? "" : value.toString());
			}
			rows.add(row);
		}
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		String name = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + name + ".xlsx");
		EasyExcel.write(response.getOutputStream()).head(head).sheet(fileName).doWrite(rows);
	}
}
