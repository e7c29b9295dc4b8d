/*
 * Stand-in for the framework's mp.basic.NumNullJsonSerializer, missing from the served 3.7.1 jars: the
 * serializer of a number that is null (used as nullsUsing beside ToStringSerializer); writes an empty string.
 */
package org.springblade.core.mp.basic;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class NumNullJsonSerializer extends JsonSerializer<Object> {

	@Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeString("");
	}
}
