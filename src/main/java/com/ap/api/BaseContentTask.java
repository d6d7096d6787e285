/*
 * Base for tasks that fetch a URL, parse the body and report the result to an APContentListener,
 * with an optional file cache in front of the network. call() takes the URL from the subclass and
 * holds the api's lock for that URL. It gets a stream from makeRequest, either a cached file or an
 * HTTP 2xx body, and parses it. For network bodies read through the cache wrapper, it saves the
 * cache only after parsing succeeds. setApi must be called first, because the User-Agent and the
 * lock map both come from the api.
 */
package com.ap.api;

import android.content.Context;

import com.ap.service.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import si.garratia.inuit.android.io.HttpCache;
import si.garratia.inuit.android.io.HttpCacheInputStream;
import si.garratia.inuit.android.ui.Utils;
import si.garratia.inuit.android.util.LockMap;

public abstract class BaseContentTask<T> extends BaseTask<T> {

	private APContentListener<T>	listener;
	private HttpCache				httpCache;
	/**
	 * The default is 300000 ms, which is five minutes.
	 */
	private long					maxCacheTimeMs	= 1000 * 60 * 5;
	private boolean					returnCacheOnly	= false;

	public BaseContentTask(APContentListener<T> listener) {
		this.listener = listener;
	}

	public void setHttpCache(HttpCache httpCache) {
		this.httpCache = httpCache;
	}

	public void setMaxCacheTimeMs(long maxCacheTimeMs) {
		this.maxCacheTimeMs = maxCacheTimeMs;
	}

	public void setReturnCacheOnly(boolean returnCacheOnly) {
		this.returnCacheOnly = returnCacheOnly;
	}

	public boolean isReturnCacheOnly() {
		return this.returnCacheOnly;
	}

	protected HttpURLConnection createHttpConnection(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestProperty("User-Agent", getHttpClientUserAgent(this.api.getContext()));
		return conn;
	}

	protected void initUrlConnection(HttpURLConnection connection) throws Exception {
	}

	/**
	 * The result looks like "<http.agent>; app version = 1.2". If the version lookup fails, the
	 * string still ends with the "; app version = " text.
	 */
	private String getHttpClientUserAgent(Context context) {

		StringBuilder userAgent = new StringBuilder();

		String defaultUserAgent = System.getProperty("http.agent");

		if (defaultUserAgent != null) {
			userAgent.append(defaultUserAgent);
		}

		try {
			userAgent.append("; app version = ");
			userAgent.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		}
		catch (Exception e) {
			Logger.debug("Cant get app version");
		}

		return userAgent.toString();
	}

	/**
	 * Holds what call() must release: a cache hit has only the file stream, and a network hit has
	 * both the connection and its stream.
	 */
	static class Request {
		private HttpURLConnection	connection;
		private InputStream			inputStream;
	}

	@Override
	public T call() throws Exception {
		String url = createUrl();
		if (url == null) {
			throw new IllegalStateException("You should set url before executing the task.");
		}
		Request request = null;
		LockMap<String> locks = api.getRequestLocks();
		try {
			// The lock stays held through the request, the parse and the cache save, and the
			// finally block releases it even if any of them throws.
			locks.acquire(url);
			request = makeRequest(url);
			if (request == null) {
				throw new Exception("request failed");
			}
			T value = parse(request.inputStream);
			// The cache is written only after parse returns, so a body that fails to parse is not
			// saved.
			if (request.inputStream instanceof HttpCacheInputStream) {
				((HttpCacheInputStream) request.inputStream).saveCache();
			}
			return value;
		}
		finally {
			locks.release(url);
			if (request != null) {
				if (request.connection != null) {
					request.connection.disconnect();
				}
				if (request.inputStream != null) {
					request.inputStream.close();
				}

			}
		}

	}

	protected Request makeRequest(String url) throws Exception {
		Request request = new Request();

		// check cache
		if (this.httpCache != null) {
			String uriHash = Utils.createHash(url);
			// If we're returning cache only or cache is valid, return it.
			// Otherwise build new request
			if (!returnCacheOnly && !this.httpCache.isValidCache(uriHash, this.maxCacheTimeMs)) {
				if (this.returnCacheOnly) {
					throw new NoCacheException();
				}
			}
			else {
				// Reached when returnCacheOnly is set or the cached entry is younger than
				// maxCacheTimeMs; a missing file then raises NoCacheException.
				File fileCache = this.httpCache.getFileCache().getFile(uriHash);
				if (!fileCache.exists()) {
					throw new NoCacheException();
				}
				request.inputStream = new FileInputStream(fileCache);
				return request;
			}
		}

		// build the url connection
		HttpURLConnection conn = createHttpConnection(url);
		request.connection = conn;
		// init url
		try {
			initUrlConnection(conn);
		}
		catch (Exception e) {
			conn.disconnect();
			throw e;
		}
		// make the request
		int respCode = -1;
		try {
			// On an IOException the code asks once more. If that also fails, respCode stays -1,
			// which leads to onRequestFailed(-1, ...).
			respCode = conn.getResponseCode();
		}
		catch (IOException e) {
			// try once again
			try {
				respCode = conn.getResponseCode();
			}
			catch (Exception e2) {
				conn.disconnect();
			}
		}
		// check http response
		if (respCode >= 200 && respCode < 300) {
			try {
				if (this.httpCache != null) {
					String id = Utils.createHash(url);
					// Wraps the body under the URL's hash so that call() can save what was read
					// once parsing finishes.
					request.inputStream = new HttpCacheInputStream(conn.getInputStream(), this.httpCache.getFileCache(), id);
				}
				else {
					request.inputStream = conn.getInputStream();
				}
			}
			catch (Exception e) {
				Logger.debug("Opening input stream failed");
				conn.disconnect();
				throw e;
			}
		}
		else {
			InputStream stream = null;
			try {
				stream = conn.getErrorStream();
				// The default handler throws RequestException. The request is set to null only if
				// an override returns normally, and call() then throws "request failed".
				onRequestFailed(respCode, stream);
				request = null;
			}
			finally {
				conn.disconnect();
				if (stream != null) {
					stream.close();
				}
			}
		}

		return request;
	}

	protected void onRequestFailed(int statusCode, InputStream netStream) throws Exception {
		throw new RequestException(statusCode);
	}

	@Override
	public void finishedSuccessfully(T success) {
		this.listener.onSuccess(success);
	}

	@Override
	public void failed(Exception cause) {
		this.listener.onFailed(cause);
	}

	protected abstract String createUrl();

	public abstract T parse(InputStream stream) throws UnsupportedEncodingException;
}
