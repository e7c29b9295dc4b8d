/*
 * Stand-in for the framework's NonDS marker (blade-core-tenant: skip the dynamic data source switch). This
 * service has one data source, so it marks only.
 */
package org.springblade.core.tenant.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NonDS {
}
