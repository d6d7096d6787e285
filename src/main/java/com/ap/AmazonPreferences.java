/*
 * Stores two values for the hero widget in a private SharedPreferences file: a flag for an update
 * in progress and a stored item count. Every accessor is static synchronized on the class, so
 * calls through it never interleave within one process. Writes use commit(), which saves to
 * storage before it returns. Values never set read back as false and 0.
 */
package com.ap;

import android.content.Context;
import android.content.SharedPreferences;

public class AmazonPreferences {
	private final static String PREFERENCES_NAME = "amazon_preferences";
	private final static String KEY_HERO_WIDGET_UPDATE_IN_PROGRESS = "heroWidgetUpdateInProgress";
	private final static String KEY_HERO_WIDGET_ITEMS_COUNT = "heroWidgetItemsCount";

	private static SharedPreferences getPreferences(final Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized boolean isHeroWidgetUpdating(final Context context) {
		final SharedPreferences preferences = getPreferences(context);
		return preferences.getBoolean(KEY_HERO_WIDGET_UPDATE_IN_PROGRESS, false);
	}

	public static synchronized void setHeroWidgetUpdating(final Context context, boolean update) {
		final SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_HERO_WIDGET_UPDATE_IN_PROGRESS, update);
		editor.commit();
	}

	public static synchronized void setHeroWidgetItemsCount(final Context context, int count) {
		final SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(KEY_HERO_WIDGET_ITEMS_COUNT, count);
		editor.commit();
	}

	public static synchronized int getHeroWidgetItemsCount(final Context context) {
		final SharedPreferences preferences = getPreferences(context);
		return preferences.getInt(KEY_HERO_WIDGET_ITEMS_COUNT, 0);
	}
}
