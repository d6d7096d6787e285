/*
 * Routes widget update broadcasts to a background service that runs one NewsWidgetHandler per
 * widget id, and clears each widget's saved settings and cached content when widgets are deleted
 * or a reset broadcast arrives. The show-progress flag is read in onReceive, carried by onUpdate
 * into the service intent, and passed to every handler the service creates. The service keeps
 * running handlers in a map keyed by widget id, skips ids that are already loading, and stops
 * itself once the map is empty. The provider and the service share one FileStorage through a
 * lazily created static field.
 */
package com.ap.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import com.ap.APApplication;
import com.ap.SettingsManager;
import com.ap.service.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.io.FileStorage;

public class NewsWidget extends AppWidgetProvider {

	public final static String ACTION_RESET_WIDGETS = "com.ap.widgets.NewsWidget.RESET";
	public final static String EXTRA_SHOW_PROGRESS = "com.ap.widgets.NewsWidget.SHOW_PROGRESS";

	/**
	 * Shared widget cache; each widget's entry is stored under its widget id.
	 */
	private static FileStorage fileStorage;

	/**
	 * Created on first call and then reused for the rest of the process, so the provider and the
	 * update service use the same cache directory.
	 */
	static FileStorage getFileStorage(Context context) {
		if (fileStorage == null) {
			fileStorage = new FileStorage(new File(context.getCacheDir(), "widget"), 512 * 1024);
		}
		return fileStorage;
	}

	private boolean showProgress;

	/*
	 * (non-Javadoc)
	 * @see android.appwidget.AppWidgetProvider#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Read before super.onReceive because the base class calls onUpdate from inside it, and
		// onUpdate copies this field into the service intent; read afterwards, the service would
		// always get false.
		showProgress = intent.getBooleanExtra(EXTRA_SHOW_PROGRESS, false);
		super.onReceive(context, intent);
		// The base class does not handle the reset action, so it is checked here after normal
		// dispatch.
		if (intent.getAction().equals(ACTION_RESET_WIDGETS)) {
			onReset(context);
		}
	}

	/**
	 * Handles reset action on widgets by deleting the settings of all news widgets.
	 * 
	 * @param context
	 */
	private void onReset(Context context) {

		// get all widgets
		final ComponentName newsWidgets = new ComponentName(context, NewsWidget.class);
		final int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(newsWidgets);

		if (widgetIds != null) {

			// delete settings of all widgets
			for (int i = 0; i < widgetIds.length; i++) {
				deleteWidgetSettings(context, widgetIds[i]);
			}

			// delete settings of all tablet widgets
			final int[] widgetTabletIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
					new ComponentName(context, NewsWidgetTablet.class));
			// Tablet widget ids are looked up only when the phone widget id list is non-null.
			if (widgetTabletIds != null) {
				for (int i = 0; i < widgetTabletIds.length; i++) {
					deleteWidgetSettings(context, widgetTabletIds[i]);
				}
			}
		}
	}

	/**
	 * Deletes saved widget settings form storage for provided widget id.
	 * 
	 * @param context
	 *            valid Context
	 * @param widgetId
	 *            widgetId for deleting
	 */
	private void deleteWidgetSettings(Context context, int widgetId) {
		FileStorage fs = getFileStorage(context);
		SettingsManager.setNewsWidgetSelectedCategory(context, widgetId, null);
		SettingsManager.setNewsWidgetSubCategorySelected(context, widgetId, null);
		SettingsManager.setNewsWidgetCategorySelectedId(context, widgetId, Integer.MIN_VALUE);
		SettingsManager.setNewsWidgetSubCategorySelectedId(context, widgetId, Integer.MIN_VALUE);
		try {
			// The cache entry is keyed by the decimal widget id, so widget 42 uses "42". Settings
			// are cleared before this call, so an IOException here leaves them cleared and is only
			// logged.
			fs.remove(String.valueOf(widgetId));
		} catch (IOException e) {
			Logger.debug("Deleting widget cache fail");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.appwidget.AppWidgetProvider#onDeleted(android.content.Context, int[])
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		for (int i = 0; i < appWidgetIds.length; i++) {
			deleteWidgetSettings(context, appWidgetIds[i]);
		}
	}

	/**
	 * Starts the update service for the given widgets.
	 */
	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

		// Content loading outlives a broadcast receiver, so the work is handed to the service with
		// the ids and the progress flag.
		final Intent intent = new Intent(context, WidgetUpdateService.class);
		intent.putExtra(WidgetUpdateService.INTENT_EXTRA_WIDGET_IDS, appWidgetIds);
		intent.putExtra(NewsWidget.EXTRA_SHOW_PROGRESS, showProgress);

		context.startService(intent);
	}

	public static class WidgetUpdateService extends Service implements NewsWidgetHandlerListener {

		public static final String INTENT_EXTRA_WIDGET_IDS = "widgets";

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		/**
		 * Map where we mark when an update is started for a widget id and when it's finished.
		 */
		private SparseArray<NewsWidgetHandler> handlers = new SparseArray<NewsWidgetHandler>();

		/*
		 * (non-Javadoc)
		 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
		 */
		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {

			final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			final int[] appWidgetIds = intent.getExtras().getIntArray(INTENT_EXTRA_WIDGET_IDS);
			final boolean showProgress = intent.getBooleanExtra(NewsWidget.EXTRA_SHOW_PROGRESS, false);
			FileStorage fileStorage = getFileStorage(getApplicationContext());

			List<NewsWidgetHandler> loaders = new ArrayList<NewsWidgetHandler>();
			for (int i = 0; i < appWidgetIds.length; i++) {
				int widgetId = appWidgetIds[i];
				// An id that already has a running handler is skipped, so a repeated update for
				// widget 7 while it is still loading starts nothing new. The category is read from
				// settings once, when the handler is created.
				if (handlers.get(widgetId) == null) {
					String category = SettingsManager.getNewsWidgetSelectedCategory(this, widgetId);
					APApplication app = APApplication.getInstance(this);
					NewsWidgetHandler nwh = new NewsWidgetHandler(fileStorage, widgetId, category, app, appWidgetManager, getBaseContext(),
							this, showProgress);
					handlers.put(widgetId, nwh);
					loaders.add(nwh);
				}
			}

			// Handlers start only after all are registered, so one that finishes at once cannot
			// empty the map and stop the service while others are still being added.
			for (NewsWidgetHandler handler : loaders) {
				handler.start();
			}

			// If the process is killed before stopSelf, the system restarts the service and
			// delivers this same intent again.
			return Service.START_REDELIVER_INTENT;
		}

		/**
		 * Each handler calls this when done; removing its id lets a later update for that widget
		 * create a new handler.
		 */
		public void handlerFinished(int widgetId) {
			handlers.remove(widgetId);
			checkFinished();
		}

		private void checkFinished() {
			if (handlers.size() == 0) {
				stopSelf();
			}
		}
	}
}
