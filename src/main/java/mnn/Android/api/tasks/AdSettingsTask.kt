/*
 * Fetches the global ad settings JSON from the storage endpoint.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.AdAppSettingsResponse

class AdSettingsTask(private val version: String, private val deviceType: String) : BaseGetTask<AdAppSettingsResponse>(AdAppSettingsResponse::class.java) {

    init {
        // Caps cache time at one minute, which is 60000 ms.
        maxCacheTimeMs = TimeUnit.MINUTES.toMillis(1)
    }

    override fun createUrl(): String {
        return createStorageEndpointUrl("global_settings/global_settings.json")
    }
}
