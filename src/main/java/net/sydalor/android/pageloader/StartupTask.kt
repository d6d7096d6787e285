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
import net.sydalor.android.elrifen.ElriFenHelper
import net.sydalor.android.aptopix.AptopixEntryPoint
import net.sydalor.android.aptopix.AptopixPhotoParser
import net.sydalor.android.aptopix.AptopixPhotoPrefs
import net.sydalor.android.aptopix.AptopixPhotoStore
import net.sydalor.android.callbacks.EnvironmentCallback
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.consent.ConsentHandler
import net.sydalor.android.appdi.AppComponent
import net.sydalor.android.imaging.ColorOps
import net.sydalor.android.imagesettings.ImageSettings
import net.sydalor.android.interceptors.NetworkInterceptor
import net.sydalor.android.json.ArrayArrayAdapterHolder
import net.sydalor.android.graphql.PageData2
import net.sydalor.android.prefs.PrefsUpdate
import net.sydalor.android.appconfig.AppConfigHolder
import net.sydalor.android.storage.SavePhotosUpdate
import net.sydalor.android.tasks.FetchPageTask
import net.sydalor.android.upgrade.AppUpgradeInfo
import okhttp3.OkHttpClient
import okhttp3.Request

class StartupTask constructor(
    private val context: Context,
    private val id: Int,
) {

    suspend fun run(): Any? {
        // The id chooses one startup job; any value other than 0 to 3 runs the preferences update
        // in the else branch.
        when (id) {
            0 -> {
                // Store the class names of this app's installed home screen widgets
                val mainActivity = MainActivity(context)
                val appPackage = context.packageName
                val manager = mainActivity.appWidgetManager
                // Only providers whose package matches this app are kept, so other apps' widgets
                // never reach the stored set.
                val homeScreenWidgets = manager.installedProviders.filter { appWidget -> appWidget.provider.packageName == appPackage }
                // A set drops duplicate class names; an app with no installed widgets stores an
                // empty set.
                val excluded = homeScreenWidgets.map { it.provider.className }.toSet()
                mainActivity.appInteractions.updateData(
                    AppInteractionListener(excluded, null, 0)
                )
            }
            1 -> {
                val consentHandlerDeferred = net.sydalor.android.ar0.d0()
                val configScope = CompletableDeferred<Boolean>()
                val consentHandler = ConsentHandler(consentHandlerDeferred, context, configScope)
                val client = OkHttpClient.Builder()
                    .addInterceptor(NetworkInterceptor(1))
                    .build()
                val request = Request.Builder()
                    .url("${AppEnvironment.webUrl()}/app/environments.json")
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
                    .add(ArrayArrayAdapterHolder(1))
                    .build()
                    .adapter(Environment::class.java)
                FirebasePerfOkHttpClient.enqueue(
                    client.newCall(request),
                    EnvironmentCallback(context, 21, consentHandler, adapter)
                )
                // Completed by the callback once the environment response has been handled
                val configuration = configScope.await()
                // This runs only after the environment request has finished, so the remote config
                // values read here come after that response was handled.
                ImageSettings.useDimsUrl = !AppConfigHolder.instance.android.disableDIMS3Images

                val upgradeInfo = AppUpgradeInfo(
                    upgradeMessage = AppConfigHolder.instance.android.upgradeMessage,
                    appStoreUrl = AppConfigHolder.instance.android.appStoreUrl,
                    canShowUpgrade = configuration
                )
                return upgradeInfo
            }
            2 -> {
                return ElriFenHelper.instance.clampStringToLength(context)
            }
            3 -> {
                try {

                    val pageFetcher = (ColorOps.entryPoint(context, AptopixEntryPoint::class.java) as AppComponent)
                        .pageRepositoryProvider.get()

                    // Only PROD reads the live feed; every other mode reads the test queue feed.
                    val aptopixFeedUrl = if (AppEnvironment.currentMode == Mode.PROD)
                        "/hub/aptopix"
                    else
                        "/hub/aptopix-test-queue"

                    // The page fetch runs on the repository's own dispatcher, and its result is
                    // cast to PageData2, so any other result type ends in the catch below.
                    val feedResponse = withContext(
                        pageFetcher.dispatcher,
                        FetchPageTask(aptopixFeedUrl, pageFetcher, null, 18)
                    ) as PageData2
                    val photoPrefs = AptopixPhotoPrefs.instance
                    val photos = AptopixPhotoParser().parse(feedResponse)
                    // An empty parse result leaves the existing stored photos untouched rather
                    // than overwriting them with nothing.
                    if (photos.isNotEmpty()) {
                        val db = AptopixPhotoStore.getPhotoStore(context)
                        db.edit(SavePhotosUpdate(photos, null, 8))
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the surrounding coroutine still cancels, while
                    // every other failure in the fetch, parse or save is handled by the call
                    // below.
                    throw e
                } catch (t: Throwable) {
                    net.sydalor.android.logging.LogTree.o()
                }
            }
            else -> {
                val photoPrefs = AptopixPhotoPrefs.instance
                val db = AptopixPhotoStore.getPhotoStore(context)
                db.edit(PrefsUpdate(2, null, 8))
            }
        }
        // Branches that produce no value return Unit, and only branches 1 and 2 return a result of
        // their own.
        return Unit
    }

}
