/*
 * Stand-in for the system service's MenuVO (blade-system-api): a row of the stand-in table blade_menu.
 */
package org.springblade.system.vo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("blade_menu")
public class MenuVO implements Serializable {
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long parentId;
	private String code;
	private String name;
	private String path;
	private String source;
	private Integer sort;
}
