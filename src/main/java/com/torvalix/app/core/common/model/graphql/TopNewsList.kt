package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import net.sydalor.android.ut0.b
import net.sydalor.android.vt0.h

/**
 * storedTimestamp defaults to -1 when no time has been stored.
 */
@Keep
@Parcelize
data class TopNewsList(
    val list: b<KitchenSinkData> = h.c,
    val storedTimestamp: Long = -1
) : Parcelable {
    /**
     * Maps each item to its paper form and collects into a plain List, keeping storedTimestamp.
     */
    fun toTopNewsListPaperDto(): TopNewsListPaperDto {
        return TopNewsListPaperDto(
            list = list.map { it.toKitchenSinkDataPaperDto() }.toList(),
            storedTimestamp = storedTimestamp
        )
    }
}
