/*
 * Wraps a nullable list of related-story headlines in a BaseResponse.
 */
package mnn.Android.api.data.story

import mnn.Android.api.data.BaseResponse

data class RelatedStoryHeadlinesResponse(
        val headlines: List<RelatedStoryHeadline>? = null
) : BaseResponse()
