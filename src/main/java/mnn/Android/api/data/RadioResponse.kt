/*
 * Response holding an optional radio URL, null when absent, extending BaseResponse.
 */
package mnn.Android.api.data

data class RadioResponse(
    val radioURL: String? = null
) : BaseResponse()
