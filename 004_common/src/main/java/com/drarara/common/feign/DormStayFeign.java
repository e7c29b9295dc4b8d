package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls the drarara-dorm-stay service by its registered name; contextId keeps this client's bean
 * apart from other Feign clients that target the same service.
 */
@FeignClient(contextId = "dormStayFeign", value = "drarara-dorm-stay")
public interface DormStayFeign {

    /**
     * Each flow type pairs a POST that sends the apply data as a string map with a GET detail call
     * keyed by applyTableId.
     */
    @PostMapping("/dormflow/flowAdjust")
    R flowAdjust(@RequestBody Map<String,String> data);

    /**
     * The detail result is a string map wrapped in R, so callers check the R status before reading
     * the data.
     */
    @GetMapping("/dormflow/flowAdjustDetail")
    R<Map<String,String>> flowAdjustDetail(@RequestParam("applyTableId") Long applyTableId);

    /**
     * The POST methods return a raw R, so no payload type is checked on the response.
     */
    @PostMapping("/dormflow/flowCheckOut")
    R flowCheckOut(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowCheckOutDetail")
    R<Map<String,String>> flowCheckOutDetail(@RequestParam("applyTableId") Long applyTableId);

    @PostMapping("/dormflow/flowOutSchool")
    R flowOutSchool(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowOutSchoolDetail")
    R<Map<String,String>> flowOutSchoolDetail(@RequestParam("applyTableId") Long applyTableId);

    @PostMapping("/dormflow/flowTemporary")
    R flowTemporary(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowTemporaryDetail")
    R<Map<String,String>> flowTemporaryDetail(@RequestParam("applyTableId") Long applyTableId);

    @PostMapping("/dormflow/flowCivilized")
    R flowCivilized(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowCivilizedDetail")
    R<Map<String,String>> flowCivilizedDetail(@RequestParam("applyTableId") Long applyTableId);

    @PostMapping("/dormflow/flowHolidayStay")
    R flowHolidayStay(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowHolidayStayDetail")
    R<Map<String,String>> flowHolidayStayDetail(@RequestParam("applyTableId") Long applyTableId);

    @PostMapping("/dormflow/flowDelayStay")
    R flowDelayStay(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowDelayStayDetail")
    R<Map<String,String>> flowDelayStayDetail(@RequestParam("applyTableId") Long applyTableId);

    /**
     * Check-in follows the same POST and detail pattern; the request path must match the dorm-stay
     * endpoint exactly or the call fails at runtime.
     */
    @PostMapping("/dormflow/flowCheckIn")
    R flowCheckIn(@RequestBody Map<String,String> data);

    @GetMapping("/dormflow/flowCheckInDetail")
    R<Map<String,String>> flowCheckInDetail(@RequestParam("applyTableId") Long applyTableId);
}
