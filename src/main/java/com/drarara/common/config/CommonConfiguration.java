/*
 * Registers MyBatis mapper interfaces found under two package patterns and binds Properties as a
 * configuration-properties bean.
 */
package com.drarara.common.config;

import com.drarara.common.props.Properties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Implements WebMvcConfigurer without overriding any method, so Spring MVC defaults apply
 * unchanged.
 */
@Configuration
@MapperScan({"org.springblade.**.mapper.**","com.drarara.**.mapper.**"})
@EnableConfigurationProperties(Properties.class)
public class CommonConfiguration implements WebMvcConfigurer {

}
