/*
 * Holds process-wide state for the app's background work and schedules its alarms. Static volatile
 * fields keep the time the app went to the background, the last refresh time and the
 * viewed-article count, at -1, -1 and 0 until set. Once the LIFECYCLE callbacks are registered
 * with the application, they record the application context when an activity is created and keep
 * the resumed activity, held weakly, as the main activity. The display lookups and the alert and
 * toast helpers read that activity. Each schedule method builds a broadcast PendingIntent for one
 * receiver and hands it to AlarmManager; the matching cancel method rebuilds an equal
 * PendingIntent so the alarm manager can find and drop the earlier alarm.
 */
package com.ap.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ap.receiver.ContentPurgeReceiver;
import com.ap.receiver.ContentUpdateReceiver;
import com.ap.receiver.ThumbnailPurgeReceiver;
import com.ap.receiver.WeatherUpdateReceiver;
import com.ap.receiver.WidgetProvider;

import java.lang.ref.WeakReference;

/**
 * The background side of the app: the alarms that purge and update content, weather and the
 * widget, the time the app went into the background and of the last refresh, the count of
 * articles viewed, and the activity in front (kept through the activity lifecycle callbacks
 * that the application registers).
 */
public final class BackgroundContextService {

	/**
	 * Delays in ms for the repeating alarms; half an hour and an hour come from AlarmManager's
	 * inexact interval constants.
	 */
	private static final long	CONTENT_UPDATE_INTERVAL	= AlarmManager.INTERVAL_HALF_HOUR;
	private static final long	WEATHER_UPDATE_INTERVAL	= AlarmManager.INTERVAL_HOUR;
	/**
	 * Ten minutes, written out: 10 × 60 × 1000 = 600000 ms.
	 */
	private static final long	WIDGET_UPDATE_INTERVAL	= 10L * 60L * 1000L;
	private static final long	MEDIA_PURGE_INTERVAL	= AlarmManager.INTERVAL_DAY;

	/**
	 * -1 means the app is not in the background, or has never gone there since the process
	 * started; the last refresh time uses the same -1 sentinel until it is first set.
	 */
	private static volatile long					startTimeInBackground	= -1;
	private static volatile long					lastRefreshTime			= -1;
	private static volatile int						articlesViewedCount		= 0;
	/**
	 * A weak reference, so holding the front activity here does not keep a finished activity in
	 * memory; it starts empty, so getMainActivity returns null before any activity resumes.
	 */
	private static volatile WeakReference<Activity>	mainActivity			= new WeakReference<Activity>(null);
	/**
	 * display() falls back to this when no activity is in front.
	 */
	private static Context							appContext;

	/** Keeps the activity in front as the main activity. */
	public static final Application.ActivityLifecycleCallbacks	LIFECYCLE	= new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// The application context outlives any single activity, which is why it is the one
			// kept in a strong static field.
			appContext = activity.getApplicationContext();
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			// The latest resumed activity replaces the earlier one, so the reference follows
			// whichever activity is in front.
			mainActivity = new WeakReference<Activity>(activity);
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			// Clears the reference only when the destroyed activity is the one held, so destroying
			// a background activity leaves the front one in place.
			if (mainActivity.get() == activity) {
				mainActivity = new WeakReference<Activity>(null);
			}
		}
	};

	private BackgroundContextService() {
	}

	/**
	 * Null when no activity has resumed yet, when the held one was destroyed, or when it was
	 * garbage-collected.
	 */
	public static Activity getMainActivity() {
		return mainActivity.get();
	}

	public static void startInBackground() {
		// Wall-clock time, unlike the elapsed-realtime clock that the alarms use.
		startTimeInBackground = System.currentTimeMillis();
	}

	public static long getStartTimeInBackground() {
		return startTimeInBackground;
	}

	public static void resetStartTimeInBackground(Context context) {
		startTimeInBackground = -1;
	}

	public static long getLastRefreshTime() {
		return lastRefreshTime;
	}

	public static void setLastRefreshTime() {
		lastRefreshTime = System.currentTimeMillis();
	}

	public static int getArticlesViewedCount() {
		return articlesViewedCount;
	}

	public static void incrementArticlesViewedCount() {
		// Counts up for the life of the process; nothing here persists it, so it starts from 0 in
		// each new process.
		articlesViewedCount++;
	}

	private static Display display() {
		Activity activity = getMainActivity();
		// Prefers the front activity and otherwise uses the application context kept at activity
		// creation.
		Context context = activity != null ? activity : appContext;
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	public static Display getDefaultDisplay() {
		return display();
	}

	public static int getDefaultDisplayWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics fills the object passed in; widthPixels then holds the display width in
		// pixels.
		display().getMetrics(metrics);
		return metrics.widthPixels;
	}

	private static AlarmManager alarms(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent broadcast(Context context, Class<?> receiver, String action) {
		Intent intent = new Intent(context, receiver);
		if (action != null) {
			intent.setAction(action);
		}
		// FLAG_UPDATE_CURRENT together with the shared request code 0 yields one PendingIntent per
		// receiver and action, and its extras are replaced. Scheduling again therefore replaces
		// the earlier alarm instead of adding a second one. FLAG_IMMUTABLE keeps the receiving
		// side from altering the intent.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void scheduleAlarmForPendingIntentNoWake(Context context, PendingIntent intent, long delayMillis) {
		// ELAPSED_REALTIME does not wake the device; if it is asleep at the due time, the alarm is
		// delivered when it next wakes. The delay counts on the boot-based clock, so wall-clock
		// changes do not shift it.
		alarms(context).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, intent);
	}

	public static void cancelAlarmForPendingIntent(Context context, PendingIntent intent) {
		// Cancels any alarm whose PendingIntent matches this one by intent equality.
		alarms(context).cancel(intent);
	}

	private static void scheduleRepeating(Context context, PendingIntent intent, long firstDelay, long interval) {
		// Inexact repeating on the wakeup clock lets the system batch these alarms; the first one
		// fires after firstDelay and then about every interval.
		alarms(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + firstDelay,
				interval, intent);
	}

	/** Purges old content once, after the delay (ms), or at once when it is null. */
	public static void scheduleContentPurge(Context context, Integer delayMillis) {
		// A one-shot wakeup alarm; a null delay counts as 0, so the purge fires at once. Because
		// the PendingIntent is reused, calling again moves the pending purge rather than adding
		// another.
		alarms(context).set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + (delayMillis == null ? 0 : delayMillis.longValue()),
				broadcast(context, ContentPurgeReceiver.class, null));
	}

	public static void scheduleMediaPurge(Context context) {
		// The first purge runs a day after scheduling, then one runs daily.
		scheduleRepeating(context, broadcast(context, ThumbnailPurgeReceiver.class, null), MEDIA_PURGE_INTERVAL, MEDIA_PURGE_INTERVAL);
	}

	public static void scheduleContentUpdate(Context context) {
		// The first update runs half an hour after scheduling, then each half hour;
		// cancelContentUpdate rebuilds the same PendingIntent to stop it.
		scheduleRepeating(context, broadcast(context, ContentUpdateReceiver.class, null), CONTENT_UPDATE_INTERVAL, CONTENT_UPDATE_INTERVAL);
	}

	public static void cancelContentUpdate(Context context) {
		alarms(context).cancel(broadcast(context, ContentUpdateReceiver.class, null));
	}

	public static void scheduleWeatherUpdate(Context context) {
		// A first delay of 0 fetches the weather at once, then hourly.
		scheduleRepeating(context, broadcast(context, WeatherUpdateReceiver.class, null), 0, WEATHER_UPDATE_INTERVAL);
	}

	public static void cancelWeatherUpdate(Context context) {
		alarms(context).cancel(broadcast(context, WeatherUpdateReceiver.class, null));
	}

	private static PendingIntent widgetUpdate(Context context) {
		Intent intent = new Intent(context, WidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// The ids of all placed widgets of this provider go in the extra so that the update
		// broadcast reaches each of them. They are read when the intent is built, so a widget
		// added later is included only once this is built again.
		int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void scheduleWidgetUpdate(Context context) {
		scheduleRepeating(context, widgetUpdate(context), WIDGET_UPDATE_INTERVAL, WIDGET_UPDATE_INTERVAL);
	}

	public static void cancelWidgetUpdate(Context context) {
		// Extras are not part of PendingIntent equality, so the rebuilt intent matches the
		// scheduled one even if the widget ids have changed since.
		alarms(context).cancel(widgetUpdate(context));
	}
}
