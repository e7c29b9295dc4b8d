package com.drarara.common.constant;

/**
 * Response markers kept separate from the HTTP codes listed below.
 */
public interface StatusConstant {

	/**
	 * 100	服务器收到请求
	 *	 200	请求成功，服务器已完成请求
	 *	 201	请求已经被实现，有一个新的资源已经依据请求的需要而建
	 *	 400	请求参数有误，语义有误，无法被服务器所理解
	 *	 401	请求未经授权
	 *	 403	服务器拒绝请求
	 *	 404	无法根据请求找到目标文档
	 *	 500	服务器内部错误
	 *	 503	服务器由于维护或者负载过重未能应答
	 */
	int RESP_200 = 200 ;
	/**
	 * A plain code of 1, not an HTTP status. It is outside the 100 to 599 range described above.
	 */
	int RESP_1 = 1 ;

	String SUCCESS = "success" ;
}
