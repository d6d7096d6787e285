/*
 * Gson helpers that build a new configured Gson on each call: complex map keys, nulls written out,
 * pretty printing, version 1.0.
 */
package com.ap.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;

public class JsonParser {

	public static <T> T parseJSON(Reader reader, Class<T> targetClass) {
		return createGSON().fromJson(reader, targetClass);
	}

	public static <T> T parseJSON(String json, Class<T> targetClass) {
		return createGSON().fromJson(json, targetClass);
	}

	public static String toJSON(Object obj) {
		// Uses the runtime class, so subclass fields are written too; a null obj throws.
		return createGSON().toJson(obj, obj.getClass());
	}

	private static Gson createGSON() {
		GsonBuilder builder = new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting().setVersion(1.0);
		return builder.create();
	}
}
