/*
 * Response model that adds an optional list of featured tag links to BaseResponse.
 */
package mnn.Android.api.data.story

import java.util.ArrayList

import mnn.Android.api.data.BaseResponse

data class FeaturedResponse(
        val featuredLinks: ArrayList<TagObject>? = null
) : BaseResponse()
