/*
 * Stand-in for the framework's cache configuration (blade-core-cache, not in the served 3.7.1 line): switches
 * Spring's caching on, so Spring Boot sets up the CacheManager over this machine's Redis that the served
 * tool.utils.CacheUtil (and the CacheUtil stand-in handing on to it) reads and clears.
 */
package org.springblade.core.cache.config;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.cache.CacheAutoConfiguration;
import org.springframework.cache.annotation.EnableCaching;

@AutoConfiguration(before = CacheAutoConfiguration.class)
@EnableCaching
public class BladeCacheConfiguration {
}
