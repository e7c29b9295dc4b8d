/*
 * Stand-in for the framework's ApiEncryptAes annotation (blade-core-api-crypto, not in the served 3.7.1
 * line): a plain marker. No response encryption runs in this service, so the marked handlers answer in
 * plain JSON.
 */
package org.springblade.core.api.crypto.annotation.encrypt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiEncryptAes {

	/** The clients whose answers are encrypted, e.g. "app,web". */
	String encryptFLag() default "";
}
