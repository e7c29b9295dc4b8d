/*
 * Stand-in for the basedata service's Student entity: a row of the stand-in table base_student.
 */
package com.drarara.basedata.entity;

import lombok.Data;

@Data
public class Student {
	private Long id;
	private String studentNo;
	private String studentName;
	private Long deptId;
	private Long classId;
	private String trainingLevel;
}
