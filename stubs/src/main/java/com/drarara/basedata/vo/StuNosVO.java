/*
 * Stand-in for the basedata service's StuNosVO: a student's numbers, read from the stand-in table base_student.
 */
package com.drarara.basedata.vo;

import lombok.Data;

@Data
public class StuNosVO {
	private String studentNo;
	private String candidateNo;
	private String idCard;
}
