package com.ap.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ap.Enums;
import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.SessionService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.widget.UpdateWidgetService;
import com.ap.utils.App;

/**
 * An AppWidget that displays the current top stories.
 * 
 * When enabled, the widget refresh interval is set to 10 minutes
 * and the widget, content and weather updates are scheduled.
 */
public class WidgetProvider extends AppWidgetProvider {
	public final static String FRONT_PAGE_BLOCK_ID_INDEX = "FRONT_PAGE_BLOCK_ID_INDEX";

	private static final Logger logger = new Logger(WidgetProvider.class);

	/**
	 * Static state lives only as long as the process, so both indexes go back to 0 when it
	 * restarts.
	 */
	public static int articleIndex = 0;
	static int frontPageBlockIdIndex = 0;

	public WidgetProvider() {
		super();
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);

		// Cleared before the alarms are cancelled; called when the last widget instance is
		// removed.
		SessionService.setAnyWidgets(context, false);

		String msg = "onDisabled: Cancelling updates";

		App.i(getClass(), msg);
		AbstractLockingReceiver.logMe(getClass(), msg);

		// Cancel the alarm that causes the widget to update...
		BackgroundContextService.cancelWidgetUpdate(context);
		
		// Cancel the alarm that causes the content to update...
		BackgroundContextService.cancelContentUpdate(context);
		
		// Cancel the alarm that causes weather to update...
		BackgroundContextService.cancelWeatherUpdate(context);
	}

	@Override
	public void onEnabled(Context context){
		logger.d("onEnabled()");
		super.onEnabled(context);
  
		AbstractLockingReceiver.logMe(getClass(), "onEnabled");
	    
		UserProfileStore userProfileStore = 
			new UserProfileStore(context);
	  
		// Each enable resets the refresh interval to 10 minutes, overwriting any earlier choice.
		userProfileStore.setWidgetRefreshIntervalInMillis(
			Enums.RefreshInterval.minutes_10);

		SessionService.setAnyWidgets(context, true);

		// Make sure the alarm to update the widget is scheduled...
		BackgroundContextService.scheduleWidgetUpdate(context);

		// Make sure the alarm to update content is scheduled...
		BackgroundContextService.scheduleContentUpdate(context);

		// Make sure the alarm to update weather is scheduled...
		BackgroundContextService.scheduleWeatherUpdate(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Update the widget...
		App.i(getClass(), "onUpdate method called");

		ComponentName thisWidget = new ComponentName(
			context, 
			WidgetProvider.class);

		// Updates every instance of this widget, not only the ids passed in.
		int[] allWidgetIds = 
			appWidgetManager.getAppWidgetIds(thisWidget);

		Intent intent = new Intent(context.getApplicationContext(), UpdateWidgetService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
		// The current block index is passed to the service, which does the rendering.
		intent.putExtra(FRONT_PAGE_BLOCK_ID_INDEX, frontPageBlockIdIndex);
       
		// This is just starting a service to do the work and get out...
		// It's better to not spend too long in the OnUpdate method.
		context.startService(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		logger.d("onReceive()");
		logger.d("intent.getAction(): " + intent.getAction());

		// Throws if the intent has no action. Only update broadcasts change the indexes; other
		// actions pass straight to the base class.
		if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			logger.d("RECEIVED THE FOLLOWING INTENT EXTRAS:");
	
			if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID))
				logger.d("EXTRA_APPWIDGET_ID");
	
			// The index only grows here; nothing in this class bounds it.
			if (intent.hasExtra("increaseArticleIndex"))
				articleIndex += 1;
	
			// Choosing a block starts again at its first article, so a request that also asks to
			// advance still ends at 0.
			if (intent.hasExtra("frontPageBlockIdIndex")) {
				frontPageBlockIdIndex = intent.getIntExtra("frontPageBlockIdIndex",
					frontPageBlockIdIndex);
				articleIndex = 0;
			}
	
			logger.d("CURRENT VALUES:");
			logger.d("EXTRA_APPWIDGET_ID: " + intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
			logger.d("articleIndex: " + articleIndex);
			logger.d("frontPageBlockIdIndex: " + frontPageBlockIdIndex);
	
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
				new ComponentName(context, WidgetProvider.class));
			onUpdate(context, appWidgetManager, appWidgetIds);
		}
		// The base class also dispatches update broadcasts to onUpdate, so one update intent can
		// start the service twice.
		super.onReceive(context, intent);
	}

	public static PendingIntent createUpdateIntent(Context ctx) {
		// The intent names this provider, so only it receives the update action.
		Intent intent = new Intent(ctx, WidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		// Request code 0 and FLAG_UPDATE_CURRENT make every call return the same PendingIntent.
		return PendingIntent.getBroadcast(
			ctx,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

}
