package net.sydalor.android.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag

/**
 * The app's feature switches: each flag is the remote configuration's boolean of its key (the
 * activated value, or the default the app ships).
 */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(flag: FirebaseFeatureFlag): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(flag.key)
}
