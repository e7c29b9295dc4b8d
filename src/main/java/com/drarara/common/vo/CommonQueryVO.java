/*
 * Query body for the dormitory lookup, identifying a user by id or one of several keys;
 * allFieldIsNULL reports whether no key is set.
 */
package com.drarara.common.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.lang.reflect.Field;

import lombok.Data;

import org.springframework.util.ObjectUtils;

@Data
public class CommonQueryVO implements Serializable {
	@ApiModelProperty(value = "userId")
	private Long userId;
	@ApiModelProperty(value = "学/工号")
	private String userNo;
	@ApiModelProperty(value = "证件号")
	private String idCard;
	@ApiModelProperty(value = "考生号")
	private String candidateNo;
	@ApiModelProperty(value = "其他唯一键")
	private String otherKey;

	/**
	 * 判断对象属性是否都为空
	 *
	 * @return true : 全部属性都为空
	 */
	public boolean allFieldIsNULL() {
		try {
			// 获取当前对象所有属性
			for (Field field : this.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				Object object = field.get(this);
				// Strings count as set only when non-empty, so an empty userNo is treated like
				// null; other fields need only be non-null.
				if (object instanceof CharSequence) {
					// 字符序列，如：字符串
					if (!ObjectUtils.isEmpty(object)) {
						return false;
					}
				} else if (null != object) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			System.out.println("判断对象属性为空异常");
		}
		// Reached only after a reflection exception, which is reported as not all empty.
		return false;
	}
}
