/*
 * Parcelable holder for an immutable list of KitchenSinkData and a stored timestamp, converting
 * itself into TopNewsListPaperDto, whose toTopNewsList maps it back.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.collections.CollectionUtils

@Keep
@Parcelize
data class TopNewsList(
    val list: ImmutableList<KitchenSinkData> = CollectionUtils.EMPTY,
    val storedTimestamp: Long = -1
) : Parcelable {
    /**
     * Maps each element through toKitchenSinkDataPaperDto into a plain List and copies the
     * timestamp unchanged.
     */
    fun toTopNewsListPaperDto(): TopNewsListPaperDto {
        return TopNewsListPaperDto(
            list = list.map { it.toKitchenSinkDataPaperDto() }.toList(),
            storedTimestamp = storedTimestamp
        )
    }
}
