/*
 * Wraps one poll list row that holds an ad or a team entry, and maps it to PollRowPaperDto.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.ads.NativoAdModel
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PollRow(
    val typename: String,
    val googleDfPAdModuleFragment: GoogleDfPAdModel?,
    val nativoAdFragment: NativoAdModel?,
    val pollModuleRowFragment: PollModuleRow?
) : Parcelable {
    /**
     * Only the Google ad fragment gets its own DTO conversion, and the safe call keeps a null
     * fragment null; the other two fragments pass through unchanged.
     */
    fun toPollRowPaperDto(): PollRowPaperDto = PollRowPaperDto(
        typename,
        googleDfPAdModuleFragment?.toGoogleDfPAdModelPaperDto(),
        nativoAdFragment,
        pollModuleRowFragment
    )
}
