/*
 * Stand-in for the framework's BladeRedis (blade-core-redis, not in the served 3.7.1 line): the members the
 * code calls, over Spring's RedisTemplate with string keys and JDK-serialized values on this machine's Redis.
 * Registered as a bean by stubs/src/main/resources/META-INF/spring/...AutoConfiguration.imports.
 */
package org.springblade.core.redis.cache;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BladeRedis {

	private final RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();

	public BladeRedis(RedisConnectionFactory connectionFactory) {
		redisTemplate.setConnectionFactory(connectionFactory);
		redisTemplate.setKeySerializer(new StringRedisSerializer());
		redisTemplate.setValueSerializer(new JdkSerializationRedisSerializer(getClass().getClassLoader()));
		redisTemplate.afterPropertiesSet();
	}

	public void set(String key, Object value) {
		redisTemplate.opsForValue().set(key, value);
	}

	public void setEx(String key, Object value, Long seconds) {
		redisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) redisTemplate.opsForValue().get(key);
	}

	public Set<String> keys(String pattern) {
		return redisTemplate.keys(pattern);
	}

	public Long del(Collection<String> keys) {
		return redisTemplate.delete(keys);
	}
}
