package com.ap.service.block.content.update;

import android.content.Context;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * This class' static methods execute content updating activities.
 *
 *
 */
public final class ContentUpdate {

  private static final Logger logger = new Logger(ContentUpdate.class);



  /**
   * Decides from the time spent in background and the time of the last refresh whether content
   * should be updated, updates it if so, and schedules the next check.
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  public static void checkForUpdate(Context context) {

    /* get last time that the application was pushed into background */
    long startTimeInBackground = BackgroundContextService.getStartTimeInBackground();
    long timeOfLastRefresh = BackgroundContextService.getLastRefreshTime();

    // Each stored time is -1 when nothing has been saved.
    App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Start time in background: " + startTimeInBackground);

    /* if no background time or refresh time has been saved then refresh content */
    if (startTimeInBackground == -1 || timeOfLastRefresh == -1) {

      App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update in foreground.");
      // With no saved background or refresh time, content is always refreshed.
      update(context);
    }

    /* update content according to how long app has been in background */
    else {

      App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update in background.");

      /* time spans since the last refresh and since going into background */
      long now = System.currentTimeMillis();
      long timeBetweenNowAndLastRefresh = now-timeOfLastRefresh;
      long timeBetweenNowAndStartOfBackground = now-startTimeInBackground;

      App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - timeBetweenNowAndLastRefresh." + timeBetweenNowAndStartOfBackground);

      /* update if app is in background for 24 or more hours and last refresh is 24 or more hours ago */
      if (timeBetweenNowAndStartOfBackground >= 86400000L && timeBetweenNowAndLastRefresh >= 86400000L) {

        // Content older than 24 hours after 24 or more hours in background is refreshed and the
        // background start is reset. The tiered checks below still use the old spans, so a second
        // update can follow in the same call.
        App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every 6 hours if application is in background for 6 or more hours.");

        /* update content */
        update(context);

        /* reset time that the app went into background */
        BackgroundContextService.resetStartTimeInBackground(context);

        App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - resetting background time.");

      }

      /* update every 6 hours if app is in background for 6 or more hours */
      if (timeBetweenNowAndStartOfBackground >= 21600000L) {
        // Tiers: 6h or more in background needs 6h since refresh; 3h or more needs 1h; 1h or more
        // needs 30min; 30min or more needs 20min. Example: 4h in background and 70min since
        // refresh leads to an update.
        if (timeBetweenNowAndLastRefresh >= 21600000L) {

          App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every 6 hours if application is in background for 6 or more hours.");

          /* update content */
          update(context);
        }
      }

      /* update every 1 hour if app is in background for less than 6 hours, but 3 or more hours */
      else if (timeBetweenNowAndStartOfBackground >= 10800000L) {

        if (timeBetweenNowAndLastRefresh >= 3600000L) {

          App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every hour if application is in background for 3 or more hours.");

          /* update content */
          update(context);

        }
      }

      /* update every half an hour if app is in background for less than 3 hours but 1 or more hours */
      else if (timeBetweenNowAndStartOfBackground >= 3600000L) {

        if (timeBetweenNowAndLastRefresh >= 1800000L) {

          App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every 30 minutes if application is in background for 1 or more hours.");

          /* update content */
          update(context);

        }
      }

      /* update every twenty minutes if app is in background for less than 1 hour but 30 or more minutes */
      else if (timeBetweenNowAndStartOfBackground >= 1800000L) {


        if (timeBetweenNowAndLastRefresh >= 1200000L) {

          App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every 20 minutes if application is in background for 30 or more minutes.");

          /* update content */
          update(context);
        }
      }

      /* in background for less than 30 minutes */
      else {

        // Under 30 minutes in background, every check updates; how often depends on the schedule
        // set below.
        App.i(ContentUpdate.class, "ContentUpdate#checkForUpdate - Update every 5 minutes if application is in background for less than 30 minutes.");

        /* update content */
        update(context);
      }

    }


    /* schedule next update */
    try {
      // Scheduling is guarded separately so a failure here cannot break the update already done.
      BackgroundContextService.scheduleContentUpdate(context);
    }
    catch (Exception e) {
      App.e(Content.class, e);
    }


  }


  /**
   * Update content for the front-page block and the breaking block, if there is
   * network connectivity.
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  private static void update(Context context) {

    /* ids of blocks to update */
    List<String> blockIds = new ArrayList<String>();


    /* first front page block id from the user profile */
    UserProfileStore prefs = new UserProfileStore(context);
    // Takes index 0 without a check, so an empty id array throws here.
    String frontPageId = prefs.getFrontpageBlockIds()[0];

    /* add front page block */
    if (Settings.widgetBlock != null) {

      /* add front page block id */
      blockIds.add(Settings.widgetBlock.getId());

    }
    /* load front page block if not in memory */
    else {

      /* load block */
      Block frontPageBlock = BlockUtils.loadBlock(context, frontPageId);
      if (frontPageBlock != null) {

        // Caches the loaded block so later calls skip the database load.
        Settings.widgetBlock = frontPageBlock;

        /* add front page block id */
        blockIds.add(Settings.widgetBlock.getId());

      }
    }


    /* check if breaking block should be updated */
    MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();
    Block breakingBlock = blockHelper.loadBreakingBlock();
    if (breakingBlock != null)  {

      App.i(ContentUpdate.class, "ContentUpdate#update - There is a breaking news block; Adding it to the list of blocks to update.");

      /* add breaking block id */
      blockIds.add(breakingBlock.getId());

    }


    /* nothing to update */
    if (blockIds.isEmpty()) {
      // An empty list happens when neither a front page block nor a breaking block is found.
      App.i(ContentUpdate.class, "ContentUpdate#update - It's time to update but there are no blocks to update; Application is running for the first time.");
    }


    /* don't update content if no network connection */
    else {

      /* check connectivity */
      boolean hasConnection = WebService.isNetworkConnected(context);
      if (!hasConnection) {
        App.i(ContentUpdate.class, "ContentUpdate#update - It's time for a content update, but there is no connectivity to complete the update.");
      }

      /* update content since there is connectivity */
      else {

        /* download content of the blocks */
        ContentUtils.downloadFrontpageContent(context, blockIds, true, true, 10);

        /* save refresh time */
        BackgroundContextService.setLastRefreshTime();

      }
    }


  }
}
