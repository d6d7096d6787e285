/*
 * Runs process start-up in onCreate: it stores the application context in the companion, opens
 * Paper storage, starts the consent SDK, ads, Firebase App Check and Remote Config, the tracker
 * and push, and then reads connectivity. Consent statuses read from the consent SDK are copied
 * into ConsentPreferences. A string stored in Paper under "targeting" decides whether the Google
 * Analytics tracker, the OpenWrap SDK and the ad request configuration are set up. Slower work is
 * handed to appIoCoroutineScope through startInitializeForegroundSdks, runMigrations and
 * startBackgroundTasks, while everything else runs in order on the main thread.
 */
package com.torvalix.app.application

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.torvalix.app.core.android.build.isDebug
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.analytics.GoogleAnalytics
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.parsely.parselyandroid.ParselyAlreadyInitializedException
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.OpenWrapSDKConfig
import com.pubmatic.sdk.common.models.POBApplicationInfo
import io.paperdb.Paper
import javax.inject.Inject
import mnn.Android.R
import net.sydalor.android.callbacks.connectivityFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import net.sydalor.android.bookmarks.BookmarksDataStore
import net.sydalor.android.appdi.RemoteConfigFetchListener
import net.sydalor.android.parsely.TrackerCore
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.welredor.WelredorHolder
import com.welredor.android.Welredor
import com.google.android.gms.tasks.Tasks
import net.sydalor.android.analytics4.ConsentGatedTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.sydalor.android.logging.LogTree
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.lifecycle.ProcessLifecycleOwner
import net.sydalor.android.adshield.ConsentHandler
import net.sydalor.android.appdi.InjectedApplication
import net.sydalor.android.appdi.runMigrations
import net.sydalor.android.appdi.startBackgroundTasks
import net.sydalor.android.appdi.startInitializeForegroundSdks
import net.sydalor.android.consentstore.ConsentPreferences
import net.sydalor.android.appdi.PubmaticInitListener
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

class MyApplication : InjectedApplication() {
    @JvmField
    var active = true

    @JvmField
    var initialized2 = false

    @Inject
    lateinit var dataStore: BookmarksDataStore

    @Inject
    lateinit var oneSignal: OneSignalManager

    @Inject
    lateinit var sessionTracker: net.sydalor.android.memory.MemoryTimer

    @Inject
    lateinit var googleAnalyticsTracker: ConsentGatedTracker

    @Inject
    lateinit var settingsStore: net.sydalor.android.appsettings.SettingsStore

    @Inject
    lateinit var analyticsManager: net.sydalor.android.fanout.AnalyticsDispatcher

    @Inject
    lateinit var preferences: net.sydalor.android.registration.RegistrationRepository

    /**
     * This scope receives startInitializeForegroundSdks, runMigrations and startBackgroundTasks,
     * and is kept apart from applicationScope below.
     */
    @Inject
    lateinit var appIoCoroutineScope: CoroutineScope

    /** Read again by the consent SDK's callback each time the SDK starts. */
    lateinit var consentStringStore: net.sydalor.android.consent.ConsentStringStore

    /** The scope the SDK set-up runs on; it lives as long as the process. */
    @JvmField
    val applicationScope: CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    @JvmField
    val paperDbMigrations = net.sydalor.android.appdi.PaperDbMigrations()

    @JvmField
    val bookmarksStartupGate = net.sydalor.android.appdi.BookmarksStartupGate()

    /** The account repository the background start-up warms. */
    val authRepository: net.sydalor.android.registration.RegistrationRepository
        get() = preferences

    /**
     * The order of steps matters. Paper is opened before the "targeting" read, FirebaseApp is
     * initialised before the App Check and Remote Config calls, and the ParselyLogger guard is
     * checked before pendingTask is set.
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code started later in this method that reads MyApplication.app finds
        // it set.
        app = applicationContext
        val context = app
        // Writes the license string into the "jw-prefs" preferences. Mode 0 is
        // Context.MODE_PRIVATE, and apply() writes to disk asynchronously.
        if (!TextUtils.isEmpty("YOUR_JW_PLAYER_LICENSE_KEY")) {
            context.getSharedPreferences("jw-prefs", 0).edit()
                .putString("jw-license", "YOUR_JW_PLAYER_LICENSE_KEY").apply()
        }

        // Must run before the Paper.book() read of "targeting" further down.
        Paper.init(this)

        startInitializeForegroundSdks(appIoCoroutineScope)
        // The comments SDK starts with the app (its bootstrap, its stored session), so the
        // reader's sign-in (CookieSessionManager.saveCookies) can sign its comments session in.
        net.sydalor.android.viafoura3.DorvoLia.initialize(this)
        // launch returns at once, so migrations run alongside the rest of onCreate and nothing
        // below can assume they have finished.
        appIoCoroutineScope.launch { runMigrations() }

        // Optionally create and pass the SDK params object.
        val params = OTSdkParams
            .SdkParamsBuilder
            .newInstance()
            .build()

        // Initialize the SDK
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)

        OTPublishersHeadlessSDK.enableOTSDKLog(-1)

        // Assigned before startSDK so that the ConsentHandler callback, which is given this
        // application, finds the store set.
        consentStringStore = net.sydalor.android.consent.ConsentStringStore(this)
        val otCallback = ConsentHandler(this, otPublishersHeadlessSDK)
        val domainStorageName = "cdn.cookielaw.org"
        val domainIdentifier = "YOUR_ONETRUST_DOMAIN_ID"
        // Language only, without the region; for example, an en_US locale gives "en".
        val languageCode = Locale.getDefault().language

        otPublishersHeadlessSDK.startSDK(domainStorageName, domainIdentifier, languageCode, params, otCallback)

        if (isDebug()) {
            net.sydalor.android.logging.LogTree.e()
            net.sydalor.android.e20.LanguageParser.debug = true
        }
        net.sydalor.android.e20.LanguageParser.init(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppProcessObserver(this)
        )
        // Catching Throwable keeps a failure inside the ads SDK from stopping the rest of
        // start-up.
        try {
            MobileAds
                .initialize(this)
        } catch (t: Throwable) {
            net.sydalor.android.logging.LogTree.o()
        }

        // Each status is read through a new OTPublishersHeadlessSDK instance and stored in its
        // string form. Group "2" goes to "performance", "3" to "functional", "4" to "targeting"
        // and "8" to "social_media" in ConsentPreferences.
        val userPerformanceConsent =
            OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("2").toString()
        val userFunctionalConsent =
            OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("3").toString()
        val userTargetingConsent =
            OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("4").toString()
        val userSocialMediaConsent =
            OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("8").toString()

        ConsentPreferences.put("performance", userPerformanceConsent)
        ConsentPreferences.put("functional", userFunctionalConsent)
        ConsentPreferences.put("targeting", userTargetingConsent)
        ConsentPreferences.put("social_media", userSocialMediaConsent)

        val logger = LogTree.a
        logger.I("UserPerformanceConsent")
        net.sydalor.android.logging.LogTree.e()
        logger.I("UserFunctionalConsent")
        net.sydalor.android.logging.LogTree.e()
        logger.I("UserTargetingConsent")
        net.sydalor.android.logging.LogTree.e()
        logger.I("UserSocialMediaConsent")
        net.sydalor.android.logging.LogTree.e()

        startBackgroundTasks(appIoCoroutineScope)

        // App Check setup
        FirebaseApp.initializeApp(this)
        // FirebaseApp.initializeApp has to come first because FirebaseAppCheck.getInstance() uses
        // the default app. The Play Integrity factory then supplies App Check tokens.
        val appCheck = FirebaseAppCheck.getInstance()
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        logger.I("AppCheck")
        "Installed provider " + PlayIntegrityAppCheckProviderFactory::class.java.simpleName
        net.sydalor.android.logging.LogTree.e()

        oneSignal.startInitSync()

        Crashlytics.init()

        // Remote config settings: minimum fetch interval of zero
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        if (0L < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. " + 0L + " is an invalid argument"
            )
        }
        // A minimum fetch interval of zero lets fetchAndActivate below go to the server rather
        // than serving values cached from an earlier fetch.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
        val settings = settingsBuilder.build()
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(settings)

        // Set default values for remote config from xml file
        val defaultsRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configContext: Context = this
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Reads pairs shaped like <entry><key>k</key><value>v</value></entry>. The start
                // tag of key sets tagName, the text sets key = "k", and the end tag clears
                // tagName; the value tag goes the same way. At </entry> the pair is stored as
                // defaults["k"] = "v", and key and value are reset.
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry that lacks either a key or a value is dropped with a
                            // warning, and resetting both values keeps half an entry from leaking
                            // into the next one.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // tagName is cleared on every end tag, so whitespace text between tags is
                        // never taken as a key or a value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // A text node inside any tag other than key or value is logged and
                        // ignored.
                        when (tagName) {
                            "value" -> value = xml.text
                            "key" -> key = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (exception: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception)
        } catch (exception: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception)
        }
        // The JSONObject is built only to check that the map converts; it is then discarded and
        // the map itself is passed on. On JSONException no defaults are set.
        val defaultsContainer = try {
            JSONObject(defaults as Map<*, *>)
            defaults
        } catch (exception: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception)
            Tasks.forResult(null)
            null
        }
        if (defaultsContainer != null) {
            defaultsRemoteConfig.setDefaultsAsync(defaultsContainer as Map<String, Any>)
        }

        // Fetch and activate the latest remote config values
        val fetchTask = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // addOnCompleteListener fires on both success and failure, so a failed fetch reaches both
        // listeners.
        fetchTask.addOnCompleteListener(RemoteConfigFetchListener(21))
        fetchTask.addOnFailureListener(RemoteConfigFetchListener(22))

        val siteId = getString(R.string.parsely_site_id)
        // pendingTask acts as a once-only guard: a second set-up in the same process throws
        // ParselyAlreadyInitializedException rather than replacing the tracker.
        if (net.sydalor.android.parsely.ParselyLogger.pendingTask != null) {
            throw ParselyAlreadyInitializedException()
        }
        net.sydalor.android.parsely.ParselyLogger.pendingTask = TrackerCore(siteId)

        // Any exception while reading Paper gives null, which sends control to the else branch
        // below just as a value other than "1" would.
        val key = try {
            Paper.book()
                .read<String>("targeting")
        } catch (t: Exception) {
            LogTree.a.I("OneTrustConsentBook")
            net.sydalor.android.logging.LogTree.o()
            null
        }

        // Only the stored string "1" turns on the analytics tracker, OpenWrap and the ad request
        // rebuild. Null or any other value just logs.
        if (key == "1") {
            val tracker = googleAnalyticsTracker
            val trackerContext = tracker.context
            val hitDispatcher = GoogleAnalytics.getInstance(trackerContext)
            val gaTracker = synchronized(hitDispatcher) {
                // Casting null to String? picks the newTracker(String) overload instead of the one
                // that takes an Int resource id.
                val newTracker = hitDispatcher.newTracker(null as String?)
                newTracker
            }
            tracker.gaTracker = gaTracker
            WelredorHolder.welredor = Welredor()
            // "&an", "&av" and "&aid" are Measurement Protocol parameters for app name, app
            // version and app id, sent with every hit from this tracker.
            gaTracker.set("&an", tracker.context.getString(R.string.app_name))
            tracker.gaTracker?.set("&av", "6.32.1 PROD")
            tracker.gaTracker?.set("&aid", "mnn.Android")

            val applicationInfo = POBApplicationInfo()
            // A MalformedURLException is swallowed, which leaves the store URL unset on
            // applicationInfo.
            try {
                applicationInfo.setStoreURL(URL("https://play.google.com/store/apps/details?id=mnn.Android"))
            } catch (exception: MalformedURLException) {
            }
            val openWrapConfig = OpenWrapSDKConfig.Builder(
                "YOUR_PUBMATIC_PUBLISHER_ID",
                listOf(6502)
            ).build()
            // The log level and application info are set straight after initialize, on the same
            // static OpenWrapSDK.
            OpenWrapSDK.initialize(applicationContext, openWrapConfig, PubmaticInitListener())
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
            OpenWrapSDK.setApplicationInfo(applicationInfo)

            // Rebuild the ad request configuration with child-directed treatment set to 0
            val currentConfig = MobileAds.getRequestConfiguration()
            val configBuilder = RequestConfiguration.Builder()
            configBuilder.setTagForChildDirectedTreatment(currentConfig.tagForChildDirectedTreatment)
            val testDeviceIds = currentConfig.testDeviceIds
            val deviceIds = ArrayList<String>()
            deviceIds.clear()
            // If the current list is null or empty, the new configuration gets an empty list of
            // test device ids.
            if (testDeviceIds != null) {
                deviceIds.addAll(testDeviceIds)
            }
            configBuilder.setPublisherPrivacyPersonalizationState(currentConfig.publisherPrivacyPersonalizationState)
            configBuilder.setTagForChildDirectedTreatment(0)
            val childDirectedTreatment = 0
            val newConfig = configBuilder
                .setTestDeviceIds(deviceIds)
                .build()
            MobileAds.setRequestConfiguration(newConfig)
        } else {
            // This is the branch taken when "targeting" is missing, unreadable or not "1"; nothing
            // is set up here beyond logging.
            val consentLogger = LogTree.a
            consentLogger.I("OneTrustLoggingConsent")
            net.sydalor.android.logging.LogTree.e()
            consentLogger.I("OneTrustLoggingConsent")
            net.sydalor.android.logging.LogTree.e()
            consentLogger.I("OneTrustLoggingConsent")
            net.sydalor.android.logging.LogTree.e()
        }

        val connectivityManager =
            getSystemService(ConnectivityManager::class.java)
        // isConnected is true only when a ConnectivityManager exists, there is an active network,
        // and that network reports NET_CAPABILITY_INTERNET. For example, with no active network
        // getNetworkCapabilities receives null and returns null, so the value stays false.
        var isConnected = false
        if (connectivityManager != null) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null
                && networkCapabilities
                    .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                isConnected = true
            }
        }

        // Hands over the start-up reading together with the manager, which may be null.
        connectivityFlow(isConnected, connectivityManager)

        if (isDebug()) {
            // WebView contents debugging is enabled only when isDebug() returns true.
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    companion object {
        /**
         * Set at the start of onCreate. It is lateinit, so reading it before then throws.
         */
        lateinit var app: Context
    }
}
