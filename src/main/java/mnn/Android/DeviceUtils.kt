/*
 * Answers device and app questions through the application context taken from
 * TorvaLixApplication.INSTANCE: version details, night mode, screen size and form factor,
 * connectivity, permissions and Play services. Most members are plain reads that fall back to a
 * fixed value when the platform call throws or returns null. Only getDeviceId keeps state, storing
 * an identifier in SettingsManager. handleDarkMode changes the process-wide AppCompat night mode.
 */
package mnn.Android

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.UUID
import mnn.Android.api.SettingsManager
import mnn.Android.ui.UiUtils

object DeviceUtils {

    /**
     * This is read once, on first access, so TorvaLixApplication.onCreate must have run before
     * anything here is used.
     */
    private val appContext = TorvaLixApplication.INSTANCE

    /**
     * Get information about a device whether or not notifications are enabled using
     * NotificationManagerCompat
     * @return true, if notifications are enabled
     */
    fun areNotificationsEnabled() = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    /**
     * Get composed information about application for display in about screen
     */
    fun getAboutVersion() =
        "${getAppVersionName()} #${getAppVersionCode()} ${appContext.getString(R.string.flavor_suffix)}${if("release".contains("China"))" CN" else ""}"

    /**
     * Uses longVersionCode on Android P and later, cut by toInt to its low 32 bits, and the
     * deprecated int field before that; any exception from the package lookup yields 1 instead.
     */
    fun getAppVersionCode() =
        @Suppress("DEPRECATION") try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode.toInt()
            } else {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
            }
        } catch (e: Exception) {
            1
        }

    fun getAppVersionName(): String =
        try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }

    /**
     * Reads the system setting from UiModeManager rather than the resolved configuration; any
     * value other than MODE_NIGHT_YES, such as MODE_NIGHT_AUTO, counts as light.
     */
    fun getDeviceDarkMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return when (uiModeManager.nightMode) {
            UiModeManager.MODE_NIGHT_NO -> false
            UiModeManager.MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * When SettingsManager holds nothing, ANDROID_ID is read, and a random UUID replaces it if it
     * is empty or equals either fixed value below; the result is stored so later calls return it.
     * Every path leaves deviceId non-empty, which the non-null assertion on return relies on.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        var deviceId: String? = SettingsManager.deviceId
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            if (TextUtils.isEmpty(deviceId) || deviceId == "dead00beef" || deviceId == "9774d56d682e549c") {
                deviceId = UUID.randomUUID().toString()
            }
            SettingsManager.setDeviceId(deviceId)
        }
        return deviceId!!
    }

    fun getDeviceScreenSize(): Point {
        val display = (appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * The normal mode type and any unlisted value fall back to isTablet, so an ordinary handset
     * reports "phone".
     */
    fun getDeviceUiIdiom(): String {
        val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return when (uiModeManager.currentModeType) {
            Configuration.UI_MODE_TYPE_APPLIANCE -> "appliance"
            Configuration.UI_MODE_TYPE_CAR -> "car"
            Configuration.UI_MODE_TYPE_DESK -> "desk"
            Configuration.UI_MODE_TYPE_NORMAL -> if (isTablet()) "tablet" else "phone"
            Configuration.UI_MODE_TYPE_TELEVISION -> "television"
            Configuration.UI_MODE_TYPE_UNDEFINED -> "undefined"
            Configuration.UI_MODE_TYPE_VR_HEADSET -> "vrheadset"
            Configuration.UI_MODE_TYPE_WATCH -> "watch"
            else -> if (isTablet()) "tablet" else "phone"
        }
    }

    /**
     * Both screen helpers pass the configuration's dp size to UiUtils.pixFromDip.
     */
    fun getScreenHeightPixelSize(res: Resources) = UiUtils.pixFromDip(res.configuration.screenHeightDp)

    fun getScreenWidthPixelSize(res: Resources) = UiUtils.pixFromDip(res.configuration.screenWidthDp)

    /**
     * Switch and remember application dark mode
     */
    fun handleDarkMode(isEnable: Boolean) {
        if (isEnable) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Unlike getDeviceDarkMode, this checks the night bits of the context's current configuration,
     * which reflect the mode actually applied; a null anywhere in the chain makes the result
     * false.
     */
    fun isDarkMode(context: Context): Boolean =
        context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    fun isGooglePlayServicesAvailable(): Boolean =
        try {
            // Any result other than SUCCESS, or any exception, counts as unavailable.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }

    fun isNetworkConnected(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the lookup gives null, which is treated as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED

    fun isTablet(): Boolean = appContext.resources.getBoolean(R.bool.is_tablet)
}
