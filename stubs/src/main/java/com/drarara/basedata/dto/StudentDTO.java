/*
 * Stand-in for the basedata service's StudentDTO: the members AgentClientServiceImpl.updateStudentStatus
 * sets (nothing calls that method in this service).
 */
package com.drarara.basedata.dto;

import com.drarara.basedata.entity.Student;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class StudentDTO extends Student {
	private Date updateTime;
	private Long updateUser;
}
