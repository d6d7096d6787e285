/*
 * Runs one start-up job, chosen by the integer id, from a single suspending run call. Job 0 prunes
 * Glance widget receivers. Job 1 fetches the environment configuration over HTTP, waits for the
 * callback to complete a deferred, and then builds upgrade info from AppConfigHolder. Job 3 loads
 * the photo feed and stores any photos it collects, any other id clears the photo store, and id 2
 * throws. Each job uses only the context and id given to it, so no state is kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.pageloader

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.torvalix.app.core.common.models.Environment
import com.torvalix.app.core.common.variant.Mode
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.EntryPointAccessors
import net.sydalor.android.aptopix.PhotoCollector
import net.sydalor.android.aptopix.AptopixPhotoPrefs
import net.sydalor.android.aptopix.AptopixPhotoStore
import net.sydalor.android.aptopix.PhotoSource
import net.sydalor.android.callbacks.EnvironmentCallback
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.appdi.AppComponent
import net.sydalor.android.imagesettings.ImageSettings
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.network2.CacheControlInterceptor
import net.sydalor.android.graphql.PageData2
import net.sydalor.android.appconfig.AppConfigHolder
import net.sydalor.android.topnews.PageDataFetcher
import net.sydalor.android.upgrade.AppUpgradeInfo
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The id alone picks the branch in run, and any value outside 0 to 3 reaches the clearing branch,
 * so an unexpected id wipes the photo store instead of failing.
 */
class StartupTask constructor(
    private val context: Context,
    private val id: Int,
) {

    /**
     * Returns an AppUpgradeInfo for job 1 and Unit for jobs 0 and 3 and for other ids; jobs 1 and
     * 3 suspend while their network work completes.
     */
    suspend fun run(): Any? {
        when (id) {
            0 -> {
                // Glance's own clean-up of its receiver list: only this app's installed widget
                // providers are kept in the widget manager's store.
                GlanceAppWidgetManager(context).cleanReceivers()
            }
            1 -> {
                // EnvironmentCallback completes this deferred, and its boolean becomes
                // canShowUpgrade; run stays suspended until that happens or the calling coroutine
                // is cancelled.
                val configScope = CompletableDeferred<Boolean>()
                val client = OkHttpClient.Builder()
                    .addInterceptor(CacheControlInterceptor.INSTANCE)
                    .build()
                val request = Request.Builder()
                    .url("${ConfigHolder.webUrl}/app/environments.json")
                    .addHeader(
                        "Authorization",
                        "Basic ${AppEnvironment.encodedValue()}"
                    )
                    .addHeader(
                        "Authorization",
                        "Basic ${AppEnvironment.encodedValue()}"
                    )
                    .build()
                val adapter: JsonAdapter<Environment> = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Environment::class.java)
                // The call is enqueued asynchronously through the Firebase Performance wrapper, so
                // the response arrives on OkHttp's thread and reaches this coroutine only through
                // the deferred.
                FirebasePerfOkHttpClient.enqueue(
                    client.newCall(request),
                    EnvironmentCallback(adapter, configScope)
                )
                // Completed by the callback once the environment response has been handled
                val configuration = configScope.await()
                // These config reads come after the await, so they run only once the callback has
                // finished; disableDIMS3Images set to true gives useDimsUrl false.
                ImageSettings.useDimsUrl = !AppConfigHolder.instance.android.disableDIMS3Images

                val upgradeInfo = AppUpgradeInfo(
                    upgradeMessage = AppConfigHolder.instance.android.upgradeMessage,
                    appStoreUrl = AppConfigHolder.instance.android.appStoreUrl,
                    canShowUpgrade = configuration
                )
                return upgradeInfo
            }
            2 -> {
                // The profile SDK's connectivity wait, merged here by the obfuscated build, now
                // sits beside its helper as elrifen.ConnectivityWaitTask; no start-up step uses it.
                throw IllegalArgumentException("start-up job 2 is elrifen.ConnectivityWaitTask")
            }
            3 -> {
                try {

                    val pageFetcher = (EntryPointAccessors.fromApplication(context, PhotoSource::class.java) as AppComponent)
                        .pageDataFetcherProvider.get() as PageDataFetcher

                    // PROD mode reads the live feed path, and every other mode reads the test
                    // queue.
                    val aptopixFeedUrl = if (AppEnvironment.currentMode == Mode.PROD)
                        "/hub/aptopix"
                    else
                        "/hub/aptopix-test-queue"

                    // The fetch runs on the fetcher's own dispatcher, and its result is cast to
                    // PageData2; any other type throws, and that failure is caught and logged
                    // below.
                    val feedResponse = withContext(pageFetcher.dispatcher) {
                        pageFetcher.fetchTagPageData(ConfigHolder.queryExecutor, aptopixFeedUrl)
                    } as PageData2
                    val photos = PhotoCollector.collectPhotos(feedResponse)
                    // An empty result leaves the photos already stored in place instead of
                    // overwriting them with nothing.
                    if (photos.isNotEmpty()) {
                        AptopixPhotoPrefs.writePhotos(photos, context)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it reaches the caller, while any other
                    // failure is only logged and the job ends with Unit.
                    throw e
                } catch (t: Throwable) {
                    net.sydalor.android.logging.LogTree.o(t)
                }
            }
            else -> {
                // The last photo widget is gone: the stored photos and selections are dropped.
                val db = AptopixPhotoStore.getPhotoStore(context)
                db.edit { it.clear() }
            }
        }
        // Branches that produce no value return Unit; only branch 1 returns a result of its own.
        return Unit
    }

}
