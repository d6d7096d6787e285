/*
 * Keep-annotated holder pairing a description with KitchenSinkData items, both defaulting to
 * empty.
 */
package com.torvalix.app.data

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.KitchenSinkData

@Keep
data class MiniSinkData(
    val description: String = "",
    val items: ArrayList<KitchenSinkData> = arrayListOf(),
)
