/*
 * One favorite entry with an optional id and saved date; isCard defaults to false.
 */
package mnn.Android.api.data

import java.util.Date

data class FavoriteItem(
    val id: String? = null,
    val saved: Date? = null,
    val isCard: Boolean = false
)
