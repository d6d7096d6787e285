/*
 * Plain-List counterpart of TopNewsList, which rebuilds that type by mapping each element back and
 * copying the timestamp.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.toPersistentList as O

@Keep
@Parcelize
data class TopNewsListPaperDto(
    val list: List<KitchenSinkDataPaperDto> = emptyList(),
    val storedTimestamp: Long = -1
) : Parcelable {
    fun toTopNewsList(): TopNewsList {
        return TopNewsList(
            list.map { it.toKitchenSinkData() }.O(),
            storedTimestamp,
        )
    }
}
