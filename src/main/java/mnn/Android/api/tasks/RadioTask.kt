/*
 * Reads the global settings JSON from the storage endpoint and types it as RadioResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.RadioResponse

internal class RadioTask : BaseGetTask<RadioResponse>(RadioResponse::class.java) {
    override fun createUrl(): String = createStorageEndpointUrl("global_settings/global_settings.json")
}
