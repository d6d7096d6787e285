/*
 * Holds ad and tracking settings delivered as JSON, using per-key defaults, and round-trips them
 * through SettingsManager. parse fills every field from a JSON object, falling back to a default
 * whenever a key is missing or holds a value of the wrong type. save writes the same keys back as
 * a JSON string. createFromSettings reads that string back and parses it, marking the instance as
 * loaded from preferences.
 */
package com.ap.data;

import com.ap.APApplication;
import com.ap.SettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAppSettings {
	private int apInterstitialLoadFrequency;
	private int apInterstitialImpressionInterval;
	private boolean apComScore;

	private int apadtimer;
	private boolean apinterstitial;
	private boolean apUniversalAdSpendTracker;
	private boolean apicircular;
	private boolean apflurryenabled;
	private String segmentdevice;
	private boolean apads;
	private boolean appreroll;
	private boolean apShowLinkedVideoOnStories;
	private int apVideoFirstPlay;
	private int apVideoPlayInterval;
	/**
	 * Set to true only by createFromSettings after a successful parse. It has no setter and is
	 * neither parsed nor saved, so a freshly downloaded instance reports false.
	 */
	private boolean fromPreferences;
	private boolean taboola;

	public int getApInterstitialLoadFrequency() {
		return apInterstitialLoadFrequency;
	}

	public void setApInterstitialLoadFrequency(int apInterstitialLoadFrequency) {
		this.apInterstitialLoadFrequency = apInterstitialLoadFrequency;
	}

	public boolean isApComScore() {
		return apComScore;
	}

	public void setApComScore(boolean apComScore) {
		this.apComScore = apComScore;
	}

	public int getApInterstitialImpressionInterval() {
		return apInterstitialImpressionInterval;
	}

	public void setApInterstitialImpressionInterval(
			int apInterstitialImpressionInterval) {
		this.apInterstitialImpressionInterval = apInterstitialImpressionInterval;
	}

	public int getApadtimer() {
		return apadtimer;
	}

	public void setApadtimer(int apadtimer) {
		this.apadtimer = apadtimer;
	}

	public boolean isApinterstitial() {
		return apinterstitial;
	}

	public void setApinterstitial(boolean apinterstitial) {
		this.apinterstitial = apinterstitial;
	}

	public boolean isApUniversalAdSpendTracker() {
		return apUniversalAdSpendTracker;
	}

	public void setApUniversalAdSpendTracker(boolean apUniversalAdSpendTracker) {
		this.apUniversalAdSpendTracker = apUniversalAdSpendTracker;
	}

	public boolean isApicircular() {
		return apicircular;
	}

	public void setApicircular(boolean apicircular) {
		this.apicircular = apicircular;
	}

	public boolean isApflurryenabled() {
		return apflurryenabled;
	}

	public void setApflurryenabled(boolean apflurryenabled) {
		this.apflurryenabled = apflurryenabled;
	}

	public String getSegmentdevice() {
		return segmentdevice;
	}

	public void setSegmentdevice(String segmentdevice) {
		this.segmentdevice = segmentdevice;
	}

	public boolean isApads() {
		return apads;
	}

	public void setApads(boolean apads) {
		this.apads = apads;
	}

	public boolean isAppreroll() {
		return appreroll;
	}

	public void setAppreroll(boolean appreroll) {
		this.appreroll = appreroll;
	}

	public void setApShowLinkedVideoOnStories(boolean apShowLinkedVideoOnStories) {
		this.apShowLinkedVideoOnStories = apShowLinkedVideoOnStories;
	}

	public boolean isApShowLinkedVideoOnStories() {
		return apShowLinkedVideoOnStories;
	}

	public boolean isFromPreferences() {
		return fromPreferences;
	}

	public void setApVideoFirstPlay(int apVideoFirstPlay) {
		this.apVideoFirstPlay = apVideoFirstPlay;
	}

	public int getApVideoFirstPlay() {
		return apVideoFirstPlay;
	}

	public void setApVideoPlayInterval(int apVideoPlayInterval) {
		this.apVideoPlayInterval = apVideoPlayInterval;
	}

	public int getApVideoPlayInterval() {
		return apVideoPlayInterval;
	}

	public boolean isTaboola() {
		return taboola;
	}

	public void setTaboola(boolean value) {
		this.taboola = value;
	}

	/**
	 * getInt throws JSONException when the key is missing or its value cannot be read as an int,
	 * and def is returned in that case. For example, "apadtimer":"abc" yields 10.
	 */
	private int jsonGetInt(JSONObject obj, String name, int def) {
		int n;
		try {
			n = obj.getInt(name);
		} catch (JSONException e) {
			n = def;
		}

		return n;
	}

	/**
	 * Anything getBoolean rejects, including a missing key, gives def.
	 */
	private boolean jsonGetBoolean(JSONObject obj, String name, boolean def) {
		boolean value;
		try {
			value = obj.getBoolean(name);
		} catch (JSONException e) {
			value = def;
		}

		return value;
	}
	
	/**
	 * A missing key gives def; for segmentdevice that default is "iphone".
	 */
	private String jsonGetString(JSONObject obj, String name, String def) {
		String value;
		try {
			value = obj.getString(name);
		} catch (JSONException e) {
			value = def;
		}

		return value;
	}

	/**
	 * Every field except fromPreferences is reassigned, so parsing {} resets the object to its
	 * defaults: apads and apShowLinkedVideoOnStories become true, both interstitial counters
	 * become 5, apadtimer becomes 10, and both video values become Integer.MAX_VALUE.
	 */
	public void parse(JSONObject obj) {
		
		apInterstitialLoadFrequency = jsonGetInt(obj, "apInterstitialLoadFrequency", 5);
		apComScore = jsonGetBoolean(obj, "apComScore", false);
		apInterstitialImpressionInterval = jsonGetInt(obj, "apInterstitialImpressionInterval", 5);
		apadtimer = jsonGetInt(obj, "apadtimer", 10);
		apinterstitial = jsonGetBoolean(obj, "apinterstitial", false);
		apUniversalAdSpendTracker = jsonGetBoolean(obj, "apUniversalAdSpendTracker", false);
		apicircular = jsonGetBoolean(obj, "apicircular", false);
		apflurryenabled = jsonGetBoolean(obj, "apflurryenabled", false);
		segmentdevice = jsonGetString(obj, "segmentdevice", "iphone");
		apads = jsonGetBoolean(obj, "apads", true);
		appreroll = jsonGetBoolean(obj, "appreroll", false);
		apShowLinkedVideoOnStories = jsonGetBoolean(obj, "apShowLinkedVideoOnStories", true);
		apVideoFirstPlay = jsonGetInt(obj, "apVideoFirstPlay", Integer.MAX_VALUE);
		apVideoPlayInterval = jsonGetInt(obj, "apVideoPlayInterval", Integer.MAX_VALUE);

		taboola = jsonGetBoolean(obj, "taboola", false);
	}

	/**
	 * Writes the same 15 keys that parse reads, so save followed by createFromSettings reproduces
	 * the values. Storing a null segmentdevice removes that key, so the next load reads it back as
	 * "iphone".
	 */
	public void save(SettingsManager mng) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("apInterstitialLoadFrequency", apInterstitialLoadFrequency);
		obj.put("apComScore", apComScore);
		obj.put("apInterstitialImpressionInterval", apInterstitialImpressionInterval);
		obj.put("apadtimer", apadtimer);
		obj.put("apinterstitial", apinterstitial);
		obj.put("apUniversalAdSpendTracker", apUniversalAdSpendTracker);
		obj.put("apicircular", apicircular);
		obj.put("apflurryenabled", apflurryenabled);
		obj.put("segmentdevice", segmentdevice);
		obj.put("apads", apads);
		obj.put("appreroll", appreroll);
		obj.put("apShowLinkedVideoOnStories", apShowLinkedVideoOnStories);
		obj.put("apVideoFirstPlay", apVideoFirstPlay);
		obj.put("apVideoPlayInterval", apVideoPlayInterval);
		obj.put("taboola", taboola);

		mng.setAdAppSettings(APApplication.getInstance(), obj.toString());
	}

	/**
	 * Returns null when nothing is stored or when the stored text is not a JSON object. Keys
	 * missing from the stored text take parse's defaults.
	 */
	public static AdAppSettings createFromSettings(SettingsManager mng) {
		String config = mng.getAdAppSettings(APApplication.getInstance());
		if (config == null) {
			return null;
		}

		AdAppSettings result = new AdAppSettings();
		try {
			JSONObject obj = new JSONObject(config);
			result.parse(obj);
			// Set only after parse returns, so the flag marks instances that were actually read
			// from storage.
			result.fromPreferences = true;
		} catch (JSONException e) {
			result = null;
		}

		return result;
	}
}
