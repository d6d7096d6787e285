/*
 * Runs a subclass's call() off the main thread and reports the outcome on it. Any Throwable,
 * including the one raised for a null result, goes to onFailed; otherwise onSuccess receives the
 * value. run() starts the task on the shared thread pool, so several tasks can run in parallel.
 */
package com.ap.data;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<T> extends AsyncTask<Object, Object, T> {
	
	private BaseAsyncTaskListener<T> listener;
	private Throwable error;
	
	public BaseAsyncTask(BaseAsyncTaskListener<T> listener) {
		this.listener = listener;
	}
	
	@Override
	protected final T doInBackground(Object... params) {
		T result = null;
		try {
			result = call();
			if (result == null) {
				throw new Exception("call returned null");
			}
		} catch (Throwable e) {
			error = e;
		}

		return result;
	}

	@Override
	protected void onPostExecute(T result) {
		if (error != null) {
			listener.onFailed(error);
		} else {
			listener.onSuccess(result);
		}
	}
	
	protected abstract T call() throws Exception;

	public void run() {
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
}
