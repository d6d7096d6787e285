/*
 * Holds the ad variant string from Firebase Remote Config and refreshes it each time the app
 * enters the foreground. Both the success and the failure callbacks of fetchAndActivate copy the
 * active value of AD_VARIANT_KEY into adVariant, so a failed fetch still leaves whatever value is
 * currently active.
 */
package mnn.Android.config

import android.app.Activity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import mnn.Android.ApplicationState
import mnn.Android.extensions.logD

object RemoteConfigManager : ApplicationState.ApplicationStateListener {

    private val fetchIntervalSeconds: Long = 43200 // 12 hours in seconds
    /**
     * Built on first access; the settings task is not awaited before the first fetch starts.
     */
    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = fetchIntervalSeconds
                }
            )
        }
    }

    private val remoteConfig: FirebaseRemoteConfig get() = remoteConfigLazy.value

    /**
     * Null until the first fetch callback runs.
     */
    var adVariant: String? = null

    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(::onFetchSuccess)
            .addOnFailureListener(::onFetchFailure)
    }

    /**
     * The activation flag is ignored, and the key is read either way.
     */
    private fun onFetchSuccess(result: Boolean) {
        adVariant = remoteConfig.getString(AD_VARIANT_KEY)
    }

    private fun onFetchFailure(exception: Exception) {
        adVariant = remoteConfig.getString(AD_VARIANT_KEY)
        logD("RemoteConfigManager - fetchRemoteConfig failure", exception)
    }


    override fun onApplicationInForeground() {
        fetchRemoteConfig()
    }

    override fun onApplicationInBackground() = Unit
    override fun onCurrentVisibleActivity(activity: Activity) = Unit
}
