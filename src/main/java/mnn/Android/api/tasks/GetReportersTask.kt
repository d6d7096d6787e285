/*
 * Requests reporter records, putting reporterIds into the reporters query parameter as given,
 * without URL encoding.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.ReportersResponse

internal class GetReportersTask(
        private val reporterIds: String
) : BaseGetTask<ReportersResponse>(ReportersResponse::class.java) {
    override fun createUrl(): String =
            Repository.createAPIEndpointUrl("reporter?reporters=$reporterIds")
}
