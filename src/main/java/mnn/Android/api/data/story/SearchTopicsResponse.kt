/*
 * A response that holds TagObject results and inherits BaseResponse.
 */
package mnn.Android.api.data.story

import java.util.Collections
import mnn.Android.api.data.BaseResponse

/**
 * If tags is omitted, it defaults to an immutable empty list, not null.
 */
data class SearchTopicsResponse(val tags: List<TagObject> = Collections.emptyList()): BaseResponse()
