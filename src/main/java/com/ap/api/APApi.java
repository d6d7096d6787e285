package com.ap.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.ap.api.story.StoryDetailsTask;
import com.garrotor.capi.ContentResponse;

import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.util.LockMap;

/**
 * The app's client of the AP content API (stories by external id): runs its tasks on a small
 * pool and reports back on the main thread. The API lives under the content service url (the
 * system property {@code ap.service.url}) at {@code /ap/}.
 */
public class APApi {

	private static final String	DEFAULT_SERVICE_URL	= "http://127.0.0.1:8080/capi";
	private static final String	CONSUMER			= "apmobile";
	private static final int	MAX_THREADS			= 3;

	private final Context					context;
	private final Handler					handler		= new Handler(Looper.getMainLooper());
	private final LockMap<String>			requestLocks	= new LockMap<String>();
	private final CustomThreadPoolExecutor	executor;

	public APApi(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		executor = new CustomThreadPoolExecutor(1, MAX_THREADS, 60, new CustomThreadPoolQueue());
		executor.allowCoreThreadTimeOut(true);
	}

	public Context getContext() {
		return context;
	}

	public LockMap<String> getRequestLocks() {
		return requestLocks;
	}

	private static String getApiBaseUrl() {
		String url = System.getProperty("ap.service.url");
		if (url == null || url.length() == 0) {
			url = DEFAULT_SERVICE_URL;
		}
		return url + "/ap/";
	}

	public String createApEndpointUrl(String path) {
		return getApiBaseUrl() + path;
	}

	public static boolean isApApiRequest(String url) {
		return url != null && url.startsWith(getApiBaseUrl());
	}

	/** Adds the consumer to an API url that lacks it. */
	public static String signApApiUrl(String url) {
		if (!isApApiRequest(url) || url.contains("consumer=")) {
			return url;
		}
		return url + (url.indexOf('?') == -1 ? "?" : "&") + "consumer=" + CONSUMER;
	}

	/** The headers that name the app to the API. */
	public static List<Pair<String, String>> createApAuthHeaders(String url) {
		List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
		if (isApApiRequest(url)) {
			headers.add(new Pair<String, String>("X-AP-Consumer", CONSUMER));
		}
		return headers;
	}

	public <T> BaseTaskWrapper<T> execute(BaseTask<T> task) {
		task.setApi(this);
		BaseTaskWrapper<T> wrapper = new BaseTaskWrapper<T>(handler, task);
		wrapper.setFuture(executor.submit(wrapper));
		return wrapper;
	}

	public BaseTaskWrapper<ContentResponse> getStoryDetails(APContentListener<ContentResponse> listener, String externalId) {
		return execute(new StoryDetailsTask(listener, externalId));
	}
}
