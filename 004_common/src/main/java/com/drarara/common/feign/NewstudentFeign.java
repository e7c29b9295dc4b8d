package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Client for the drarara-newstudent service, used for green-channel approval flows.
 */
@FeignClient(contextId = "newstudentFeign", value = "drarara-newstudent")
public interface NewstudentFeign {

    /**
     * Sends the green-channel apply data as a string map.
     */
    @PostMapping("/greenchannel/flowGreenChannel")
    R flowGreenChannel(@RequestBody Map<String,String> data);

    /**
     * Unlike the dorm-stay detail calls, this one also needs userId as a request parameter.
     */
    @GetMapping("/greenchannel/flowGreenChannelDetail")
    R<Map<String,String>> flowGreenChannelDetail(@RequestParam("applyTableId") Long applyTableId, @RequestParam("userId") Long userId);
}
