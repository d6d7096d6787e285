/*
 * Holds the optional list of progressive streams in a Vimeo reply.
 */
package mnn.Android.api.data.vimeo

data class VimeoFile(val progressive: List<VimeoVideoDetails>? = null)
