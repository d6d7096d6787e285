package net.sydalor.android.overrides

import android.content.Context
import android.content.SharedPreferences
import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag

/**
 * The overrides chosen on the feature-flag overrides screen, kept on the device (each flag's key to
 * its override's raw value). A flag with an override reads as the override says; without one it
 * reads as the remote configuration says.
 */
object FeatureFlagOverrides {
    private const val FILE = "feature_flag_overrides"

    /** None before the application has started (a plain JVM test): no overrides then. */
    private fun prefs(): SharedPreferences? =
        try {
            MyApplication.app.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    @JvmStatic
    fun stateOf(flag: FirebaseFeatureFlag): FeatureFlagOverrideState =
        FeatureFlagOverrideState.fromRawValue(prefs()?.getString(flag.key, null))

    @JvmStatic
    fun set(flag: FirebaseFeatureFlag, state: FeatureFlagOverrideState) {
        prefs()?.edit()?.putString(flag.key, state.rawValue)?.apply()
    }

    /** The flag's value with its override applied to [remoteValue]. */
    @JvmStatic
    fun applyTo(flag: FirebaseFeatureFlag, remoteValue: Boolean): Boolean =
        when (stateOf(flag)) {
            FeatureFlagOverrideState.OverrideToTrue -> true
            FeatureFlagOverrideState.OverrideToFalse -> false
            FeatureFlagOverrideState.NoOverride -> remoteValue
        }
}
