/*
 * Stand-in for the drarara-newstudent service's green-channel flow endpoints (/greenchannel/*), called by
 * this service's NewstudentFeign: applications are kept in the stand-in table newstudent_green_channel
 * (FlowBusinessTable). Served because it is listed in stubs/.../AutoConfiguration.imports; application.yml
 * resolves drarara-newstudent to this service's own address.
 */
package com.drarara.newstudent.controller;

import com.drarara.stub.FlowBusinessTable;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Map;

@RestController
@RequestMapping("/greenchannel")
public class GreenChannelController {

	private final FlowBusinessTable greenChannel;

	public GreenChannelController(JdbcTemplate jdbc) {
		greenChannel = new FlowBusinessTable(jdbc, "newstudent_green_channel");
	}

	@PostMapping("/flowGreenChannel")
	public R<String> flowGreenChannel(@RequestBody Map<String, String> dto) {
		return greenChannel.keep(dto);
	}

	/** The userId (the caller) is not needed to find the record. */
	@GetMapping("/flowGreenChannelDetail")
	public R<Map<String, String>> flowGreenChannelDetail(@RequestParam("applyTableId") Long applyTableId, @RequestParam(value = "userId", required = false) Long userId) {
		return greenChannel.detail(applyTableId);
	}
}
