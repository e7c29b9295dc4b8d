/*
 * Stand-in for the thirdpart service's side of ISendMessageClient: the send types are the enabled rows of
 * the stand-in table thirdpart_send_type; each message sent is kept as a row of thirdpart_message_reception.
 * Registered as a bean by stubs/src/main/resources/META-INF/spring/...AutoConfiguration.imports.
 */
package com.drarara.thirdpart.feign;

import com.drarara.thirdpart.vo.MessageReceptionVO;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SendMessageClient implements ISendMessageClient {

	private final JdbcTemplate jdbc;

	public SendMessageClient(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
	}

	@Override
	public R<List<Map<String, String>>> getSendTypeList() {
		return R.data(jdbc.queryForList("select code, name from thirdpart_send_type where is_enabled = 1 order by code").stream().map(row -> {
			Map<String, String> type = new LinkedHashMap<>();
			type.put("CODE", (String) row.get("code"));
			type.put("NAME", (String) row.get("name"));
			return type;
		}).collect(Collectors.toList()));
	}

	@Override
	public R<Boolean> sendMessageList(List<MessageReceptionVO> list) {
		for (MessageReceptionVO m : list) {
			jdbc.update("insert into thirdpart_message_reception (classify, name, title, content, send_type, person_no, addr_key_app, create_time)"
				+ " values (?, ?, ?, ?, ?, ?, ?, now())", m.getClassify(), m.getName(), m.getTitle(), m.getContent(), m.getSendType(),
				m.getPersonNo(), m.getAddrKeyAPP());
		}
		return R.data(true);
	}
}
