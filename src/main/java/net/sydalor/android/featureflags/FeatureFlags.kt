package net.sydalor.android.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import net.sydalor.android.overrides.FeatureFlagOverrides

/**
 * The app's feature switches: each flag is the remote configuration's boolean of its key (the
 * activated value, or the default the app ships), unless an override chosen on the feature-flag
 * overrides screen says otherwise.
 */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(flag: FirebaseFeatureFlag): Boolean =
        FeatureFlagOverrides.applyTo(flag, FirebaseRemoteConfig.getInstance().getBoolean(flag.key))
}
