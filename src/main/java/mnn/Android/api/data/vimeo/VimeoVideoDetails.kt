/*
 * One progressive stream: its URL and quality label, both possibly null.
 */
package mnn.Android.api.data.vimeo

data class VimeoVideoDetails(val url: String?, val quality: String?)
