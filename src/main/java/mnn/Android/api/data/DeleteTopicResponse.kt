/*
 * A response holding topic strings, empty by default, plus BaseResponse status fields.
 */
package mnn.Android.api.data

data class DeleteTopicResponse(
    val topics: ArrayList<String> = ArrayList()
) : BaseResponse()
