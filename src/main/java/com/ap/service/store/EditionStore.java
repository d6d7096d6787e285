/*
 * Saves an edition's name, key, icon URL and display order as separate keys in a private
 * SharedPreferences file named by Preferences.EDITION. Each setter commits synchronously before
 * returning, and getters return null, or 0 for the display order, when a key is absent.
 * RegistrationStore reads and writes the four values together as one Edition and calls destroy to
 * remove it.
 */
package com.ap.service.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ap.Enums.Preferences;

public class EditionStore {
	/**
	 * Static, so the preferences opened through the first instance's context are reused by every
	 * later instance.
	 */
	private static SharedPreferences cachedPrefs;

	private final Context context;

	public EditionStore(Context context) {
		this.context = context;
	}

	private Editor getEditor() {
		final SharedPreferences prefs = getPreferences();
		return prefs.edit();
	}

	private synchronized SharedPreferences getPreferences() {
		if (cachedPrefs == null) {
			cachedPrefs = context.getSharedPreferences(Preferences.EDITION.toString(), Context.MODE_PRIVATE);
		}
		return cachedPrefs;
	}

	public void setName(String name) {
		final Editor editor = getEditor();
		editor.putString(Preferences.EDITION_NAME.toString(), name);
		editor.commit();
	}

	public String getName() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.EDITION_NAME.toString(), null);
	}

	public final void setKey(String key) {
		final Editor editor = getEditor();
		editor.putString(Preferences.EDITION_KEY.toString(), key);
		editor.commit();
	}

	public final String getKey() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.EDITION_KEY.toString(), null);
	}

	public final void setIconUrl(String iconUrl) {
		final Editor editor = getEditor();
		editor.putString(Preferences.EDITION_ICON_URL.toString(), iconUrl);
		editor.commit();
	}

	public final String getIconUrl() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.EDITION_ICON_URL.toString(), null);
	}

	public final void setDisplayOrder(int order) {
		final Editor editor = getEditor();
		editor.putInt(Preferences.EDITION_DISPLAY_ORDER.toString(), order);
		editor.commit();
	}

	public final int getDisplayOrder() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getInt(Preferences.EDITION_DISPLAY_ORDER.toString(), 0);
	}

	/**
	 * Removes every key in the edition file; afterwards all getters return their defaults, which
	 * RegistrationStore.getEdition reports as no edition.
	 */
	public void destroy() {
		final Editor e = getEditor();
		e.clear();
		e.commit();
	}
}
