/*
 * JSON version of BaseContentTask: it asks the server for JSON and decodes the UTF-8 body into the
 * class given at construction.
 */
package com.ap.api;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

public abstract class GetContentTaskJson<T> extends BaseContentTask<T> {

	private Class<T> clazz;

	public GetContentTaskJson(APContentListener<T> listener, Class<T> clazz) {
		super(listener);
		this.clazz = clazz;
	}

	@Override
	protected void initUrlConnection(HttpURLConnection connection) throws Exception {
		// The Accept header is added before the base setup runs.
		connection.setRequestProperty("Accept", "application/json");
		super.initUrlConnection(connection);
	}

	@Override
	public T parse(InputStream stream) throws UnsupportedEncodingException {
		InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
		return JsonParser.parseJSON(reader, clazz);
	}
}
