/*
 * Stand-in for the blade-log service that the framework's ILogClient (Feign, "blade-log") posts to: the API
 * logs of @ApiLog handlers and the error logs of failed requests, kept in the stand-in table blade_log.
 */
package org.springblade.core.log.stub;

import org.springblade.core.log.model.LogApi;
import org.springblade.core.log.model.LogError;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LogController {

	private final JdbcTemplate jdbc;

	public LogController(JdbcTemplate jdbc) {
		this.jdbc = jdbc;
	}

	@PostMapping("/log/saveApiLog")
	public R<Boolean> saveApiLog(@RequestBody LogApi log) {
		return R.data(jdbc.update("insert into blade_log (kind, title, request_uri, method, params, create_by, create_time) values ('api', ?, ?, ?, ?, ?, now())",
			log.getTitle(), log.getRequestUri(), log.getMethod(), log.getParams(), log.getCreateBy()) > 0);
	}

	@PostMapping("/log/saveErrorLog")
	public R<Boolean> saveErrorLog(@RequestBody LogError log) {
		return R.data(jdbc.update("insert into blade_log (kind, title, request_uri, method, params, create_by, create_time) values ('error', ?, ?, ?, ?, ?, now())",
			log.getMessage(), log.getRequestUri(), log.getMethod(), log.getParams(), log.getCreateBy()) > 0);
	}
}
