/*
 * Single-method callback invoked to request a refresh.
 */
package com.ap.interfaces;

public interface RefreshListener {
	abstract void pullRefresh();
}
