/*
 * Holds the optional files block of a Vimeo reply.
 */
package mnn.Android.api.data.vimeo

data class VimeoRequest(
    val files: VimeoFile? = null
)
