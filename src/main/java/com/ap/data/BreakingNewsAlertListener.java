/*
 * Callbacks for the breaking-news check: a failure without detail, or the first complete alert.
 */
package com.ap.data;

public interface BreakingNewsAlertListener {
	void breakingNewsAlertFailed();
	void breakingNewsAlertReceived(BreakingNews breakingNews);
}
