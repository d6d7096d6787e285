/*
 * Sets up the app process. onCreate publishes the instance in INSTANCE and gives WebView a
 * separate data directory in any process whose name differs from the package, then runs initApp.
 * initApp registers three listeners with ApplicationState and starts analytics, Twitter, ads and
 * the OpenWrap SDK. It then applies the stored dark-mode choice and turns off WebView debugging.
 * The order matters because DeviceUtils captures INSTANCE on first use.
 */
package mnn.Android

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.twitter.sdk.android.core.Twitter
import java.net.MalformedURLException
import java.net.URL
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.flurry.FlurryAnalytics
import mnn.Android.analytics.ga.GoogleAnalytics
import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.config.RemoteConfigManager
import mnn.Android.extensions.logD
import mnn.Android.fcm.FcmService

/**
 * Application class which perform all steps after app's start.
 */
open class TorvaLixApplication : Application() {

    companion object {
        lateinit var INSTANCE: TorvaLixApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initApp, since DeviceUtils reads INSTANCE the first time it is touched,
        // which happens in checkAppUpdated.
        INSTANCE = this

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from Android P, hence the version check; the WebView
            // suffix must be set before any WebView is created in the process.
            val processName = Application.getProcessName()
            logD("App onCreate processName: $processName")
            if (packageName != processName) {
                // Separate WebView data directory for secondary processes
                WebView.setDataDirectorySuffix(processName)
            }
        }
        initApp()
    }

    /**
     * On first launch the app switches to following the system and applies UiModeManager's
     * setting. On later launches, following the system repeats that. Otherwise forceDarkMode
     * decides, and the mode changes only when the current configuration differs: forceDarkMode
     * false with a dark configuration calls handleDarkMode(false).
     */
    private fun applyDarkModePreference() {
        if (SettingsManager.firstLaunch) {
            SettingsManager.setFirstLaunch()
            SettingsManager.setUseSystemDarkMode(true)
            DeviceUtils.handleDarkMode(DeviceUtils.getDeviceDarkMode(this))
        } else {
            if (SettingsManager.useSystemDarkMode) {
                DeviceUtils.handleDarkMode(DeviceUtils.getDeviceDarkMode(this))
            } else {
                if (SettingsManager.forceDarkMode) {
                    if (!DeviceUtils.isDarkMode(this)) {
                        DeviceUtils.handleDarkMode(true)
                    }
                } else {
                    if (DeviceUtils.isDarkMode(this)) {
                        DeviceUtils.handleDarkMode(false)
                    }
                }
            }
        }
    }

    /**
     * For example, a stored 120 and a current 121 log "120 -> 121"; the current code is then saved
     * on every launch, even if it is lower.
     */
    private fun checkAppUpdated() {
        val lastSession = SettingsManager.appOpenVersionCode
        val current = DeviceUtils.getAppVersionCode()

        if (current > lastSession) {
            logD("Application updated $lastSession -> $current")
        }

        SettingsManager.setAppOpenVersionCode(current)
    }

    private fun initAds() {
        try {
            // Only SecurityException is caught and sent to Crashlytics; the completion callback
            // goes to onAdsInitialized, which does nothing.
            MobileAds.initialize(this) { initializationStatus -> onAdsInitialized(initializationStatus) }
        } catch (e: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onAdsInitialized(initializationStatus: InitializationStatus) {
    }

    private fun initAnalytics() {
        Analytics.addHandler(GoogleAnalytics())
        Analytics.addHandler(FlurryAnalytics())
        Analytics.init(this)
    }

    private fun initPubMaticSdk() {
        val applicationInfo = com.pubmatic.sdk.common.models.POBApplicationInfo()
        try {
            // If the URL cannot be parsed, the app info is passed on without a store URL.
            val storeURL = URL("https://play.google.com/store/apps/details?id=mnn.Android")
            applicationInfo.setStoreURL(storeURL)
        } catch (e: MalformedURLException) { /* doNothing */
        }

        // Configure OpenWrap SDK log level and application info
        OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
        OpenWrapSDK.setApplicationInfo(applicationInfo)
    }

    private fun initTwitter() {
        Twitter.initialize(this)
    }

    /**
     * Open so a subclass can replace the start-up sequence; addListener replays any state
     * ApplicationState has already recorded to each new listener.
     */
    protected open fun initApp() {
        checkAppUpdated()
        FcmService.initNotificationChannel(this)
        ApplicationState.addListener(Repository)
        ApplicationState.addListener(AccountManager)
        ApplicationState.addListener(RemoteConfigManager)
        initAnalytics()
        initTwitter()
        initAds()
        initPubMaticSdk()
        applyDarkModePreference()

        SettingsManager.clearExpiredSavedNotificationIds()

        WebView.setWebContentsDebuggingEnabled(false)
    }
}
