/*
 * Base for API tasks that produce a result of type T. It holds the collaborators a task reads
 * while it runs, each set from outside through its setter; CachedContentItemTask, for example,
 * needs the content model set before call. Subclasses use getStream to read an HTTP response body,
 * decompressed when the server signals gzip. They use reportApiStatus to pass a server status code
 * on to the registered status listener.
 */
package com.garrotor.capi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;

abstract class AbstractVerveTask<T> extends VerveTask<T> {
	protected Verve api;
	protected HttpClient httpClient;
	protected Context context;
	protected ApiInfo appInfo;

	public Verve getApi() {
		return api;
	}

	public void setApi(Verve api) {
		this.api = api;
	}

	private SharedPreferences preferences;
	private ContentModel contentModel;

	public void setHttpClient(HttpClient client) {
		this.httpClient = client;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public ApiInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(ApiInfo appInfo) {
		this.appInfo = appInfo;
	}

	public SharedPreferences getPreferences() {
		return preferences;
	}

	public void setPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public ContentModel getContentModel() {
		return contentModel;
	}

	public void setContentModel(ContentModel contentModel) {
		this.contentModel = contentModel;
	}

	RequestDisptacher getRequestDisptacher() {
		return requestDisptacher;
	}

	void setRequestDisptacher(RequestDisptacher requestDisptacher) {
		this.requestDisptacher = requestDisptacher;
	}

	private RequestDisptacher requestDisptacher;
	private CapiChangeListener statusListener;

	protected void reportApiStatus(int apiStatus) {
		// A listener must be set first via setCapiChangeListener; without one, the notify call
		// below throws NullPointerException.
		Logger.assertTrue(statusListener != null);
		Logger.logDebug("reporting API status:" + apiStatus);
		statusListener.notifyCapiStatus(apiStatus);
	}

	@SuppressLint("DefaultLocale")
	protected InputStream getStream(final HttpResponse response) throws IllegalStateException, IOException {
		Header contentEncoding = response.getFirstHeader("Content-Encoding");
		Logger.logDebug("Got response with content " + contentEncoding);
		InputStream instream = response.getEntity().getContent();

		// The test is a case-insensitive substring match, so GZIP or x-gzip are also unwrapped;
		// any other or absent encoding returns the raw entity stream, and closing the returned
		// stream is left to the caller.
		if (contentEncoding != null && contentEncoding.getValue().toLowerCase().indexOf("gzip") >= 0) {
			instream = new GZIPInputStream(instream);
		}

		return instream;
	}

	public void setCapiChangeListener(CapiChangeListener status) {
		this.statusListener = status;
	}


	private Handler handler;

	protected Handler getHandler() {
		return handler;
	}

	protected void setHandler(Handler handler) {
		this.handler = handler;
	}

}
