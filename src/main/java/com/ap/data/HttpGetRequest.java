/*
 * Opens an HttpURLConnection and checks the status before touching the body. It then copies the
 * body through a 4 KB buffer into memory and decodes it as UTF-8. The inner finally closes the
 * stream, and the outer one disconnects whether the read succeeds or throws.
 */
package com.ap.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request that returns the body as text (UTF-8); a status outside 2xx is an IOException.
 */
public class HttpGetRequest implements HttpRequest {

	/**
	 * The limit applies separately to connecting and to each wait for data, so a slow body can
	 * take longer than 30 s in total.
	 */
	private static final int	TIMEOUT_MILLIS	= 30000;

	@Override
	public String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try {
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new IOException("GET " + url + " answered " + status);
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
