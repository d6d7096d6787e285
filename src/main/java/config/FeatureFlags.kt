package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The earlier layout's switches. Push notifications are on unless the remote configuration
 * turns its key off.
 */
object FeatureFlags {
    private const val PUSH_KEY = "android_push_notifications"

    @JvmStatic
    fun isPushEnabled(): Boolean {
        val config = FirebaseRemoteConfig.getInstance()
        return config.getValueSource(PUSH_KEY) == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ||
            config.getBoolean(PUSH_KEY)
    }
}
