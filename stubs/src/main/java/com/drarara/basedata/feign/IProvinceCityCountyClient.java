/*
 * Stand-in for the basedata service's region client (a Feign client there): the names of region codes.
 * ProvinceCityCountyClient answers it from the stand-in table base_province_city_county.
 */
package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;

public interface IProvinceCityCountyClient {

	/** The names of the comma-separated region codes, in their order, joined by "/". */
	R<String> getNamesByCodes(String codes);
}
