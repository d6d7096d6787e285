/*
 * Saves a device's registration values as single keys in a private SharedPreferences file named by
 * Preferences.REGISTRATION. Each setter commits synchronously, and each getter supplies null, 0 or
 * false when nothing is saved. Edition values are kept in a separate file through an EditionStore
 * created on first use. They are combined into or split out of an Edition object, and destroy
 * empties both files.
 */
package com.ap.service.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ap.Enums.Preferences;
import com.ap.model.Edition;

public class RegistrationStore {
	/**
	 * Static like EditionStore's cache: the first instance to call getPreferences fixes the object
	 * all instances share.
	 */
	private static SharedPreferences cachedPrefs;

	private final Context context;
	/**
	 * Created lazily by getEditionStore and then reused by getEdition, setEdition and destroy.
	 */
	private EditionStore editionStore;

	public RegistrationStore(Context context) {
		this.context = context;
	}

	private Editor getEditor() {
		final SharedPreferences prefs = getPreferences();
		return prefs.edit();
	}

	private synchronized SharedPreferences getPreferences() {
		if (cachedPrefs == null) {
			cachedPrefs = context.getSharedPreferences(Preferences.REGISTRATION.toString(), Context.MODE_PRIVATE);
		}
		return cachedPrefs;
	}

	public void setApiAuthId(String apiAuthId) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_API_AUTH_ID.toString(), apiAuthId);
		editor.commit();
	}

	public String getApiAuthId() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_API_AUTH_ID.toString(), null);
	}

	public void setApiAuthToken(String apiAuthToken) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_API_AUTH_TOKEN.toString(), apiAuthToken);
		editor.commit();
	}

	public String getApiAuthToken() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_API_AUTH_TOKEN.toString(), null);
	}

	public void setBannerAdBaseURL(String bannerAdBaseURL) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_BANNER_AD_BASE_URL.toString(), bannerAdBaseURL);
		editor.commit();
	}

	public String getBannerAdBaseURL() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_BANNER_AD_BASE_URL.toString(), null);
	}
	
	public String getCapiHost(){
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_CAPI_HOST.toString(), null);
	}
	
	public void setCapiHost(String capiHost) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_CAPI_HOST.toString(), capiHost);
		editor.commit();
	}

	/**
	 * Rebuilds the Edition from four separate reads, then returns null if every field is still at
	 * its default.
	 */
	public Edition getEdition() {
		final EditionStore editionStore = getEditionStore();

		Edition locale = new Edition();
		locale.setName(editionStore.getName());
		locale.setKey(editionStore.getKey());
		locale.setIconUrl(editionStore.getIconUrl());
		locale.setDisplayOrder(editionStore.getDisplayOrder());

		// Example: if nothing was ever saved, name, key and icon URL read as null and the display
		// order as 0, so the caller gets null rather than an empty Edition.
		if (isEditionNull(locale)) {
			locale = null;
		}

		return locale;
	}

	/**
	 * Null empties the edition file; otherwise each of the four fields is written and committed by
	 * its own setter call.
	 */
	public void setEdition(Edition edition) {
		final EditionStore editionStore = getEditionStore();

		if (edition == null) {
			editionStore.destroy();
		} else {
			editionStore.setName(edition.getName());
			editionStore.setKey(edition.getKey());
			editionStore.setIconUrl(edition.getIconUrl());
			editionStore.setDisplayOrder(edition.getDisplayOrder());
		}
	}

	public void setApplicationVersion(String applicationVersion) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_APPLICATION_VERSION.toString(), applicationVersion);
		editor.commit();
	}

	public String getApplicationVersion() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_APPLICATION_VERSION.toString(), null);
	}

	public void setDeviceId(String deviceId) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_DEVICE_ID.toString(), deviceId);
		editor.commit();
	}

	public String getDeviceId() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_DEVICE_ID.toString(), null);
	}

	public void setApiStatus(int status) {
		final Editor editor = getEditor();
		editor.putInt(Preferences.REGISTRATION_API_STATUS.toString(), status);
		editor.commit();
	}

	public int getApiStatus() {
		final SharedPreferences prefs = getPreferences();
		// An unsaved status reads as 0, the value handleStatus treats as a cleared status.
		return prefs.getInt(Preferences.REGISTRATION_API_STATUS.toString(), 0);
	}

	public void setHierPage(String hierPage) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_HIER_PAGE.toString(), hierPage);
		editor.commit();
	}

	public String getHierPage() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_HIER_PAGE.toString(), null);
	}

	public String getPageId() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_PAGE_ID.toString(), null);
	}

	public void setPageId(String pageId) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_PAGE_ID.toString(), pageId);
		editor.commit();
	}

	public String getAdCategoryId() {
		final SharedPreferences prefs = getPreferences();
		return prefs.getString(Preferences.REGISTRATION_AD_CATEGORY_ID.toString(), null);
	}

	public void setAdCategoryId(String catId) {
		final Editor editor = getEditor();
		editor.putString(Preferences.REGISTRATION_AD_CATEGORY_ID.toString(), catId);
		editor.commit();
	}

	public void setDeviceLaunches(int status) {
		final Editor editor = getEditor();
		editor.putInt(Preferences.REGISTRATION_DEVICE_LAUNCHES.toString(), status);
		editor.commit();
	}

	public int getDeviceLaunches() {
		// Reads as 0 until a count has been saved.
		final SharedPreferences prefs = getPreferences();
		return prefs.getInt(Preferences.REGISTRATION_DEVICE_LAUNCHES.toString(), 0);
	}

	public void setMultipleEditions(boolean multipleEditions) {
		final Editor editor = getEditor();
		editor.putBoolean(Preferences.REGISTRATION_MULTIPLE_EDITIONS.toString(), multipleEditions);
		editor.commit();
	}

	public boolean isMultipleEditions() {
		final SharedPreferences prefs = getPreferences();
		// Reads as false until a value has been saved.
		return prefs.getBoolean(Preferences.REGISTRATION_MULTIPLE_EDITIONS.toString(), false);
	}

	/**
	 * A display order of 0 counts as unset, so a saved edition whose strings are all null and
	 * whose order is 0 cannot be told apart from no edition.
	 */
	private boolean isEditionNull(Edition locale) {
		return locale.getName() == null && locale.getKey() == null && locale.getIconUrl() == null
				&& locale.getDisplayOrder() == 0;
	}

	private EditionStore getEditionStore() {
		if (editionStore == null) {
			editionStore = new EditionStore(context);
		}
		return editionStore;
	}

	/**
	 * Clears and commits the registration file first, then empties the edition file as well.
	 */
	public void destroy() {
		final Editor e = getEditor();
		e.clear();
		e.commit();
		getEditionStore().destroy();
	}
}
