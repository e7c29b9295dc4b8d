/*
 * Stand-in for the framework's DataAuth annotation (blade-core-datascope, whose served enum lacks the
 * constant the code uses): a plain marker. No data-scope interceptor runs in this service, so the marked
 * mapper methods return every row their SQL selects.
 */
package org.springblade.core.datascope.annotation;

import org.springblade.core.datascope.enums.DataScopeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataAuth {

	DataScopeEnum type();
}
