package si.garratia.inuit.android.io;

import java.net.HttpURLConnection;

/**
 * Per-load state a {@link BaseRequestHandler} keeps while it processes a request. Missing from
 * the tree; written from its callers.
 */
public class RequestOptions {
	public HttpURLConnection connection;
}
