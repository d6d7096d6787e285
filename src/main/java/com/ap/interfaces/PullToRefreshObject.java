/*
 * Contract for an object that accepts display text and can be restored.
 */
package com.ap.interfaces;

public interface PullToRefreshObject {
	void setText(String text);
	void restore();
}
