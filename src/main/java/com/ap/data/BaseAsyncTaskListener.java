/*
 * Receives the outcome of a BaseAsyncTask; its onPostExecute calls one of these two methods,
 * depending on whether an error was recorded.
 */
package com.ap.data;

public interface BaseAsyncTaskListener<T> {
	public void onSuccess(T data);
	public void onFailed(Throwable error);
}
