/*
 * Holds one reporter's optional mediumKey; ReportersResponse treats blank keys as invalid.
 */
package mnn.Android.api.data

data class Reporter(
    val mediumKey: String? = null
)
