package net.sydalor.android.analytics

import android.os.Build

/**
 * The parameters every analytics event of this install starts with: the platform and the device's
 * system and model.
 */
object AnalyticsDefaults {
    @JvmStatic
    fun create(): Map<String, String> = linkedMapOf(
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "device_model" to Build.MODEL.orEmpty(),
    )
}
