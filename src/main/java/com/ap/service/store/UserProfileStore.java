/*
 * Reads and writes the user's settings in the private USER_PROFILE SharedPreferences file, one key
 * per setting, with every write committed synchronously. Registration fields are not kept there:
 * getRegistration and setRegistration copy them field by field between a Registration object and a
 * RegistrationStore that each instance creates lazily. When a key was never written, the getters
 * return fixed defaults, such as three front page items, font scale 1, and tabs and notifications
 * on. The front page block ids are stored as one comma-joined string and split back into an array
 * of slots.
 */
package com.ap.service.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ap.Enums;
import com.ap.Enums.Preferences;
import com.ap.model.Registration;

/**
 * The user's profile in preferences: the EULA acceptance, the registration (kept through a
 * RegistrationStore), the front page blocks and item count, the social account tokens and the
 * display and notification choices.
 */
public class UserProfileStore {

	/**
	 * Preference keys; renaming one leaves the value already stored under the old key unread.
	 */
	private static final String EULA_ACCEPTED = "eula_accepted";
	private static final String FRONTPAGE_BLOCK_IDS = "frontpage_block_ids";
	private static final String FRONTPAGE_ITEM_COUNT = "frontpage_item_count";
	private static final String LAST_BLOCK_UPDATE_DATE = "last_block_update_date";
	private static final String WEATHER_UNIT = "weather_unit";
	private static final String TWITTER_USERNAME = "twitter_username";
	private static final String TWITTER_TOKEN = "twitter_token";
	private static final String TWITTER_TOKEN_SECRET = "twitter_token_secret";
	private static final String FACEBOOK_ACCESS_TOKEN = "facebook_access_token";
	private static final String FACEBOOK_EXPIRES_IN = "facebook_expires_in";
	private static final String SAVED_ITEMS_STATE = "saved_items_state";
	private static final String APPLICATION_LAUNCHES = "application_launches";
	private static final String SHOW_TABS_IN_ARTICLE_VIEW = "show_tabs_in_article_view";
	private static final String NOTIFICATIONS_ENABLED = "notifications_enabled";
	private static final String FONT_SCALE = "font_scale";
	private static final String WIDGET_REFRESH_INTERVAL = "widget_refresh_interval";

	/** The front page shows three stories a block until the user picks another count. */
	private static final int DEFAULT_FRONTPAGE_ITEM_COUNT = 3;
	/** The front page shows four blocks. */
	private static final int FRONTPAGE_BLOCK_SLOTS = 4;
	/**
	 * The normal text size: Fonts multiplies sizes by 0.85 + 0.15 × scale, so 1 gives a factor of
	 * 1.0 and 0 gives 0.85.
	 */
	private static final int DEFAULT_FONT_SCALE = 1;

	/**
	 * Each call fetches the preferences again from this context, so several instances read and
	 * write the same data.
	 */
	private final Context context;
	/**
	 * Created on first use and then reused by this instance.
	 */
	private RegistrationStore registrationStore;

	public UserProfileStore(Context context) {
		this.context = context;
	}

	private SharedPreferences getPreferences() {
		// MODE_PRIVATE keeps the file private to this app.
		return context.getSharedPreferences(Preferences.USER_PROFILE.toString(), Context.MODE_PRIVATE);
	}

	private Editor getEditor() {
		return getPreferences().edit();
	}

	private RegistrationStore getRegistrationStore() {
		if (registrationStore == null) {
			registrationStore = new RegistrationStore(context);
		}
		return registrationStore;
	}

	public boolean isEulaAccepted() {
		return getPreferences().getBoolean(EULA_ACCEPTED, false);
	}

	public void setEulaAccepted(boolean accepted) {
		// commit writes synchronously and blocks the calling thread until the write is done,
		// unlike apply.
		getEditor().putBoolean(EULA_ACCEPTED, accepted).commit();
	}

	/** The stored registration, or null when the device is not registered. */
	public Registration getRegistration() {
		RegistrationStore store = getRegistrationStore();
		// A registration counts as absent only when the auth id, the token and the edition are all
		// null. Any one of them being set yields a Registration whose other fields are copied as
		// stored, nulls included.
		if (store.getApiAuthId() == null && store.getApiAuthToken() == null && store.getEdition() == null) {
			return null;
		}
		Registration registration = new Registration();
		registration.setApiAuthId(store.getApiAuthId());
		registration.setApiAuthToken(store.getApiAuthToken());
		registration.setBannerAdBaseURL(store.getBannerAdBaseURL());
		registration.setContentApiHost(store.getCapiHost());
		registration.setEdition(store.getEdition());
		registration.setApplicationVersion(store.getApplicationVersion());
		registration.setDeviceId(store.getDeviceId());
		registration.setApiStatus(store.getApiStatus());
		registration.setHierPage(store.getHierPage());
		registration.setPageId(store.getPageId());
		registration.setAdCategoryId(store.getAdCategoryId());
		registration.setDeviceLaunches(store.getDeviceLaunches());
		registration.setMultipleEditions(store.isMultipleEditions());
		return registration;
	}

	/** Stores the registration; null removes it. */
	public void setRegistration(Registration registration) {
		RegistrationStore store = getRegistrationStore();
		if (registration == null) {
			// A null registration clears the whole RegistrationStore through destroy instead of
			// writing null fields.
			store.destroy();
			return;
		}
		// Copies the same thirteen fields that getRegistration reads back.
		store.setApiAuthId(registration.getApiAuthId());
		store.setApiAuthToken(registration.getApiAuthToken());
		store.setBannerAdBaseURL(registration.getBannerAdBaseURL());
		store.setCapiHost(registration.getContentApiHost());
		store.setEdition(registration.getEdition());
		store.setApplicationVersion(registration.getApplicationVersion());
		store.setDeviceId(registration.getDeviceId());
		store.setApiStatus(registration.getApiStatus());
		store.setHierPage(registration.getHierPage());
		store.setPageId(registration.getPageId());
		store.setAdCategoryId(registration.getAdCategoryId());
		store.setDeviceLaunches(registration.getDeviceLaunches());
		store.setMultipleEditions(registration.isMultipleEditions());
	}

	/**
	 * The ids of the blocks shown on the front page, one a slot; a slot not chosen yet (by the
	 * user or from the hierarchy) is null.
	 */
	public String[] getFrontpageBlockIds() {
		// Starts with four null slots, which is the result when nothing is stored.
		String[] ids = new String[FRONTPAGE_BLOCK_SLOTS];
		String stored = getPreferences().getString(FRONTPAGE_BLOCK_IDS, null);
		if (stored != null) {
			// The limit -1 keeps trailing empty fields, so "a,,c," splits into four parts and
			// gives [a, null, c, null].
			String[] parts = stored.split(",", -1);
			// More stored ids than slots makes the array grow to hold all of them; fewer ids leave
			// the remaining slots null.
			if (parts.length > FRONTPAGE_BLOCK_SLOTS) {
				ids = new String[parts.length];
			}
			for (int i = 0; i < parts.length; i++) {
				// An empty part marks a slot not chosen yet and reads back as null.
				ids[i] = parts[i].length() == 0 ? null : parts[i];
			}
		}
		return ids;
	}

	/** Stores the slots; null forgets them. */
	public void setFrontpageBlockIds(String[] blockIds) {
		// Removing the key makes getFrontpageBlockIds return four null slots again.
		if (blockIds == null) {
			getEditor().remove(FRONTPAGE_BLOCK_IDS).commit();
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < blockIds.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			// A null slot is written as an empty field, so [a, null, c, null] becomes "a,,c," and
			// reads back the same; an id holding a comma would read back as two slots.
			sb.append(blockIds[i] == null ? "" : blockIds[i]);
		}
		getEditor().putString(FRONTPAGE_BLOCK_IDS, sb.toString()).commit();
	}

	public int getFrontpageItemCount() {
		// Three when never set.
		return getPreferences().getInt(FRONTPAGE_ITEM_COUNT, DEFAULT_FRONTPAGE_ITEM_COUNT);
	}

	public void setFrontpageItemCount(int count) {
		getEditor().putInt(FRONTPAGE_ITEM_COUNT, count).commit();
	}

	/** When the block hierarchy was last downloaded (ms), 0 if never. */
	public long getLastBlockUpdateDate() {
		// 0 means the hierarchy has not been downloaded yet.
		return getPreferences().getLong(LAST_BLOCK_UPDATE_DATE, 0);
	}

	public void setLastBlockUpdateDate(long time) {
		getEditor().putLong(LAST_BLOCK_UPDATE_DATE, time).commit();
	}

	public int getWeatherUnitPreference() {
		// 0 when never set; the callers decide what each unit number means.
		return getPreferences().getInt(WEATHER_UNIT, 0);
	}

	public void setWeatherUnitPreference(int unit) {
		getEditor().putInt(WEATHER_UNIT, unit).commit();
	}

	public String getTwitterUsername() {
		// Null until a username is stored.
		return getPreferences().getString(TWITTER_USERNAME, null);
	}

	public void setTwitterUsername(String username) {
		getEditor().putString(TWITTER_USERNAME, username).commit();
	}

	public String getTwitterToken() {
		return getPreferences().getString(TWITTER_TOKEN, null);
	}

	public void setTwitterToken(String token) {
		getEditor().putString(TWITTER_TOKEN, token).commit();
	}

	public String getTwitterTokenSecret() {
		return getPreferences().getString(TWITTER_TOKEN_SECRET, null);
	}

	public void setTwitterTokenSecret(String secret) {
		getEditor().putString(TWITTER_TOKEN_SECRET, secret).commit();
	}

	public String getFacebookAccessToken() {
		return getPreferences().getString(FACEBOOK_ACCESS_TOKEN, null);
	}

	public void setFacebookAccessToken(String token) {
		getEditor().putString(FACEBOOK_ACCESS_TOKEN, token).commit();
	}

	public String getFacebookExpiresIn() {
		// The Facebook expiry is kept as the text it was given, not as a number.
		return getPreferences().getString(FACEBOOK_EXPIRES_IN, null);
	}

	public void setFacebookExpiresIn(String expiresIn) {
		getEditor().putString(FACEBOOK_EXPIRES_IN, expiresIn).commit();
	}

	public Enums.SavedItemsState getSavedItemsState() {
		String state = getPreferences().getString(SAVED_ITEMS_STATE, null);
		// Defaults to Stories; valueOf throws IllegalArgumentException if the stored text names no
		// constant of the enum.
		return state == null ? Enums.SavedItemsState.Stories : Enums.SavedItemsState.valueOf(state);
	}

	public void setSavedItemsState(Enums.SavedItemsState state) {
		// Stored by constant name, so renaming a constant makes values saved before unreadable.
		getEditor().putString(SAVED_ITEMS_STATE, state.name()).commit();
	}

	public void setApplicationLaunches(int launches) {
		getEditor().putInt(APPLICATION_LAUNCHES, launches).commit();
	}

	public boolean isShowTabsInArticleView() {
		// Tabs show in the article view until the user turns them off.
		return getPreferences().getBoolean(SHOW_TABS_IN_ARTICLE_VIEW, true);
	}

	public void setShowTabsInArticleView(boolean show) {
		getEditor().putBoolean(SHOW_TABS_IN_ARTICLE_VIEW, show).commit();
	}

	public boolean isNotificationsEnabled() {
		// Notifications are on until the user turns them off.
		return getPreferences().getBoolean(NOTIFICATIONS_ENABLED, true);
	}

	public void setNotificationsEnabled(boolean enabled) {
		getEditor().putBoolean(NOTIFICATIONS_ENABLED, enabled).commit();
	}

	public int getFontScale() {
		// 1 when never set; DEFAULT_FONT_SCALE explains how Fonts applies it.
		return getPreferences().getInt(FONT_SCALE, DEFAULT_FONT_SCALE);
	}

	public void setFontScale(int scale) {
		getEditor().putInt(FONT_SCALE, scale).commit();
	}

	public void setWidgetRefreshIntervalInMillis(Enums.RefreshInterval interval) {
		// Stored as the interval's length in milliseconds, not as its enum name.
		getEditor().putLong(WIDGET_REFRESH_INTERVAL, interval.getMillis()).commit();
	}
}
