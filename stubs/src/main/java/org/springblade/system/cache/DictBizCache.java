/*
 * Stand-in for the system service's DictBizCache (blade-system-api): the business dictionary of a code,
 * key to value, from the stand-in table blade_dict_biz.
 */
package org.springblade.system.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class DictBizCache {

	public static Map<String, String> getKeyValueMap(String code) {
		Map<String, String> map = new LinkedHashMap<>();
		SysCache.jdbc().query("select dict_key, dict_value from blade_dict_biz where code = ? and is_deleted = 0 order by sort",
			rs -> {
				map.put(rs.getString(1), rs.getString(2));
			}, code);
		return map;
	}
}
