/*
 * Stand-in for the framework's mp.basic.NumNullJsonSerializer, missing from the served 3.7.1 jars: writes a
 * null number as the served framework's null-number serializer does.
 */
package org.springblade.core.mp.basic;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import org.springblade.core.tool.jackson.BladeBeanSerializerModifier;

import java.io.IOException;

public class NumNullJsonSerializer extends JsonSerializer<Object> {

	@Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		BladeBeanSerializerModifier.NullJsonSerializers.NUMBER_JSON_SERIALIZER.serialize(value, gen, serializers);
	}
}
