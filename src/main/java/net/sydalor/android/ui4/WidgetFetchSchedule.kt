/*
 * Queues the home widget's news fetch with WorkManager, either once on demand or every 15 minutes.
 * Both schedule methods run DelegatingWorker with input from createWidgetWorkerConfig, which names
 * HomeWidgetNewsFetchWorker as the delegate. Each uses its own unique work name, so the one-shot
 * and periodic jobs never replace each other.
 */
package net.sydalor.android.ui4

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.torvalix.app.ui.widgets.HomeWidgetNewsFetchWorker
import com.torvalix.app.ui.widgets.worker.DelegatingWorker
import java.util.concurrent.TimeUnit

/** Schedules the home widget's news fetch through the delegating worker (split out of PageTypes). */
abstract class WidgetFetchSchedule {

  companion object {

    @JvmStatic
    fun createWidgetWorkerConfig(): Data {
      // The delegate is passed as its qualified class name under the key
      // "RouterWorkerDelegateClassName".
      return Data.Builder()
        .putString(
          "RouterWorkerDelegateClassName",
          HomeWidgetNewsFetchWorker::class.qualifiedName
        )
        .build()
    }

    @JvmStatic
    fun scheduleWidgetFetch(context: Context) {
      // Once the expedited quota is used up, the request still runs, but as ordinary non-expedited
      // work.
      val request = OneTimeWorkRequestBuilder<DelegatingWorker>()
        .setInputData(createWidgetWorkerConfig())
        .setExpedited(
          OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        )
        .build()

      // REPLACE cancels any pending or running "top_stories_widget_fetch" and enqueues this
      // request instead, so repeated calls leave a single fetch.
      WorkManager.getInstance(context).enqueueUniqueWork(
        "top_stories_widget_fetch",
        ExistingWorkPolicy.REPLACE,
        request
      )
    }

    @JvmStatic
    fun schedulePeriodicWidgetFetch(context: Context) {
      val request =
        PeriodicWorkRequestBuilder<DelegatingWorker>(15L, TimeUnit.MINUTES).setInputData(
          createWidgetWorkerConfig()
        ).build()
      // KEEP leaves an existing periodic job and its timing as they are, so repeated calls do not
      // restart the 15-minute cycle.
      WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "top_stories_widget_periodic", ExistingPeriodicWorkPolicy.KEEP, request
      )
    }

  }
}
