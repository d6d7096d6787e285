package com.ap.widgets.pulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;

import com.ap.model.Block;

/**
 * When the lists were last refreshed by a pull (ms), to let a pull through only every few
 * minutes: the front page's, and each block list's.
 */
public class PullToRefreshThrottle {

	private static final String	PREFERENCES		= "pull_to_refresh";
	private static final String	FRONTPAGE		= "frontpage";
	private static final String	BLOCK_PREFIX	= "block_";

	private final SharedPreferences	preferences;

	public PullToRefreshThrottle(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public long getFrontpageArticleListRefresh() {
		return preferences.getLong(FRONTPAGE, 0);
	}

	public void setFrontpageArticleListRefresh(long time) {
		preferences.edit().putLong(FRONTPAGE, time).commit();
	}

	public long getLastArticleListRefresh(Block block) {
		return preferences.getLong(BLOCK_PREFIX + block.getId(), 0);
	}

	public void setLastArticleListRefresh(Block block, long time) {
		preferences.edit().putLong(BLOCK_PREFIX + block.getId(), time).commit();
	}
}
