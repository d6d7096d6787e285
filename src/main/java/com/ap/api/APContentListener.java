/*
 * Callback that receives a parsed result or the exception that stopped it.
 */
package com.ap.api;

public interface APContentListener<T> {

	void onSuccess(T content);

	void onFailed(Throwable exception);
}
