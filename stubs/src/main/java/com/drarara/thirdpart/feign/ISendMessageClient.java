/*
 * Stand-in for the thirdpart service's message client (a Feign client there): the send types on offer
 * and the sending of a list of messages. SendMessageClient answers it from stand-in tables.
 */
package com.drarara.thirdpart.feign;

import com.drarara.thirdpart.vo.MessageReceptionVO;
import org.springblade.core.tool.api.R;

import java.util.List;
import java.util.Map;

public interface ISendMessageClient {

	/** The enabled send types, each a map with its CODE and NAME. */
	R<List<Map<String, String>>> getSendTypeList();

	R<Boolean> sendMessageList(List<MessageReceptionVO> messageReceptionList);
}
