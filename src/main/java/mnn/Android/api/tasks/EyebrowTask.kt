/*
 * Fetches eyebrow data by content id through the plain GetTask, so it gets no base-class headers,
 * cache group or error handling.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.EyebrowResponse

import si.garratia.inuit.android.serverapi.GetTask

class EyebrowTask(private val contentId: String) : GetTask<EyebrowResponse>(EyebrowResponse::class.java) {

    override fun createUrl(): String {
        return Repository.createAPIEndpointUrl("eyebrow/$contentId")
    }

}
