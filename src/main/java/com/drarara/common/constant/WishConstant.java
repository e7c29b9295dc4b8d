package com.drarara.common.constant;

/**
 * 心愿常量
 */
public interface WishConstant {
	
	/**
	 * 1个愿望-宿舍
	 */
	String WISH_TYPE_DORM = "03";
	
	/**
	 * 1个愿望-离校生
	 */
	String WISH_TYPE_LEAVE = "04";
	
	/**
	 * 学生心愿-标签-毕业生
	 */
	String WISH_LABEL_GRADUATE = "07";
	
}
