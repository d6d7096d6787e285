/*
 * Wires up process-wide services when the application starts: shared preferences and Paper
 * storage, startup coroutines, the consent SDK, the mobile ads core, an Optimizely experiment
 * client and several analytics, recommendation and ad SDKs. Control flows straight through
 * onCreate, and its order matters: appContext is set first, Paper is initialized before any
 * Paper.book() read, and ExperimentState is checked so that the experiment pipeline (datafile
 * service, batch event processor, audience clients, ExperimentManager) is built at most once per
 * process and then reused. Consent statuses from the consent SDK are copied into
 * ConsentPreferences. A stored "targeting" value of "1" in Paper's default book gates the Google
 * Analytics, Firebase, Taboola, OpenWrap, ad request and comScore setup. The last step seeds a
 * connectivity flow with whether the active network currently reports the checked capability.
 */
package com.torvalix.app

import adconfig.AdRequestConfiguration
import adlog.AdLog
import ads.MobileAdsCore
import analytics.FirebaseTracker
import analytics.GoogleAnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import appcontext.AppContexts
import audience.AudienceManager
import audience.EventManager
import audience.SegmentManager
import base.ApplicationLaunchTask
import base.BaseApplication
import base.StartupTask
import com.torvalix.app.core.android.webview.utils.extractUserAgent
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.internal.client.zzfx
import com.google.android.gms.internal.gtm.zzbu
import com.google.android.gms.internal.measurement.X_2
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.optimizely.ab.Optimizely
import com.parsely.parselyandroid.ParselyAlreadyInitializedException
import com.welredor.android.Welredor
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import configtasks.ProjectConfigTask
import connectivity.NetworkStatusTask
import consent.OneTrustStartCallback
import consentstore.ConsentPreferences
import datafile.DatafileFetcher
import datafile.DatafileLoader
import datafile.DatafileService
import datafilereader.DatafileReader
import dispatch.EventDispatcher
import eventprocessing.BatchProcessor
import eventprocessing.ProcessorThreadFactory
import experiments.ExperimentClient
import experiments.ExperimentManager
import experiments.FallbackLogger
import experimentstate.ExperimentState
import flowutils.FlowUtils
import gatracking.AnalyticsRegistry
import gatracking.AnalyticsTracker
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLog
import logtree.LogTree
import notifications.EventNotifier
import odp.EventClient
import odp.OdpSetup
import odp.SegmentClient
import odp.VuidManager
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pageviews.PageViewTracker
import pageviews.TrackerHolder
import processortasks.BatchProcessorTask
import sdkconfig.ConnectionProvider
import sdkconfig.ContextStorage
import sdkconfig.DatafileConfig
import sdkconfig.RequestClient
import sdkproperties.SdkProperties
import tracking.DataTracker
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The application class; onCreate is where every SDK and shared singleton listed below is started,
 * on the main thread.
 */
class MyApplication : BaseApplication() {
    lateinit var dataTrackerOne: DataTracker
    /**
     * Read by the two launch calls in onCreate, so it must hold a value by then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appIoCoroutineScope: CoroutineScope
    /**
     * Read only when targeting consent is "1"; its firebaseAnalytics instance receives the WebView
     * version.
     */
    lateinit var firebaseTracker: FirebaseTracker
    /**
     * Read only when targeting consent is "1"; its inner googleAnalyticsTracker is replaced with a
     * freshly created tracker on every such start.
     */
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @JvmField
    var port: Boolean = true

    /**
     * Each step relies on the ones before it; ExperimentState and TrackerHolder are static, so
     * their guards decide what happens if onCreate runs again in the same process.
     */
    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code that reads MyApplication.appContext during the rest of
        // startup finds it initialized.
        appContext = applicationContext
        val context = AppContexts.get()
        if (!TextUtils.isEmpty("YOUR_JW_LICENSE_KEY")) {
            // Mode 0 is a private preferences file; apply() updates the in-memory copy at once and
            // writes to disk in the background.
            context.getSharedPreferences("jw-prefs", 0).edit()
                .putString("jw-license", "YOUR_JW_LICENSE_KEY").apply()
        }
        // Must come before the Paper.book() reads further down, which would otherwise fail and be
        // caught as "no consent".
        Paper.init(this)
        // launch returns at once, so StartupTask runs concurrently with the rest of onCreate on
        // appIoCoroutineScope.
        appIoCoroutineScope.launch(block = StartupTask(2, null))
        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance().build()
        val sdk = OTPublishersHeadlessSDK(this)
        OTPublishersHeadlessSDK.enableOTSDKLog(-1)
        // Starts the consent SDK for the device's default language; OneTrustStartCallback keeps
        // the same sdk instance so it can act on the result.
        sdk.startSDK(
            "cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", Locale.getDefault().language,
            sdkParams, OneTrustStartCallback(sdk)
        )
        // Any Throwable, Errors included, is only logged, so an ads initialization failure cannot
        // abort application startup.
        try {
            MobileAdsCore.getInstance().initialize(this, null)
        } catch (e: Throwable) {
            LogTree.error()
        }

        // The experiment manager is built only once per process
        if (ExperimentState.manager == null) {
            val optimizelyContext = applicationContext
            // Default batch size, kept when the property is missing, unparsable or negative.
            var batchSize: Int = 10
            // If the logger factory throws, a FallbackLogger takes its place and records the
            // failure, so the manager always gets a usable logger.
            val logger: Logger = try {
                LoggerFactory.getLogger("com.optimizely.ab.android.sdk.OptimizelyManager")
            } catch (e: Exception) {
                val fallbackLogger = FallbackLogger()
                fallbackLogger.error("Unable to generate logger from class.", e)
                fallbackLogger
            } catch (e: Error) {
                val fallbackLogger = FallbackLogger()
                fallbackLogger.error("Unable to generate logger from class.", e)
                fallbackLogger
            }
            // The datafile URL is derived from this config; the same config object is later handed
            // to the manager and to the datafile reader.
            val datafileConfig = DatafileConfig(null, "YOUR_OPTIMIZELY_SDK_KEY")
            val datafileReader = DatafileReader()
            val datafileUrl = datafileConfig.url()
            val storageLogger = LoggerFactory.getLogger(ContextStorage::class.java)
            // The datafile chain is built bottom-up: ContextStorage feeds DatafileFetcher (one
            // background thread plus the URL), which feeds DatafileLoader (with a shared
            // concurrent cache), which feeds DatafileService.
            val storage = ContextStorage(0, optimizelyContext, storageLogger)
            val fetchExecutor = Executors.newSingleThreadExecutor()
            val fetcherLogger = LoggerFactory.getLogger(DatafileFetcher::class.java)
            val fetcher = DatafileFetcher(storage, fetchExecutor, fetcherLogger, datafileUrl, 0)
            val loaderLogger = LoggerFactory.getLogger(DatafileLoader::class.java)
            val loaderCache = ConcurrentHashMap<Any, Any>()
            val loader = DatafileLoader(fetcher, 0, loaderLogger, loaderCache)
            val serviceLogger = LoggerFactory.getLogger(DatafileService::class.java)
            val datafileService = DatafileService(loader, serviceLogger)
            val eventDispatcher = EventDispatcher(optimizelyContext)
            eventDispatcher.dispatchInterval = -1L
            val notifier = EventNotifier()
            val batchLogger = BatchProcessor.logger
            // Events wait in a queue bounded at 1000 entries for the batch processor.
            val eventQueue = ArrayBlockingQueue<Any>(1000)
            val batchSizeProperty = SdkProperties.get("event.processor.batch.size")
            // Examples: property "25" gives 25; "abc" logs a warning and gives 10; no property
            // gives 10.
            val configuredBatchSize: Int = if (batchSizeProperty != null) {
                try {
                    batchSizeProperty.toInt()
                } catch (e: NumberFormatException) {
                    SdkProperties.logger.warn("Cannot convert {} to an integer.", batchSizeProperty, e)
                    batchSize
                }
            } else {
                batchSize
            }
            val flushInterval = BatchProcessor.defaultFlushInterval
            val flushIntervalProperty = SdkProperties.get("event.processor.batch.interval")
            if (flushIntervalProperty != null) {
                try {
                    flushIntervalProperty.toLong()
                } catch (e: NumberFormatException) {
                    SdkProperties.logger.warn("Cannot convert {} to an long.", flushIntervalProperty, e)
                }
            }
            val defaultTimeout = BatchProcessor.defaultTimeout
            // Starts at the default close timeout; a parsable property replaces it, e.g. "5000"
            // gives 5000 ms.
            var timeoutMillis: Long = defaultTimeout
            val timeoutProperty = SdkProperties.get("event.processor.close.timeout")
            if (timeoutProperty != null) {
                try {
                    timeoutMillis = timeoutProperty.toLong()
                } catch (e: NumberFormatException) {
                    SdkProperties.logger.warn("Cannot convert {} to an long.", timeoutProperty, e)
                }
            }
            val requestedFlushInterval: Long = -1L
            // A negative size is rejected and 10 is kept; zero and positive values are accepted,
            // so "-3" yields 10 but "0" yields 0.
            if (configuredBatchSize < 0) {
                batchLogger.warn("Invalid batchSize of {}, Defaulting to {}", configuredBatchSize, batchSize)
            } else {
                batchSize = configuredBatchSize
            }
            batchLogger.warn("Invalid flushInterval of {}, Defaulting to {}", requestedFlushInterval, flushInterval)
            // A negative timeout that did parse, such as "-5", is reset to the default.
            if (timeoutMillis < 0L) {
                batchLogger.warn("Invalid timeoutMillis of {}, Defaulting to {}", timeoutMillis, defaultTimeout)
                timeoutMillis = defaultTimeout
            }
            val threadFactory = Executors.defaultThreadFactory()
            // A single worker thread, so batches are processed one at a time in queue order.
            val processorExecutor = Executors.newSingleThreadExecutor(ProcessorThreadFactory(threadFactory, 0))
            val processor = BatchProcessor(
                eventQueue, eventDispatcher, batchSize, flushInterval, timeoutMillis, processorExecutor, notifier
            )
            val lock = processor.lock
            // started is read and set while holding the processor's lock, so BatchProcessorTask is
            // submitted at most once even if another thread starts the same processor; the future
            // is kept on the processor.
            lock.lock()
            try {
                if (processor.started) {
                    batchLogger.info("Executor already started.")
                } else {
                    processor.started = true
                    val task = BatchProcessorTask(processor)
                    processor.future = processor.executor.submit(task)
                }
            } finally {
                lock.unlock()
            }
            // Lazily creates the shared VuidManager under its class lock, so concurrent callers
            // end up with one instance.
            val vuidManager = synchronized(VuidManager.lock) {
                var instance = VuidManager.instance
                if (instance == null) {
                    instance = VuidManager()
                    VuidManager.instance = instance
                }
                instance
            }
            // The vuid is read while holding the manager's monitor; it identifies this device to
            // the manager, the audience identifiers and the user context below.
            val vuid = synchronized(vuidManager) {
                VuidManager.getVuid(optimizelyContext)
            }
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            // Common data attached by EventManager to the events it sends: fixed "Android" and
            // "Phone" values plus the build's model and OS release.
            val deviceData = HashMap<String, String>()
            deviceData["os"] = "Android"
            deviceData["os_version"] = osVersion
            deviceData["device_type"] = "Phone"
            deviceData["model"] = model
            val identifiers = Collections.singletonMap("vuid", vuid)
            val odpSetup = OdpSetup()
            odpSetup.context = optimizelyContext
            val unit = TimeUnit.SECONDS
            val timeout = 10L
            // 10 seconds converts to 10000 ms; both timeouts are set on the client classes before
            // any client is constructed.
            SegmentClient.timeoutMillis = unit.toMillis(timeout).toInt()
            EventClient.timeoutMillis = unit.toMillis(timeout).toInt()
            val requestClient = RequestClient(
                ConnectionProvider(optimizelyContext, 0), LoggerFactory.getLogger(RequestClient::class.java)
            )
            val segmentClientLogger = LoggerFactory.getLogger(SegmentClient::class.java)
            odpSetup.segmentClient = SegmentClient(0, requestClient, segmentClientLogger)
            odpSetup.logger = LoggerFactory.getLogger(OdpSetup::class.java)
            val audienceLogger = AudienceManager.logger
            val segmentManager = SegmentManager(odpSetup, 100)
            val eventManager = EventManager(odpSetup)
            eventManager.commonData = deviceData
            if (identifiers != null) {
                eventManager.commonIdentifiers = identifiers
            }
            val audienceManager = AudienceManager(segmentManager, eventManager)
            // Everything built above is handed to the manager, which becomes the owner of the
            // dispatcher, processor, datafile service and audience manager.
            val manager = ExperimentManager(
                datafileConfig, logger, -1L, datafileReader, eventDispatcher, processor,
                datafileService, notifier, audienceManager, vuid
            )
            // Stored before the client is built, so a later onCreate in the same process skips
            // this block even if no client resulted.
            ExperimentState.manager = manager
            val managerLogger = manager.logger as Logger
            try {
                // Evaluated once here to decide, after the client exists, whether the background
                // project-config task is started.
                val canInitialize = manager.canInitialize(this)
                var datafile: String? = null
                try {
                    if (manager.canInitialize(this)) {
                        // Reads the bundled datafile; a NullPointerException or missing resource
                        // is logged and leaves datafile null, which is then passed to buildClient.
                        datafile = (manager.datafileReader as DatafileReader)
                            .read(this, manager.datafileConfig as DatafileConfig)
                    }
                    if (datafile == null) {
                        (manager.logger as Logger).error("Invalid datafile resource ID.")
                    }
                } catch (e: NullPointerException) {
                    managerLogger.error("Unable to find compiled data file in raw resource", e)
                    datafile = null
                } catch (e: Resources.NotFoundException) {
                    managerLogger.error("Unable to find compiled data file in raw resource", e)
                    datafile = null
                }
                val client = manager.buildClient(this, datafile)
                manager.client = client
                // The config task only runs when initialization was allowed, a datafile service
                // exists and the client's Optimizely instance is valid; it runs on a plain new
                // Thread, not on an executor.
                if (canInitialize) {
                    val service = manager.datafileService as DatafileService?
                    if (service != null) {
                        val optimizely = client.optimizely as Optimizely?
                        val projectConfig = if (optimizely != null && optimizely.isValid) {
                            (client.optimizely as Optimizely).projectConfig
                        } else {
                            (client.logger as Logger).warn("Optimizely is not initialized, could not get project config")
                            null
                        }
                        if (projectConfig != null) {
                            val configTask = ProjectConfigTask(manager, projectConfig, service, 14, false)
                            Thread(configTask).start()
                        }
                    }
                }
            } catch (e: NullPointerException) {
                managerLogger.error("Unable to find compiled data file in raw resource", e)
            }
            ExperimentState.client = manager.client as ExperimentClient?
        }
        // Runs on every onCreate, including when the manager already existed, using whatever
        // client ExperimentState holds.
        val experimentClient = ExperimentState.client
        if (experimentClient != null) {
            val optimizely = experimentClient.optimizely as Optimizely?
            if (optimizely != null && optimizely.isValid) {
                val currentClient = ExperimentState.client
                val userContext = if (currentClient != null) {
                    // The user context is keyed by the vuid with no attributes; it is null when
                    // the vuid or the Optimizely instance is missing.
                    val attributes = Collections.emptyMap<String, Any>()
                    val clientLogger = currentClient.logger as Logger
                    val vuid = currentClient.vuid as String?
                    if (vuid == null) {
                        clientLogger.warn("Optimizely vuid is not available. A userId is required to create a user context.")
                        null
                    } else {
                        val instance = currentClient.optimizely as Optimizely?
                        if (instance != null) {
                            instance.createUserContext(vuid, attributes)
                        } else {
                            clientLogger.warn("Optimizely is not initialized, could not create a user context")
                            null
                        }
                    }
                } else {
                    null
                }
                // Only assigned when the Optimizely instance is valid; otherwise the previous
                // ExperimentState.userContext is left unchanged.
                ExperimentState.userContext = userContext
            }
        }

        // Each group's consent status is converted to a string and stored under a readable key in
        // ConsentPreferences.
        val performanceConsent = OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("2").toString()
        val functionalConsent = OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("3").toString()
        val targetingGroupConsent = OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("4").toString()
        val socialMediaConsent = OTPublishersHeadlessSDK(applicationContext).getConsentStatusForGroupId("8").toString()
        ConsentPreferences.put("performance", performanceConsent)
        ConsentPreferences.put("functional", functionalConsent)
        ConsentPreferences.put("targeting", targetingGroupConsent)
        ConsentPreferences.put("social_media", socialMediaConsent)
        val tree = AppLog.tree
        tree.tag("UserPerformanceConsent")
        // Stays false unless the capability check near the end of onCreate succeeds.
        var isConnected = false
        LogTree.debug()
        tree.tag("UserFunctionalConsent")
        LogTree.debug()
        tree.tag("UserTargetingConsent")
        LogTree.debug()
        tree.tag("UserSocialMediaConsent")
        LogTree.debug()
        // Launched after consent values are stored in ConsentPreferences, so ApplicationLaunchTask
        // can already read them.
        appIoCoroutineScope.launch(block = ApplicationLaunchTask(this, null))
        StartupInitializer.initialize(this)
        Crashlytics.init()
        val siteId = getString(2132083402)
        // The page-view tracker is a process singleton; if one is already set, onCreate throws
        // ParselyAlreadyInitializedException instead of replacing it.
        if (TrackerHolder.instance != null) {
            throw ParselyAlreadyInitializedException()
        }
        TrackerHolder.instance = PageViewTracker(this, siteId)
        // Any exception while reading the stored value is logged and treated as null, which takes
        // the no-consent branch.
        val targetingConsent: String? = try {
            Paper.book().read<String>("targeting")
        } catch (e: Exception) {
            AppLog.tree.tag("OneTrustConsentBook")
            LogTree.error()
            null
        }
        // Only the exact string "1" enables this branch; null, "0" or any other value falls
        // through to the logging branch.
        if (targetingConsent == "1") {
            val gaTracker = googleAnalyticsTracker
            val gaContext = gaTracker.context
            val pendingTrackers = AnalyticsRegistry.pendingTrackers
            val analyticsInstance = zzbu.zzg(gaContext).zzc()
            // The new tracker is created and initialized while holding the analytics instance's
            // monitor.
            val newTracker = synchronized(analyticsInstance) {
                val service = analyticsInstance.service as zzbu
                val tracker = AnalyticsTracker(service)
                tracker.zzW()
                tracker
            }
            gaTracker.googleAnalyticsTracker = newTracker
            // "&an", "&av" and "&aid" are the Google Analytics app name, app version and app id
            // fields, set on every hit from this tracker.
            newTracker.set("&an", gaTracker.context.getString(2132082736))
            gaTracker.googleAnalyticsTracker.set("&av", "6.10 PROD")
            gaTracker.googleAnalyticsTracker.set("&aid", "mnn.Android")
            val firebase = firebaseTracker
            try {
                val firebaseAnalytics = firebase.firebaseAnalytics
                // Creating a WebView only to read its user agent needs the main thread, which
                // onCreate runs on; any failure here is logged and setup continues.
                val userAgentString = WebView(this).settings.userAgentString
                val webViewVersion = extractUserAgent(userAgentString)
                val measurement = firebaseAnalytics.a
                measurement.c(X_2(measurement, null, "web_view_version", webViewVersion, false))
            } catch (e: Throwable) {
                LogTree.error()
            }
            Taboola.init(
                TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID")
                    .setApiKey("YOUR_TABOOLA_API_KEY")
            )
            // If the store URL cannot be parsed, the exception is ignored and the application info
            // is still passed on, just without a store URL.
            val info = POBApplicationInfo()
            try {
                info.setStoreURL(URL("https://play.google.com/store/apps/details?id=mnn.Android"))
            } catch (e: MalformedURLException) {
            }
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
            OpenWrapSDK.setApplicationInfo(info)

            // Rebuild the ad request configuration with child-directed treatment set to 0
            val currentConfig = MobileAdsCore.getInstance().requestConfiguration
            val testDeviceIds = ArrayList<String>()
            val state = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT
            // The existing child-directed tag is only checked and logged; the new configuration
            // sets it to 0 whatever it was.
            val childDirectedTag = currentConfig.childDirectedTag
            if (childDirectedTag != -1 && childDirectedTag != 0 && childDirectedTag != 1) {
                AdLog.warn("Invalid value passed to setTagForChildDirectedTreatment: $childDirectedTag")
            }
            // Values other than -1, 0 and 1 are warned about and replaced by -1.
            var underAgeTag = currentConfig.underAgeOfConsentTag
            if (underAgeTag != -1 && underAgeTag != 0 && underAgeTag != 1) {
                AdLog.warn("Invalid value passed to setTagForUnderAgeOfConsent: $underAgeTag")
                underAgeTag = -1
            }
            // Only "G", "PG", "T" and "MA" survive; e.g. "R" logs a warning and becomes null, and
            // an empty or null rating also becomes null.
            var contentRating: String? = currentConfig.maxAdContentRating
            if (contentRating != null && "" != contentRating) {
                if ("G" != contentRating && "PG" != contentRating && "T" != contentRating && "MA" != contentRating) {
                    AdLog.warn("Invalid value passed to setMaxAdContentRating: " + contentRating)
                    contentRating = null
                }
            } else {
                contentRating = null
            }
            val currentTestDeviceIds = currentConfig.testDeviceIds
            testDeviceIds.clear()
            // Copies the current test device IDs so the new configuration keeps them.
            testDeviceIds.addAll(currentTestDeviceIds)
            val newConfig = AdRequestConfiguration(0, underAgeTag, contentRating, testDeviceIds, state)
            val adsCore = MobileAdsCore.getInstance()
            // The swap happens under the ads core's lock, and the remote client is updated only if
            // it exists and the previous child-directed or under-age tag differs from the new one;
            // e.g. a previous tag of 0 with an unchanged under-age tag makes no remote call.
            synchronized(adsCore.lock) {
                val previousConfig = adsCore.requestConfiguration
                adsCore.requestConfiguration = newConfig
                val adsClient = adsCore.client
                if (adsClient != null &&
                    (previousConfig.childDirectedTag != 0 || previousConfig.underAgeOfConsentTag != underAgeTag)
                ) {
                    try {
                        adsClient.setRequestConfiguration(zzfx(newConfig))
                    } catch (e: RemoteException) {
                        // A RemoteException is logged; the new configuration stays stored locally
                        // either way.
                        AdLog.error("Unable to set request configuration parcel.", e)
                    }
                }
            }

            val builder = PublisherConfiguration.Builder().publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            // Reads consent a second time; the same read failure falls back to null, which maps to
            // "0".
            val storedConsent: String? = try {
                Paper.book().read<String>("targeting")
            } catch (e: Exception) {
                AppLog.tree.tag("OneTrustConsentBook")
                LogTree.error()
                null
            }
            val consentFlag = if (storedConsent == "1") "1" else "0"
            val androidId = Settings.Secure.getString(AppContexts.get().contentResolver, "android_id")
            // cs_ucfr carries the "1"/"0" consent flag and cs_fpid the device's Android ID as
            // persistent labels.
            val labels = hashMapOf(Pair("cs_ucfr", consentFlag), Pair("cs_fpid", androidId))
            val configuration = (builder.persistentLabels(labels) as PublisherConfiguration.Builder).build()
            // The publisher client must be registered before Analytics.start, which starts with
            // the configuration present at that moment.
            Analytics.getConfiguration().addClient(configuration)
            Analytics.start(this)
        } else {
            // Without targeting consent none of the SDKs above are started; only these debug log
            // calls run.
            tree.tag("OneTrustLoggingConsent")
            LogTree.debug()
            tree.tag("OneTrustLoggingConsent")
            LogTree.debug()
            tree.tag("OneTrustLoggingConsent")
            LogTree.debug()
            tree.tag("OneTrustLoggingConsent")
            LogTree.debug()
        }
        // getSystemService can return null, and with no active network getNetworkCapabilities
        // returns null; both cases leave isConnected false.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        if (connectivityManager != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                isConnected = true
            }
        }
        // The network status task starts from the initial isConnected value and the possibly null
        // ConnectivityManager.
        FlowUtils.start(FlowUtils.create(NetworkStatusTask(isConnected, connectivityManager, null)))
    }

    companion object {
        /**
         * Assigned at the top of onCreate, so it can be read from anywhere in the process after
         * that; earlier reads throw.
         */
        lateinit var appContext: Context

        @JvmField
        var welredor: Welredor? = null
    }
}
