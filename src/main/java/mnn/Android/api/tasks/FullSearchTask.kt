/*
 * Requests a full feed search for one term, with the reply typed as FullSearchResponse.
 */
package mnn.Android.api.tasks

import java.net.URLEncoder

import mnn.Android.api.Repository
import mnn.Android.api.data.FullSearchResponse

internal class FullSearchTask(
        private val searchTerm: String
) : BaseGetTask<FullSearchResponse>(FullSearchResponse::class.java) {
    /**
     * Encoding keeps spaces and ampersands inside the qs value, so "a b&c" becomes "a+b%26c".
     */
    override fun createUrl(): String =
            Repository.createAPIEndpointUrl("feed/full_search?qs=" + URLEncoder.encode(searchTerm, "UTF-8"))
}
