/*
 * Provides one POST endpoint under /common that looks up a person's dormitory information. The
 * class-level @PreAuth expression guards it. The query object and the type are bound from request
 * parameters rather than a JSON body, and both go straight to commonService.
 */
package com.drarara.common.controller;

import com.drarara.common.service.ICommonService;
import com.drarara.common.vo.CommonQueryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共接口
 */
@PreAuth("permissionAllV2()")
@RestController
@AllArgsConstructor
@RequestMapping("/common")
@Api(value = "公共接口", tags = "公共接口")
public class CommonController extends BladeController {

	/**
	 * The only collaborator; the controller adds no logic of its own around it.
	 */
	private final ICommonService commonService;
	
	/**
     * 获取指定人员住宿信息
     * @param query 人员标识：userId、学/工号(userNo)、证件号(idCard)、考生号(candidateNo)、其他唯一标识(otherKey)
     * @param type 类型[custom为定制，空或其他为模型]
     */
    @ApiLog("获取指定人员住宿信息")
    @PostMapping("/getDormByUserId")
    @ApiOperation(value = "获取指定人员住宿信息", notes = "type:[custom为定制，空或其他为模型]；人员标识：userId、学/工号(userNo)、证件号(idCard)、考生号(candidateNo)、其他唯一标识(otherKey);")
	public R<String> getDormByUserId(CommonQueryVO query, String type) {
        // The service builds the R itself, so the success or failure code and message come from
        // commonService rather than this controller. type may be null when omitted.
        return commonService.getDormByUserId(query, type);
    }
}
