package com.drarara.common.feign;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        contextId = "dormStayFeign",
        value = "drarara-dorm-stay"
)
public interface DormStayFeign {

    @PostMapping("/dormflow/flowAdjust")
    R flowAdjust(@RequestBody Map<String, String> flowAdjustDTO);

    @GetMapping("/dormflow/flowAdjustDetail")
    R<Map<String, String>> flowAdjustDetail(@RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowCheckOut")
    R flowCheckOut(@RequestBody Map<String, String> flowCheckOutDTO);

    @GetMapping("/dormflow/flowCheckOutDetail")
    R<Map<String, String>> flowCheckOutDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowOutSchool")
    R flowOutSchool(@RequestBody Map<String, String> flowOutSchoolDTO);

    @GetMapping("/dormflow/flowOutSchoolDetail")
    R<Map<String, String>> flowOutSchoolDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowTemporary")
    R flowTemporary(@RequestBody Map<String, String> flowTemporaryDTO);

    @GetMapping("/dormflow/flowTemporaryDetail")
    R<Map<String, String>> flowTemporaryDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowCivilized")
    R flowCivilized(@RequestBody Map<String, String> flowTemporaryDTO);

    @GetMapping("/dormflow/flowCivilizedDetail")
    R<Map<String, String>> flowCivilizedDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowHolidayStay")
    R flowHolidayStay(@RequestBody Map<String, String> flowHolidayStayDTO);

    @GetMapping("/dormflow/flowHolidayStayDetail")
    R<Map<String, String>> flowHolidayStayDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowDelayStay")
    R flowDelayStay(@RequestBody Map<String, String> flowDelayStayDTO);

    @GetMapping("/dormflow/flowDelayStayDetail")
    R<Map<String, String>> flowDelayStayDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowCheckIn")
    R flowCheckIn(@RequestBody Map<String, String> flowCheckInDTO);

    @GetMapping("/dormflow/flowCheckInDetail")
    R<Map<String, String>> flowCheckInDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowExemptInout")
    R flowExemptInout(@RequestBody Map<String, String> flowExemptInoutDTO);

    @GetMapping("/dormflow/flowExemptInoutDetail")
    R<Map<String, String>> flowExemptInoutDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowChoose")
    R flowChoose(@RequestBody Map<String, String> flowChooseDTO);

    @GetMapping("/dormflow/flowChooseDetail")
    R<Map<String, String>> flowChooseDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowRegister")
    R flowRegister(@RequestBody Map<String, String> flowRegisterDTO);

    @GetMapping("/dormflow/flowRegisterDetail")
    R<Map<String, String>> flowRegisterDetail( @RequestParam("applyTableId")Long applyTableId);

    @PostMapping("/dormflow/flowCheckInSXSF")
    R flowCheckInSXSF(@RequestBody Map<String, String> v2DTO);

    @PostMapping("/dormflow/flowIntentionCheckInSXSF")
    R flowIntentionCheckInSXSF(@RequestBody Map<String, String> v2DTO);

    @PostMapping("/dormflow/flowAdjustIntentionCheckInSXSF")
    R flowAdjustIntentionCheckInSXSF(@RequestBody Map<String, String> v2DTO);
}
