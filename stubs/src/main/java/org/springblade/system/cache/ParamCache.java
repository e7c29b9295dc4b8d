/*
 * Stand-in for the system service's ParamCache (blade-system-api): a parameter's value from the stand-in
 * table blade_param, as SysCache reads it.
 */
package org.springblade.system.cache;

public class ParamCache {

	public static String getValue(String paramKey) {
		return SysCache.getParamByKey(paramKey);
	}
}
