/*
 * Redraws each home-screen widget with the current weather and one front-page article.
 * onStartCommand reads the widget ids and front-page block index from the intent and stores the
 * index in a static field. It then queues runTheUpdates on GlobalThreadPool after a half-second
 * sleep. runTheUpdates loads the weather (US edition only), the block at that index and its
 * articles. For each widget it builds RemoteViews with click intents, weather and the article at
 * WidgetProvider.articleIndex, and pushes them through AppWidgetManager before stopping the
 * service. The article index is a static field of WidgetProvider that this service reads and may
 * reset to 0.
 */
package com.ap.service.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.ap.ApApplication;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.weather.CurrentConditions;
import com.ap.model.weather.LocalWeather;
import com.ap.model.weather.Units;
import com.ap.receiver.WidgetProvider;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.block.media.MediaService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.WeatherStore;
import com.ap.service.weather.WeatherService;
import com.ap.ui.FrontpageActivity;
import com.ap.utils.App;
import com.ap.utils.FileUtilities;
import com.ap.utils.GlobalThreadPool;
import com.ap.widgets.WidgetList;

import java.io.IOException;
import java.util.List;

import mnn.Android.R;

/**
 * 1) Instantiate and configure a RemoteViews instance and call updateAppWidget() for each current-widget
 * 2) Update the story in the widget
 */
public class UpdateWidgetService extends Service {
    private static final String LOG = "de.vogella.android.widget.example";
    private static final Logger logger = new Logger(UpdateWidgetService.class);
    /**
     * Set from each start intent's FRONT_PAGE_BLOCK_ID_INDEX extra. runTheUpdates reads it when
     * the queued task runs, so a later start command can replace it first.
     */
    static int frontPageBlockIdIndex = 0;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // The system delivers a null intent when it restarts a sticky service. There are no widget
        // ids to update then, so nothing is queued.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        final int appWidgetIds[] = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        frontPageBlockIdIndex = intent.getIntExtra("FRONT_PAGE_BLOCK_ID_INDEX", -1);

        logger.i("onUpdate()");
        GlobalThreadPool.run(new Runnable() {
            @Override
            public void run() {
                // Short delay before updating the widgets
                try {
                    // This sleep runs on the pool thread, not the main thread. An interruption is
                    // only printed, and the update still goes ahead.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runTheUpdates(appWidgetIds);
            }
        });
        // Sticky, so the system may restart the service after killing it; that restart arrives
        // with the null intent handled above.
        return START_STICKY;

    }

    private void runTheUpdates(int[] appWidgetIds)
    {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        // Update local weather only in the US, and only if it's available:
        final LocalWeather localWeather;
        final ApApplication application = (ApApplication) getApplication();
        // Outside the US edition the weather stays null, which hides the weather views on every
        // widget.
        if (application.getUsEdition()) {
            localWeather = WeatherStore.loadLocalWeatherForWidget(this);
        } else {
            localWeather = null;
        }

        // Load user profile
        final UserProfileStore userProfileStore = new UserProfileStore(this);

        // Block ids of the front page
        String[] frontPageBlockIds = userProfileStore.getFrontpageBlockIds();
        logger.d("frontPageBlockIds.length: " + frontPageBlockIds.length);

        int frontpageItemCount = userProfileStore.getFrontpageItemCount();
        logger.d("getFrontpageItemCount: " + frontpageItemCount);

        logger.d("frontPageBlockIds[frontPageBlockIdIndex]: " + frontPageBlockIds[frontPageBlockIdIndex]);

        // The index selects which front-page block the widget shows; it must lie within
        // frontPageBlockIds, or the lookups here and above throw.
        final Block block = BlockUtils.loadBlock(this, frontPageBlockIds[frontPageBlockIdIndex]);

        // block could potentially be null here if block could not be loaded.>> don't continue if it is.
        if( block == null )
        {
            logger.e("block is null. Unable to load: " + frontPageBlockIds[frontPageBlockIdIndex]);
            logger.d("onUpdate() completed.");
            return;
        }

        // Load content
        List<Content> articles = ContentUtils.loadContentForWidgetBlock(this, block, 0, frontpageItemCount, true);

        // If the articleIndex is past the last article, reset articleIndex to 0
        if( WidgetProvider.articleIndex > articles.size() - 1 )
        {
            // Wraps the shared index: with 5 articles, an index of 5 resets to 0. With no
            // articles, size() - 1 is -1, so any index resets to 0.
            WidgetProvider.articleIndex = 0;
        }

        // Perform this loop procedure for each Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(this.getPackageName(),
                    R.layout.widget);

            // Opens the front page when the article is clicked
            Intent articleClickIntent = new Intent(this, FrontpageActivity.class);
            // Request code 0 and an identical intent for every widget, so all widgets share one
            // PendingIntent, refreshed by FLAG_UPDATE_CURRENT.
            PendingIntent articleClickPendingIntent = PendingIntent.getActivity(this, 0, articleClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_article_one, articleClickPendingIntent);


            // Sets the activity that will be taken when the gear button is clicked
            Intent gearButtonIntent = new Intent(this, WidgetList.class);
            gearButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Carries the block index in force for this update along with the widget id.
            gearButtonIntent.putExtra("frontPageBlockIdIndex", frontPageBlockIdIndex);
            // The gear and refresh intents carry per-widget extras, so each uses the widget id as
            // its request code.
            PendingIntent gearButtonPendingIntent = PendingIntent.getActivity(this, appWidgetId, gearButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_gear_button, gearButtonPendingIntent);

            // Sets the pending intent for refresh button
            Intent refreshButtonIntent = new Intent(this, WidgetProvider.class);
            refreshButtonIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            refreshButtonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The refresh button rebroadcasts APPWIDGET_UPDATE to WidgetProvider with this flag
            // set.
            refreshButtonIntent.putExtra("increaseArticleIndex", true);
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(this, appWidgetId, refreshButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_refresh_button, refreshPendingIntent);

            // Update current weather
            int weatherVisibility = View.INVISIBLE;
            if (localWeather != null) {
                logger.d("Updating weather.");
                final CurrentConditions currentConditions = localWeather.getCurrentConditions();

                // Weather icon
                final Bitmap icon = WeatherService.getWeatherIcon(this, currentConditions.getIcon());
                views.setImageViewBitmap(R.id.widget_weather_icon, icon);

                // Current temperature
                final Units units = localWeather.getUnits();
                // The integer resource is cast to a character and followed by the unit string.
                // With temperature 21 and units "C", the text is 21, that character, then C.
                final String degreeSymbol = (char) getResources().getInteger(R.integer.degree_symbol) + units.getTemperatureUnits();
                final String temperature = currentConditions.getTemperature() + degreeSymbol;
                views.setTextViewText(R.id.widget_weather_current_temperature, temperature);

                weatherVisibility = View.VISIBLE;
            }
            views.setViewVisibility(R.id.widget_weather_icon, weatherVisibility);
            views.setViewVisibility(R.id.widget_weather_current_temperature, weatherVisibility);

            // Update the displayed article
            if (articles.size() > 0) {
                logger.d("Updating content.");
                int articleIndex = WidgetProvider.articleIndex;
                try {
                    // Rechecks the local copy taken from the shared static index, so a value
                    // changed since the reset above still lands in range.
                    if (articleIndex >= articles.size()) {
                        articleIndex = 0;
                    }
                    final Content content = articles.get(articleIndex);
                    // A null entry sets no article views, leaving whatever the layout provides.
                    if (content != null) {
                        Bitmap thumbnail = null;
                        try {
                            // An IOException here is logged, and the placeholder drawable below is
                            // used instead.
                            thumbnail = MediaService.getThumbnail(this, content);
                        } catch (IOException e) {
                            App.e(UpdateWidgetService.class, e);
                        }
                        if (thumbnail != null) {
                            views.setImageViewBitmap(R.id.widget_article_one_thumbnail, thumbnail);
                        } else {
                            final Bitmap placeholder = FileUtilities.getBitmapFromResource(this, R.drawable.thumbnail_placeholder);
                            views.setImageViewBitmap(R.id.widget_article_one_thumbnail, placeholder);
                        }
                        views.setTextViewText(R.id.widget_article_one_title, content.getTitle());
                        views.setTextViewText(R.id.widget_article_one_age, ContentUtils.getAge(this, content));
                    }
                } catch (Exception e) {
                    App.e(getClass(), e);
                }
            } else {
                logger.d("widgets content is empty");
            }

            // The article area is shown even when no article was filled in.
            views.setViewVisibility(R.id.widget_article_one, View.VISIBLE);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Every widget has been pushed by now, so the service stops itself below.
        logger.d("onUpdate() completed.");

        //this will kill/stop the service after the view is updated
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }
}
