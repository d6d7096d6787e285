/*
 * Splash screen that runs app startup only when it is the root of its task, waits for location and
 * locale registration, refreshes local news when local areas are stored, then opens the next
 * screen and finishes. The destination comes from the static taskStack or nextIntent that a
 * createIntent call stores before the activity starts; taskStack wins over nextIntent, and
 * NewsListActivity is the fallback. Control runs from onCreate to the base class's registration
 * callback, then through getLocal polling and requestLocalNews to continueToApplication. onDestroy
 * clears both statics, so each stored destination serves one splash run.
 */
package com.ap.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.TaskStackBuilder;
import android.view.KeyEvent;
import android.view.Window;

import com.ap.APApplication;
import com.ap.Enums;
import com.ap.SettingsManager;
import com.ap.dev.DevStartup;
import com.ap.service.tile.TileLocalRequest;
import com.ap.widgets.NewsWidget;
import com.ap.widgets.NewsWidgetTablet;
import com.garrotor.capi.Locale;

import mnn.Android.R;

public class SplashActivity extends BaseActivity
{
	/**
	 * Set on the first registration callback so the startup path after it runs once even if the
	 * callback fires again.
	 */
	private boolean verveFinished;
	/**
	 * Held statically because createIntent runs before any instance exists; the new instance reads
	 * it in continueToApplication.
	 */
	protected static Intent nextIntent = null;
	protected static TaskStackBuilder taskStack = null;

	/**
	 * The destination is stored in a static field, not in the returned intent, so a later call to
	 * either createIntent overwrites it before this splash reads it.
	 */
	public static Intent createIntent(Activity context, Intent nextIntent)
	{
		SplashActivity.nextIntent = nextIntent;
		Intent intent = new Intent(context, SplashActivity.class);
		return intent;
	}

	/**
	 * A non-null taskStack takes precedence over nextIntent when startup finishes.
	 */
	public static Intent createIntent(Activity context, TaskStackBuilder taskStackBuilder)
	{
		SplashActivity.taskStack = taskStackBuilder;
		Intent intent = new Intent(context, SplashActivity.class);
		return intent;
	}

	@Override
	protected boolean shouldInitializePrerollAds()
	{
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		/**
		 * When the app starts up, we need to check and see if the activity stack
		 * is all messed up. To do this, we'll check to see if this is the root of
		 * the task.  If it is, we clean up the application state and bring up the
		 * splash screen.  If not, we just finish this activity and go back to the root.
		 */
		boolean isRoot = isTaskRoot();
		if (!isRoot)
		{
			finish();
		}
		else
		{
			application.cleanState();

			initDevSettings();

			// Do general app startup
			application.onStartup();

			setContentView(R.layout.activity_splash);

			// A stored postal code becomes the current one. With none (null or empty), a location
			// fix is requested, and after 1000 ms the waiting flag is cleared so that getLocal,
			// which rechecks it every 200 ms, stops polling after about five checks at most.
			String lastPostal = SettingsManager.getLastPostal(this);
			if (lastPostal != null)
			{
				SettingsManager.setPostCode(this, lastPostal);
			}

			if (lastPostal == null || lastPostal.length() == 0)
			{
				((APApplication)getApplication()).getLocation();

				Handler handler = new Handler();
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						((APApplication)getApplication()).setWaitingForLocation(false);
					}

				}, 1000);
			}
		}
	}

	private void initDevSettings()
	{
		application.getStartupHandler().addStartup(new DevStartup());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		nextIntent = null;
		taskStack = null;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		application.setAppKilled(false);

	}

	/**
	 * A user-selected locale is used for one registration and then cleared, so later registrations
	 * fall back to the locale passed in.
	 */
	@Override
	protected void registerVerveApi(Locale locale)
	{
		//If a locale was selected by the user, register with that one.
		if (application.getUserSelectedLocale() != null)
		{
			application.getApi().registerWithVerve(application.getUserSelectedLocale(), this);
			application.setUserSelectedLocale(null);
		}
		else //Otherwise, we want the one that we set
		{
			super.registerVerveApi(locale);
		}
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean noLocaleFound)
	{
		if (!verveFinished)
		{
			verveFinished = true;

			// A non-root splash has already called finish in onCreate, so nothing here runs for
			// it.
			if (!isFinishing())
			{
				// getLocal runs before the region-change check, so startup continues toward
				// continueToApplication even when the return below is taken.
				getLocal();

				Bundle b = getIntent().getExtras();

				if (b != null)
				{
					boolean regionChangedRestart = getIntent().getExtras().getBoolean(Enums.AppIntent.REGION_CHANGED_RESTART.toString(), false);

					// A region-change restart flags the news list for restart and records the
					// change; the return skips only the region and timezone tracking below.
					if (regionChangedRestart)
					{
						application.setRestartNewsListActivity(true);

						//track region change

						application.getTracker().trackGARegionChangedRestart(application.getApi().getLocale().getKey());

						return;
					}
				}

				application.getTracker().trackGAAppRegion(application.getApi().getLocale().getKey());

				application.getTracker().trackGATimezone(getTimeZoneString());
			}
		}
	}

	@Override
	protected void onApplicationInitLanguage()
	{
		super.onApplicationInitLanguage();
		updateWidgets();
	}

	/**
	 * Sends APPWIDGET_UPDATE only to the widget class that matches the device type (NewsWidget on
	 * phones, NewsWidgetTablet on tablets), and only when at least one instance of it is placed.
	 */
	private void updateWidgets()
	{
		ComponentName widget = new ComponentName(this, NewsWidget.class);
		if (!isTablet())
		{
			final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			int[] ids = appWidgetManager.getAppWidgetIds(widget);
			if (ids != null && ids.length > 0)
			{
				Intent updateIntent = new Intent(this, NewsWidget.class);
				updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
				updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				this.sendBroadcast(updateIntent);
			}
		}
		else
		{
			ComponentName tabletWidget = new ComponentName(this, NewsWidgetTablet.class);
			final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			int[] ids = appWidgetManager.getAppWidgetIds(tabletWidget);
			if (ids != null && ids.length > 0)
			{
				Intent updateIntent = new Intent(this, NewsWidgetTablet.class);
				updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
				updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				this.sendBroadcast(updateIntent);
			}
		}
	}

	/**
	 * Polls every 200 ms while the application is waiting for location. When location was started
	 * but no fix arrived, the postal code is flagged to be requested later; with a fix, local news
	 * waits for the postal code request to finish.
	 */
	private void getLocal()
	{
		if (((APApplication)getApplication()).getWaitingForLocation())
		{
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					getLocal();
				}
			}, 200);
		}
		else
		{
			if (((APApplication)getApplication()).getLocationStarted() && !((APApplication)getApplication()).getHasLocation())
			{
				((APApplication)getApplication()).setNeedToRequestPostalCode(true);
			}

			if (((APApplication)getApplication()).getHasLocation())
			{
				((APApplication)getApplication()).requestPostalCode(new APApplication.PostalCodeListener()
				{
					@Override
					public void finished()
					{
						requestLocalNews();
					}

				});
			}
			else
			{
				requestLocalNews();
			}
		}
	}

	private void requestLocalNews()
	{
		// Refreshes only when at least one local area is stored. Both success and failure
		// continue, so a failed refresh does not stall startup, and the isFinishing checks keep a
		// finished splash from launching a screen.
		if (application.getLocalsStorage() != null && application.getLocalsStorage().getLocals().size() > 0)
		{
			//this request is async
			application.refreshLocalNews(new TileLocalRequest.TileLocalRequestListener()
			{
				@Override
				public void tileLocalRequestFinished()
				{
					application.setForceLocalRefresh(false);

					if (!isFinishing())
					{
						continueToApplication();
					}
				}

				@Override
				public void tileLocalRequestFailed()
				{
					if (!isFinishing())
					{
						continueToApplication();
					}
				}

			}, true, false);
		}
		else
		{
			continueToApplication();
		}
	}

	/**
	 * Every key-down event is consumed and ignored while the splash is showing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return true;
	}

	/**
	 * Tracking and onStartupWhenReady run before the next screen starts, and finish removes the
	 * splash from the back stack.
	 */
	private void continueToApplication()
	{
		// send tracker the app's version
		application.getTracker().trackGAAppVersion(this.getResources().getString(R.string.app_reg_version));

		APApplication.getInstance().onStartupWhenReady();

		if( taskStack != null )
		{
			taskStack.startActivities();
		}
		else
		{
			if( nextIntent != null )
			{
				startActivity(nextIntent);
			}
			else
			{
				startActivity(createDefaultNextIntent());
			}
		}

		finish();
	}

	private Intent createDefaultNextIntent()
	{
	    return new Intent(this, NewsListActivity.class);
    }
}
