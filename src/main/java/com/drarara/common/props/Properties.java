package com.drarara.common.props;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 通用服务配置
 */
@Data
@ConfigurationProperties("drarara.common")
public class Properties {

}
