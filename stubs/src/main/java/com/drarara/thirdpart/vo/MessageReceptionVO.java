/*
 * Stand-in for the thirdpart service's MessageReceptionVO: one message to one receiver, as kept by the
 * ISendMessageClient stand-in in the stand-in table thirdpart_message_reception.
 */
package com.drarara.thirdpart.vo;

import lombok.Data;

@Data
public class MessageReceptionVO {
	private String classify;
	private String name;
	private String title;
	private String content;
	private String sendType;
	private String personNo;
	private String addrKeyAPP;
}
