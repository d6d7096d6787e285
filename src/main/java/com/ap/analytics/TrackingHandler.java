/*
 * Sends the app's analytics to several tracking libraries through one shared instance that is
 * created on first use: Flurry sessions, comScore, MobileAppTracker and, for most calls, Google
 * Analytics. startGAActivity builds the Google Analytics tracker once. It picks a staging or
 * production tracking id from settings and stamps the app name and version on the tracker.
 * resetGoogleAnalytics drops the tracker so the next start rebuilds it. The trackGA methods turn
 * their arguments into a screen view, an event or a campaign-tagged screen view and pass it to one
 * of three private senders, which all write to that one tracker. startGAActivity must run before
 * any trackGA call, because the senders use gaTracker without a null check.
 */
package com.ap.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.ap.SettingsManager;
import com.comscore.analytics.comScore;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.mobileapptracker.MobileAppTracker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mnn.Android.R;

public class TrackingHandler {

	/**
	 * Created by instance() on its first call and returned by every later call.
	 */
	private static TrackingHandler	instance;

	private static final String		FLURRY_API_KEY	= "YOUR_FLURRY_API_KEY";
	public MobileAppTracker			mobileAppTracker;

	private static final String ADVERTISER_ID	= "YOUR_ADVERTISER_ID";
	private static final String CONVERSION_KEY	= "YOUR_CONVERSION_KEY";

	/**
	 * Stays null until startGAActivity builds it, and again after resetGoogleAnalytics clears it.
	 */
	private Tracker					gaTracker;
	private GoogleAnalytics			gaInstance;

	private TrackingHandler() {
		mobileAppTracker = null;
	}

	public static TrackingHandler instance() {
		if (instance == null) {
			instance = new TrackingHandler();
		}
		return instance;
	}

	/**
	 * Clearing the tracker forces the rebuild below to read the staging setting again, so a
	 * changed setting takes effect.
	 */
	public void resetGoogleAnalytics(Context context) {
		gaTracker = null;
		startGAActivity(context);
	}

	public void startFlurryActivity(Context context) {
		FlurryAgent.onStartSession(context);
	}

	public void stopFlurryActivity(Context context) {
		FlurryAgent.onEndSession(context);
	}

	public void initComScoreAppTracking(Context appContext) {
		comScore.setAppContext(appContext);
		comScore.Start();
	}

	public void stopComScoreAppTracking(Context appContext) {
		comScore.setAppContext(appContext);
	}

	/**
	 * Builds the tracker and calls trackUpdate only on the first call; later calls do nothing
	 * while the field is set.
	 */
	public void initUniversalAdSpendTracker(Context context) {
		if (mobileAppTracker == null) {
			mobileAppTracker = new MobileAppTracker(context, ADVERTISER_ID, CONVERSION_KEY);
			mobileAppTracker.trackUpdate();
		}
	}

	public MobileAppTracker getMobileAppTracker() {
		return mobileAppTracker;
	}

	public void startGAActivity(Context context) {
		// Get tracker.
		if (gaInstance == null) {
			gaInstance = GoogleAnalytics.getInstance(context);
		}

		// Only this branch reads the staging flag, so switching it needs resetGoogleAnalytics to
		// rebuild the tracker.
		if (gaTracker == null) {
			boolean useStagingAnalytics = false;
			useStagingAnalytics = SettingsManager.getUseStagingAnalytics(context);

			String trackingId;
			if (useStagingAnalytics)
				trackingId = context.getString(R.string.ga_trackingId_staging);
			else
				trackingId = context.getString(R.string.ga_trackingId_production);

			gaTracker = gaInstance.getTracker(trackingId);

			// The resource string is the fallback version; if the package lookup throws, the
			// fallback stays and the error is swallowed.
			String app_version = context.getResources().getString(R.string.app_version);
			final PackageManager packageManager = context.getPackageManager();
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
				app_version = packageInfo.versionName;
			}
			catch (PackageManager.NameNotFoundException e) {
			}
			catch (Exception e) {
			}
			// The &an and &av values are set on the tracker itself, so every later hit carries the
			// app name and version.
			gaTracker.set("&an", context.getResources().getString(R.string.app_name));
			gaTracker.set("&av", app_version);

			// Set the period of time Analytics will wait before dispatching Hits
			// stored locally
			GAServiceManager.getInstance().setLocalDispatchPeriod(30);
		}
	}

	/**
	 * The screen name stays on the tracker after this hit, which is why sendGAEvent clears it.
	 */
	private void sendGAView(String screenName) {
		gaTracker.set("&cd", screenName);
		gaTracker.send(MapBuilder.createAppView().build());
	}

	private void sendGAEvent(String category, String action, String label, Long value) {
		Log.d("analytics", "category " + category + ", action;:" + action + " label: " + label + " value: " + value);
		// Clears any screen name left by an earlier view so the event is not tied to that screen.
		gaTracker.set("&cd", null);
		gaTracker.send(MapBuilder.createEvent(category, action, label, value).build());

	}

	/**
	 * The source, medium, name and content go into the &cs, &cm, &cn and &cc fields of this one
	 * hit, while the screen name is set on the tracker itself.
	 */
	private void sendGACampaign(String source, String medium, String campaignName, String content, String screenName) {
		Map<String, String> campaignData = new HashMap<String, String>();
		campaignData.put("&cs", source);
		campaignData.put("&cm", medium);
		campaignData.put("&cn", campaignName);
		campaignData.put("&cc", content);

		gaTracker.set("&cd", screenName);
		gaTracker.send(new HitBuilders.ScreenViewBuilder().setAll(campaignData).build());
	}

	public void trackGAWidgetCampaign(String campaignName, String content) {
		String firmwareName = Build.MANUFACTURER;
		// For example, a manufacturer of "Sony Ericsson" becomes the campaign source
		// "sony_ericsson".
		firmwareName = firmwareName.replace(" ", "_").toLowerCase(Locale.ENGLISH);
		String screenName = "Widget";

		// A null or empty content value sends nothing.
		if (content == null || content.equals(""))
			return;

		sendGACampaign(firmwareName, "widget", campaignName, content, screenName);

	}

	public void trackGACampaignNotification() {
		sendGACampaign("parse", "push", "deeplink", "appopen", "Open Notification");
	}

	public void trackGAWidgetAdded(String categoryName) {
		sendGAEvent("Widged added", categoryName, null, -1l);
	}

	public void trackGAWidgetShowContent(String storyLink) {
		sendGAEvent("Widget show content", storyLink, null, -1l);
	}

	public void trackGAWidgetShowCategory(String categoryName) {
		sendGAEvent("Widget show category", categoryName, null, -1l);
	}

	/**
	 * The referrer app is used as both source and medium; an empty name is skipped, and a null
	 * name throws NullPointerException.
	 */
	public void trackGACampaignDeeplinkReffererApp(String reffererApp) {
		if (reffererApp.length() > 0) {
			sendGACampaign(reffererApp, reffererApp, "deeplink", "appopen", "Deeplink");
		}
	}

	public void trackGAAppRegion(String locale) {
		sendGAEvent("Application Lifecycle", "Application Region", locale, -1l);
	}

	public void trackGARegionChanged(String localeKey) {
		sendGAEvent("Runtime Parameters", "RegionChange", localeKey, -1l);
	}

	public void trackGARegionChangedRestart(String localeKey) {
		sendGAEvent("Application Launch", "RegionChange", localeKey, -1l);
	}

	/**
	 * City "Austin" and state "TX" give the action "Austin,TX".
	 */
	public void trackGALocaleAdded(String locationKeyCity, String locationKeyState) {
		String cityState = String.format("%s,%s", locationKeyCity, locationKeyState);
		sendGAEvent("Locale Added", cityState, "Added", -1l);
	}

	public void trackGATimezone(String timezone) {
		sendGAEvent("Runtime Parameters", "Time Zone", timezone, -1l);
	}

	public void trackGAAppVersion(String version) {
		// The label holds the OS release, for example "Android-4.4".
		sendGAEvent("App_Version", version, String.format("Android-%s", Build.VERSION.RELEASE), -1l);
	}

	public void trackGAStory(String title) {
		sendGAEvent("Selected Story", title, null, -1l);
	}

	/**
	 * Category "World" and title "X" give "/Stories/World/X"; with subcategory "Europe" the path
	 * is "/Stories/World - Europe/X".
	 */
	public void trackGAStoryPageView(String category, String subCategory, String title) {
		if (subCategory == null)
			sendGAView(String.format("/Stories/%s/%s", category, title));
		else
			sendGAView(String.format("/Stories/%s - %s/%s", category, subCategory, title));

	}

	public void trackGASaveStory(String title) {
		sendGAEvent("Save Story", title, null, -1l);
	}

	public void trackGAUnsaveStory(String title) {
		sendGAEvent("Unsave Story", title, null, -1l);
	}

	public void trackGAShareStory(String shareSelected, String title) {
		sendGAEvent("Share Story", shareSelected, title, -1l);
	}

	public void trackGABreakingStoryShare(String shareSelected, String title) {
		sendGAEvent("Share Breaking News", shareSelected, title, -1l);
	}

	public void trackGATiles() {
		sendGAView("Tiles");
	}

	public void trackGASelectedTile(String caption) {
		sendGAEvent("Selected Category", caption, null, -1l);
	}

	public void trackGATileShown(String tileCaption) {
		sendGAEvent("Tiles Shown", tileCaption, "Shown", -1l);
	}

	public void trackGATileHidden(String tileCaption) {
		sendGAEvent("Tiles Hidden", tileCaption, "Hidden", -1l);
	}

	/**
	 * Caption "Home" moved from 2 to 5 gives the action "Home From:2 To: 5".
	 */
	public void trackGAButtonMoved(String caption, int indexFrom, int indexTo) {
		String movedStr = String.format("%s From:%d To: %d", caption, indexFrom, indexTo);
		sendGAEvent("Button Moved", movedStr, "Moved", -1l);
	}

	public void trackGACategoryView(String category) {
		sendGAView(String.format("/Categories/%s", category));
	}

	public void trackGAPhotoGallery() {
		trackGACategoryView("Photos");
	}

	public void trackGAPhotoGalleryTab(String title) {
		sendGAView(String.format("Photos/%s", title));
	}

	public void trackGAPhoto(String title) {
		sendGAView(String.format("/Photos/%s", title));
		sendGAEvent("Selected Photo", title, null, -1l);
	}

	public void trackGAPhotoShare(String shareSelected, String title) {
		sendGAEvent("Share Photo", shareSelected, title, -1l);
	}

	public void trackGAVideoGallery() {
		trackGACategoryView("Videos");
	}

	public void trackGAVideoSelected(String title) {
		sendGAEvent("Selected Video", title, "", -1l);
		sendGAView(String.format("/Videos/%s", title));
	}

	public void trackGAVideoShare(String shareSelected, String title) {
		sendGAEvent("Share Video", shareSelected, title, -1l);
	}

	public void trackGAShowBreakingNews(String title) {
		sendGAEvent("Show Breaking News", title, null, -1l);
	}

	public void trackGAHideBreakingNews(String title) {
		sendGAEvent("Hide Breaking News", title, null, -1l);
	}

	public void trackGALocalNewsView(String sourceName, String title) {
		if (title == null)
			sendGAView(String.format("/Local/%s", sourceName));
		else
			sendGAView(String.format("/Local/%s/%s", sourceName, title));
	}

	public void trackGALocalStory(String title) {
		sendGAEvent("Selected Story", title, "Local", -1l);
	}

	/**
	 * Without a reset the action is the empty string.
	 */
	public void trackGATour(boolean reset) {
		String resetStr = "";
		if (reset)
			resetStr = "Reset";

		sendGAEvent("Show Tour", resetStr, null, -1l);
	}

	/**
	 * Unlike the other events, this one passes a null value instead of -1.
	 */
	public void trackGATaboola(String action, String value) {
		sendGAEvent("Taboola", action, value, null);
	}

}
