/*
 * Wraps the app's default SharedPreferences in accessors, mostly as static get/set pairs, so
 * callers never handle preference keys directly. Each accessor opens the default preferences for
 * the given Context. Each setter writes through an Editor and calls commit(), which writes
 * synchronously on the calling thread. Absent keys fall back to defaults that callers use as
 * sentinels: empty strings, null, -1, Long.MIN_VALUE or the constants declared here. Composite
 * objects are either flattened into several keys or serialized to one string, and per-widget
 * values use keys prefixed with the widget id. The nested StoryFontSize converts between a
 * font-size index and the stored dp value.
 */
package com.ap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ap.data.BreakingNews;
import com.ap.data.LocalInfoStorage;
import com.ap.dev.DevSettings;
import com.ap.service.tile.TileStorage;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.QueryLocationResponse;

import java.util.Locale;

import mnn.Android.R;

/**
 * Declares only constants itself, so apart from StoryFontSize.index the preference file is the
 * only shared state. Every member is static except the two ad-settings accessors, which need an
 * instance to be called.
 */
public class SettingsManager {
	public static final int DEFAULT_SETTINGS_FONT_SIZE_STORY_IN_DP_PHONE = 12;
	public static final int DEFAULT_SETTINGS_FONT_SIZE_STORY_IN_DP_TABLET = 14;

	public static final int DEFAULT_SETTINGS_FONT_SIZE_TITLE_SCALE = 1;

	/**
	 * Returned by getSettingsPhotos when no choice has been saved, so the photos setting reads as
	 * enabled until set otherwise.
	 */
	public static final boolean DEFAULT_SETTINGS_PHOTOS = true;
	
	/**
	 * Values stored under rating_reminder_state. getRatingReminderState falls back to INACTIVE (0)
	 * when nothing is stored, and setRatingReminderState writes whatever int it is given without
	 * checking it against these three.
	 */
	public static final int RATING_REMINDER_STATE_INACTIVE = 0;
	public static final int RATING_REMINDER_STATE_ACTIVE = 1;
	public static final int RATING_REMINDER_STATE_DISABLED = 2;
	
	/**
	 * Removes every key in the default preferences, including location, widget, rating-reminder
	 * and dev settings, so each getter afterwards returns its default. commit() blocks until the
	 * emptied file is written.
	 */
	public static void reset(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    settings.edit().clear().commit();
	}

	/**
	 * Separates "never stored" from "stored": returns null when the postal key is absent,
	 * otherwise the stored string. It reads the same postal key that setQueriedLocation writes,
	 * not the separate postal_code key used by getPostCode.
	 */
	public static String getLastPostal(Context ctx) {

		String postal = null;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);

		if (settings.contains("postal")) {
			postal = settings.getString("postal", "");
		}
		return postal;
	}
	/**
	 * Rebuilds a location from the five keys written by setQueriedLocation. It always returns a
	 * new object, and any key never written comes back as an empty string, so callers must test
	 * for emptiness rather than null.
	 */
	public static QueryLocationResponse getQueriedLocation(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		QueryLocationResponse lastLocation = new QueryLocationResponse();
		lastLocation.setCity(settings.getString("city", ""));
		lastLocation.setLocaleKey(settings.getString("localkey", ""));
		lastLocation.setPostal(settings.getString("postal", ""));
		lastLocation.setState(settings.getString("state", ""));
		lastLocation.setStateAbbreviation(settings.getString("stateAbbreviation", ""));
		return lastLocation;
	}

	/**
	 * Puts all five fields in one editor so that a single commit persists them together. The
	 * postal value written here is also what getLastPostal returns.
	 */
	public static void setQueriedLocation(QueryLocationResponse result, Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = settings.edit();		
		editor.putString("city", result.getCity());
		editor.putString("localkey", result.getLocaleKey());
		editor.putString("postal", result.getPostal());
		editor.putString("state", result.getState());
		editor.putString("stateAbbreviation", result.getStateAbbreviation());
		editor.commit();
	}

	/**
	 * Stores the JSON text exactly as given; getTileFeedStorage returns it unchanged, or null if
	 * nothing has been saved.
	 */
	public static void setTileFeedStorage(String json, Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("tile_feed", json);
		editor.commit();
	}

	public static String getTileFeedStorage(Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		String result = settings.getString("tile_feed", null);
		return result;
	}

	/**
	 * Persists the tile state as the string produced by TileStorage.serialize(). getTileStorage
	 * hands that string back to TileStorage.createStorage to rebuild it.
	 */
	public static void setTileStorage(TileStorage tileStorage, Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("tile_storage", tileStorage.serialize());
		editor.commit();
	}

	public static TileStorage getTileStorage(Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		// When nothing has been saved this is null, and the null itself is passed to
		// createStorage, which determines the result for that case.
		String result = settings.getString("tile_storage", null);
		return TileStorage.createStorage(result);
	}

	public static void setLocalInfoStorage(LocalInfoStorage localInfoStorage, Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("locals_storage", localInfoStorage.serialize());
		editor.commit();
	}

	/**
	 * Always returns an object. When the key is absent this is a fresh empty LocalInfoStorage;
	 * otherwise deserialize fills it from the string saved by setLocalInfoStorage.
	 */
	public static LocalInfoStorage getLocalInfoStorage(Context ctx)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		LocalInfoStorage result = new LocalInfoStorage();
		String str = settings.getString("locals_storage", null);
		if (str != null)
			result.deserialize(str);		
		return result;
	}

	public static void setSettingsPhotos(Context ctx, boolean photosEnabled) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("settings_photos", photosEnabled);
	    editor.commit();
	}

	public static boolean getSettingsPhotos(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("settings_photos", DEFAULT_SETTINGS_PHOTOS);
	}
	/**
	 * Converts between a font-size index, meaning a position in BaseActivity's phone or tablet
	 * size table, and the dp value that is actually persisted under settings_font_size_story.
	 */
	public static class StoryFontSize {
		/**
		 * Shared across calls. getIndexOfFont overwrites it only on a match, so otherwise it keeps
		 * the previous result; it starts at 0.
		 */
		private static int index;

		/**
		 * Reads the stored dp size and compares it with the first three entries of the tablet or
		 * phone table, and the last equal entry wins. For example, if the stored size equals
		 * phoneFontSizes[2] on a phone, the result is 2. If no entry matches, the index left by an
		 * earlier call is returned, or 0 if none has matched.
		 */
		public static int getIndexOfFont(BaseActivity context, boolean isTablet) {
			final int currentFontSize = getFontSize(context);

			if (isTablet) {
				for (int i = 0; i < 3; i++) {
					if (BaseActivity.tabletFontSizes[i] == currentFontSize) {
						index = i;
					}
				}
			} else {
				for (int i = 0; i < 3; i++) {
					if (BaseActivity.phoneFontSizes[i] == currentFontSize) {
						index = i;
					}
				}
			}

			return index;
		}

		/**
		 * Takes a BaseActivity rather than a plain Context because the fallback size depends on
		 * isTablet() and on the activity's resources.
		 */
		public static int getFontSize(BaseActivity context) {
			return getSetttingsFontSizeStoryInDp(context);
		}

		/**
		 * Stores the dp value, not the index. The index is first mapped through the phone or
		 * tablet table, so fontSizeIndex must be a valid position in that table or the array
		 * access throws.
		 */
		public static void setFontSize(Context context, int fontSizeIndex, boolean isTablet) {
			setSetttingsFontSizeStoryInDp(context, getFontSize(isTablet, fontSizeIndex));
		}

		public static int getFontSize(boolean isTablet, int fontSizeIndex) {
			return isTablet ? BaseActivity.tabletFontSizes[fontSizeIndex] : BaseActivity.phoneFontSizes[fontSizeIndex];
		}
		
	}

	/**
	 * Phone and tablet share one key, and only the fallback differs: it comes from the
	 * font_normal_phone or font_normal_tablet integer resource when nothing is stored. A stored
	 * value is returned as-is whichever branch runs.
	 */
	public static int getSetttingsFontSizeStoryInDp(BaseActivity context) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	    if (context.isTablet() == false) {
			int default_font_large = context.getResources().getInteger(
					R.integer.font_normal_phone);
	    	return settings.getInt("settings_font_size_story", default_font_large);
	    }
	    else {
			int default_font_large = context.getResources().getInteger(
					R.integer.font_normal_tablet);
	    	return settings.getInt("settings_font_size_story", default_font_large);
	    }
	}

	public static void setSetttingsFontSizeStoryInDp(Context ctx, int fontSize) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("settings_font_size_story", fontSize);
	    editor.commit();
	}

	/**
	 * Both staging flags read as false until one is explicitly set to true.
	 */
	public static void setUseStagingServer(Context ctx, boolean use_staging_server) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("use_staging_server", use_staging_server);
	    editor.commit();
	}

	public static boolean getUseStagingServer(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("use_staging_server", false);
	}

	public static void setUseStagingAnalytics(Context ctx, boolean use_staging_analytics) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("use_staging_analytics", use_staging_analytics);
	    editor.commit();
	}

	public static boolean getUseStagingAnalytics(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("use_staging_analytics", false);
	}

	/**
	 * Flattens the record into four string keys written in one commit; getLastBreakingNews
	 * reassembles them.
	 */
	public static void setLastBreakingNews(Context ctx, BreakingNews breakingNews) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("breaking_news_id", breakingNews.getId());
	    editor.putString("breaking_news_type", breakingNews.getType());
	    editor.putString("breaking_news_title", breakingNews.getTitle());
	    editor.putString("breaking_news_date_string", breakingNews.getDateString());
	    editor.commit();
	}

	public static BreakingNews getLastBreakingNews(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String id = settings.getString("breaking_news_id", "");
	    String type = settings.getString("breaking_news_type", "");
	    String title = settings.getString("breaking_news_title", "");
	    String dateString = settings.getString("breaking_news_date_string", "");
	    // Returns null unless all four fields are non-empty, so a record that was never saved, or
	    // was only partly stored, counts as absent rather than being returned with blanks.
	    if (id.length() == 0 || type.length() == 0 || title.length() == 0 || dateString.length() == 0) {
	    	return null;
	    }
	    return new BreakingNews(id, type, title, dateString);
	}

	/**
	 * Kept apart from the breaking-news record, so saving a new record with setLastBreakingNews
	 * leaves this flag as it was.
	 */
	public static void setLastBreakingNewsDismissed(Context ctx, boolean isDismissed) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("breaking_news_dismissed", isDismissed);
	    editor.commit();
	}

	public static boolean getLastBreakingNewsDismissed(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("breaking_news_dismissed", false);
	}

	public static int getRatingReminderState(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getInt("rating_reminder_state", RATING_REMINDER_STATE_INACTIVE);
	}

	public static void setRatingReminderState(Context ctx, int state) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("rating_reminder_state", state);
	    editor.commit();
	}

	/**
	 * Stored as a plain int. This class only reads and writes it; it does no counting or date
	 * comparison.
	 */
	public static int getAppUninterruptedDaysOfUsage(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getInt("rating_reminder_uninterrupted_days", 0);
	}

	public static void setAppUninterruptedDaysOfUsage(Context ctx, int state) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("rating_reminder_uninterrupted_days", state);
	    editor.commit();
	}

	/**
	 * Returns Long.MIN_VALUE when no date is stored, so callers can detect "never set". The
	 * first-launch and last-show dates use the same sentinel.
	 */
	public static long getLastAppLaunchDate(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getLong("rating_reminder_last_launch_date", Long.MIN_VALUE);
	}

	public static void setLastAppLaunchDate(Context ctx, long date) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putLong("rating_reminder_last_launch_date", date);
	    editor.commit();
	}
	
	public static long getFirstAppLaunchDate(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getLong("app_first_launch_date", Long.MIN_VALUE);
	}
	
	public static void setFirstAppLaunchDate(Context ctx, long date) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putLong("app_first_launch_date", date);
	    editor.commit();
	}

	public static void setShowRatingReminder(Context ctx, boolean value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("rating_reminder_show", value);
	    editor.commit();
	}

	/**
	 * Reads false until written, like the heavy-user and no-thanks flags below.
	 */
	public static boolean getShowRatingReminder(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("rating_reminder_show", false);
	}

	public static long getRatingReminderLastShowDate(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getLong("rating_reminder_last_show_date", Long.MIN_VALUE);
	}

	public static void setRatingReminderLastShowDate(Context ctx, long value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putLong("rating_reminder_last_show_date", value);
	    editor.commit();
	}

	public static void setRatingReminderHeavyUser(Context ctx, boolean value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("rating_reminder_heavy_user", value);
	    editor.commit();
	}

	public static boolean getRatingReminderHeavyUser(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("rating_reminder_heavy_user", false);
	}

	public static void setRatingReminderNoThanksClicked(Context ctx, boolean value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("rating_reminder_no_thanks_clicked", value);
	    editor.commit();
	}

	public static boolean getRatingReminderNoThanksClicked(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("rating_reminder_no_thanks_clicked", false);
	}

	/**
	 * Uses postal_code, which is separate from the postal key used by the location methods.
	 * Returns null when it was never set.
	 */
	public static String getPostCode(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getString("postal_code", null);
	}

	public static void setPostCode(Context ctx, String postcode) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("postal_code", postcode);
	    editor.commit();
	}
	
	public static void setFirstLaunch(Context ctx, boolean firstlaunched) {
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("app_first_launch", firstlaunched);
		    editor.commit();
	}
	
	/**
	 * Defaults to true, so it reports a first launch until setFirstLaunch(ctx, false) has been
	 * committed. reset() makes it true again.
	 */
	public static boolean isFirstLaunch(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("app_first_launch", true);
	}
	
	public static void setNotificationsDialogShown(Context ctx, boolean shown) {
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("notifications_dialog_shown", shown);
		    editor.commit();
	}
	
	/**
	 * The dialog-shown, enabled and supported notification flags all read as false until they are
	 * written.
	 */
	public static boolean isNotificationsDialogShown(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("notifications_dialog_shown", false);
	}
	
	public static void setNotificationsEnabled(Context ctx, boolean enabled) {
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("notifications_enabled", enabled);
		    editor.commit();
	}
	
	public static boolean isNotificationsEnabled(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("notifications_enabled", false);
	}
	
	public static void setNotificationsSupported(Context ctx, boolean supported) {
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("notifications_supported", supported);
		    editor.commit();
	}
	
	/**
	 * Reads notifications_supported, the key written by setNotificationsSupported.
	 */
	public static boolean isNotificationsSuppored(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean("notifications_supported", false);
	}	
	
	/**
	 * fieldNames and fieldValues are parallel arrays, and each name is stored under the
	 * settings_report_ prefix; for example, name email becomes key settings_report_email.
	 * fieldValues must be at least as long as fieldNames, otherwise indexing throws before
	 * commit() and nothing is saved.
	 */
	public static void settingsReportFieldSave(Context ctx, String[] fieldNames, String[] fieldValues){
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		    SharedPreferences.Editor editor = settings.edit();
		    for (int i = 0; i < fieldNames.length; i++) {
			    editor.putString("settings_report_" + fieldNames[i], fieldValues[i]);
			}
		    editor.commit();

	}
	
	/**
	 * Adds the same settings_report_ prefix as settingsReportFieldSave, so pass the bare field
	 * name. A field that was never saved reads as an empty string.
	 */
	public static String settingsReportFieldRead(Context ctx, String fieldName){
		 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);	
	    return settings.getString("settings_report_" + fieldName, "");
	}
	
	/**
	 * Uses separate widget_ prefixed keys, so this record and the one saved by setLastBreakingNews
	 * are stored and read independently.
	 */
	public static void setLastBreakingNewsWidget(Context ctx, BreakingNews breakingNews) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("widget_breaking_news_id", breakingNews.getId());
	    editor.putString("widget_breaking_news_type", breakingNews.getType());
	    editor.putString("widget_breaking_news_title", breakingNews.getTitle());
	    editor.putString("widget_breaking_news_date_string", breakingNews.getDateString());
	    editor.commit();
	}

	public static BreakingNews getLastBreakingNewsWidget(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String id = settings.getString("widget_breaking_news_id", "");
	    String type = settings.getString("widget_breaking_news_type", "");
	    String title = settings.getString("widget_breaking_news_title", "");
	    String dateString = settings.getString("widget_breaking_news_date_string", "");
	    // Follows the same rule as getLastBreakingNews: any empty or missing field makes the
	    // result null.
	    if (id.length() == 0 || type.length() == 0 || title.length() == 0 || dateString.length() == 0) {
	    	return null;
	    }
	    return new BreakingNews(id, type, title, dateString);
	}	
	
	/**
	 * Keys are scoped to each widget by prefixing the widget id; for example, widget 42 uses
	 * 42_news_widget_selected_category. Locale.ENGLISH keeps the digits ASCII. Returns null when
	 * no category is set.
	 */
	public static String getNewsWidgetSelectedCategory(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getString(String.format(Locale.ENGLISH, "%d_news_widget_selected_category", wid), null);
	}

	public static void setNewsWidgetSelectedCategory(Context ctx, int wid, String selectedCategory) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    final String key = String.format(Locale.ENGLISH, "%d_news_widget_selected_category", wid);
	    // A null category removes the key, so the getter goes back to returning null.
	    if (selectedCategory == null) {
	    	editor.remove(key);
	    }else {
	    	editor.putString(key, selectedCategory);
	    }
	    editor.commit();
	}

	/**
	 * Builds the key with the default locale rather than Locale.ENGLISH. The getter and setter use
	 * the same format call, so both resolve to the same key.
	 */
	public static boolean getBreakingNewsWidgetConfigured(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean(String.format("%d_breaking_news_widget_configured", wid), false);
	}

	public static void setBreakingNewsWidgetConfigured(Context ctx, int wid, boolean value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(String.format("%d_breaking_news_widget_configured", wid), value);
	    editor.commit();
	}

	public static boolean getWidgetLocalContent(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getBoolean(String.format("%d_widget_has_local_content", wid), false);
	}

	public static void setWidgetLocalContent(Context ctx, int wid, boolean value) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(String.format("%d_widget_has_local_content", wid), value);
	    editor.commit();
	}

	/**
	 * Unlike the category getter, this returns an empty string, not null, when no subcategory is
	 * set.
	 */
	public static String getNewsWidgetSubCategorySelected(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getString(String.format(Locale.ENGLISH, "%d_widget_subcategory_selected", wid), "");
	}

	public static void setNewsWidgetSubCategorySelected(Context ctx, int wid, String newsWidgetSubCategory) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    final String key = String.format(Locale.ENGLISH, "%d_widget_subcategory_selected", wid);
	    // A null value clears the key, so the getter falls back to its empty-string default.
	    if (newsWidgetSubCategory != null) {
	    	editor.putString(key, newsWidgetSubCategory);
	    } else {
	    	editor.remove(key);
	    }
	    editor.commit();
	}

	public static void setNewsWidgetCategorySelectedId(Context ctx, int wid, int id) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    final String key = String.format(Locale.ENGLISH, "%d_widget_category_selected_id", wid);
	    // Integer.MIN_VALUE is treated as a request to clear: it removes the key, after which the
	    // getter returns -1, not MIN_VALUE. Any other id, including -1, is stored as given.
	    if (id != Integer.MIN_VALUE) {
	    	editor.putInt(key, id);
	    } else {
	    	editor.remove(key);
	    }
	    editor.commit();
	}

	/**
	 * Returns -1 when no id is stored for this widget.
	 */
	public static int getNewsWidgetCategorySelectedId(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getInt(String.format(Locale.ENGLISH, "%d_widget_category_selected_id", wid), -1);
	}
	
	public static void setNewsWidgetSubCategorySelectedId(Context ctx, int wid, int id) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    final String key = String.format(Locale.ENGLISH, "%d_widget_subcategory_selected_id", wid);
	    if (id != Integer.MIN_VALUE) {
	    	editor.putInt(key, id);
	    } else {
	    	editor.remove(key);
	    }
	    editor.commit();
	}

	/**
	 * Follows the same sentinel rules as the category id: writing MIN_VALUE removes the key, and
	 * an absent key reads as -1.
	 */
	public static int getNewsWidgetSubCategorySelectedId(Context ctx, int wid) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getInt(String.format(Locale.ENGLISH, "%d_widget_subcategory_selected_id", wid), -1);
	}
	//AdAppSettings
	public void setAdAppSettings(Context ctx, String str) {
	    // Stores the string as given under adAppSettings, and getAdAppSettings returns it, or null
	    // when absent. Unlike the static accessors, this pair can only be called on a
	    // SettingsManager instance.
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("adAppSettings", str);
	    editor.commit();
	}
	
	public String getAdAppSettings(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getString("adAppSettings", null);
	}
	
	/**
	 * Returns null until a value has been saved with setLastSharedImagename.
	 */
	public static String getLastSharedImagename(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    return settings.getString("lastShareImagename", null);
	}

	public static void setLastSharedImagename(Context ctx, String filePath) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("lastShareImagename", filePath);
	    editor.commit();
	}	
	
	/**
	 * A null argument removes the entry, so getDevSettings then returns null; otherwise the JSON
	 * from getJson() is stored.
	 */
	public static void setDevSettings(Context ctx, DevSettings devSettings) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    if (devSettings != null) {
		    editor.putString("devSettings", devSettings.getJson());
	    } else {
	    	editor.remove("devSettings");
	    }
	    editor.commit();
	}

	/**
	 * Calls DevSettings.createInstance only when a JSON string is stored; without one it returns
	 * null and builds nothing.
	 */
	public static DevSettings getDevSettings(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String devSettings = settings.getString("devSettings", null);
	    DevSettings result = null;
	    if (devSettings != null)
	    	result = DevSettings.createInstance(devSettings);
	    return result;
	}

	public static void setNotificationSoundType(Context ctx, int sound_type) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt("settings_notification_sound", sound_type);
	    editor.commit();
	}

	/**
	 * Returns 0 when no sound type has been saved.
	 */
	public static int getNotificationSoundType(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    int type = settings.getInt("settings_notification_sound", 0);
	    return type;	
	}

	public static void setNotificationSoundQuietTime(Context ctx, boolean quiet_time) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean("settings_notification_sound_quiet_time", quiet_time);
	    editor.commit();
	}

	public static boolean getNotificationSoundQuietTime(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    boolean quiet_time = settings.getBoolean("settings_notification_sound_quiet_time", false);
	    return quiet_time;	
	}

	/**
	 * Quiet-time start and end are stored as plain strings; this class neither parses nor
	 * validates them.
	 */
	public static void setNotificationSoundQuietTimeStart(Context ctx, String quiet_time) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("settings_notification_sound_quiet_time_start", quiet_time);
	    editor.commit();
	}

	/**
	 * Returns 23:00 when no start has been saved, in the same HH:mm form as the end default.
	 */
	public static String getNotificationSoundQuietTimeStart(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String quiet_time = settings.getString("settings_notification_sound_quiet_time_start", "23:00");
	    return quiet_time;	
	}

	public static void setNotificationLastStoryAlert(Context ctx, String alert) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("notification_last_alert", alert);
	    editor.commit();
	}

	/**
	 * Returns the string -1 when no alert has been recorded, so callers must compare against that
	 * text rather than null.
	 */
	public static String getNotificationLastStoryAlert(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String last_alert = settings.getString("notification_last_alert", "-1");
	    return last_alert;	
	}


	public static void setNotificationSoundQuietTimeEnd(Context ctx, String quiet_time) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("settings_notification_sound_quiet_time_end", quiet_time);
	    editor.commit();
	}

	/**
	 * Returns 07:00 when no end has been saved.
	 */
	public static String getNotificationSoundQuietTimeEnd(Context ctx) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
	    String quiet_time = settings.getString("settings_notification_sound_quiet_time_end", "07:00");
	    return quiet_time;	
	}	
}
