/*
 * Starts this service under the name drarara-common, with Feign clients scanned in both the
 * org.springblade and com.drarara packages.
 */
package com.drarara.common;

import org.springblade.core.cloud.client.BladeCloudApplication;
import org.springblade.core.cloud.feign.EnableBladeFeign;
import org.springblade.core.launch.BladeApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 通用服务启动器
 */
@BladeCloudApplication
@EnableBladeFeign
@EnableFeignClients({"org.springblade", "com.drarara"})
public class CommonApplication {

	public static void main(String[] args) {
		// The first argument is the application name the Blade launcher runs under.
		BladeApplication.run("drarara-common", CommonApplication.class, args);
	}

}
