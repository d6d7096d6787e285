package com.ap.service.block.content.purge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ap.model.Block;
import com.ap.service.BackgroundContextService;
import com.ap.service.store.WeatherStore;
import com.ap.service.store.helpers.BreakingContentHelper;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;

import java.util.List;

/**
 * This class' static methods execute content purging activities.
 *
 *
 */
public final class ContentPurge {


  /**
   * Purge orphaned and old content, old breaking content and old weather, then schedule the next purge.
   *
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  public static void purge(Context context) {

    // Each step runs in turn inside one try, so an exception in an earlier step skips every later
    // step until the next scheduled purge.
    try {

      /* clean orphaned content */
      purgeOrphans(context);

      /* clean old content */
      purgeOld(context);

      /* clean old breaking content */
      purgeOldBreakingContent(context);

      /* clean old weather */
      purgeOldWeather(context);

    }
    catch (Exception e) {
      // Exceptions are only logged, so the next purge is still scheduled below and the purge chain
      // is not broken by one failure.
      App.e(ContentPurge.class, e);
    }
    catch (Error er) {
      // An OutOfMemoryError is swallowed after a collection request so scheduling still happens;
      // any other Error is rethrown and no next purge is scheduled.
      if (er instanceof OutOfMemoryError) {
        System.gc();
      }
      else {
        throw er;
      }
    }



    /* schedule next purge */
    BackgroundContextService.scheduleContentPurge(context, null);

  }


  /**
   * Purges old weather content.
   *
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  private static void purgeOldWeather(Context context) {
    // Deletes weather records the store considers old.
    WeatherStore.destroyOld(context);
  }




  /**
   * Purges old breaking content.
   *
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  private static void purgeOldBreakingContent(Context context) {
    BreakingContentHelper breakingContentHelper = BreakingContentHelper.getInstance(context);
    breakingContentHelper.destroyOld(context);
  }




  /**
   * Purges orphaned content.  This is content that is no longer referenced by any content display.
   *
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  private static void purgeOrphans(Context context) {

    App.i(ContentPurge.class, "ContentPurge#purgeOrphans - Purging orphans");

    /* get writable db */
    MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
    // Both deletes share one transaction, so either both take effect or, on failure, neither does.
    SQLiteDatabase db = mergedContentHelper.getWritableDatabase();
    db.beginTransaction();

    /* delete orphans */
    try {

      /* only orphans older than 48 hours are deleted */
      long saveAfter = System.currentTimeMillis() - 172800000L;

      /*
       * delete media that is not referenced by any content display
       */
      db.execSQL("delete from media where contentId not in(select contentId from content_displays) and savedDate < " + saveAfter);


      /*
       * delete content that is not referenced by any content display
       */
      db.execSQL("delete from content where id not in(select contentId from content_displays) and publishedDate < " + saveAfter);

      // Reached only if both deletes succeed; otherwise endTransaction below rolls back.
      db.setTransactionSuccessful();

    }
    catch (Exception e) {
      App.e(ContentPurge.class, e);
    }
    finally {
      // Always ends the transaction, committing only when it was marked successful.
      db.endTransaction();
    }

  }







  /**
   * Wipe old content of the blocks in the full block hierarchy.
   *
   *
   * @param context Interface to global information about an application environment.  This is used by this method
   * to access the database (and other resources) used by the context.
   */
  private static void purgeOld(Context context) {

    App.i(ContentPurge.class, "ContentPurge#purgeOld - Purging old content");

    /* load block hierarchy */
    MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();
    // The whole hierarchy is passed, so old content is wiped for every block, not only top-level
    // ones.
    List<Block> blocks = blockHelper.loadFullHierarchy();

    /* destroy old content */
    MergedContentHelper.ContentDisplayHelper contentHelper = MergedContentHelper.getInstance(context).getContentDisplayHelper();
    contentHelper.destroyOldOfBlock(blocks, context);

  }


}
