/*
 * Callable that runs on a worker thread and is told afterwards whether it succeeded or failed.
 */
package com.ap.api;

import java.util.concurrent.Callable;

public abstract class BaseTask<T> implements Callable<T> {

	protected APApi	api;

	public void setApi(APApi directlyUsedApi) {
		this.api = directlyUsedApi;
	}

	public abstract void finishedSuccessfully(T success);

	public abstract void failed(Exception cause);
}
