/*
 * Paper DTO form of ListInjectedAdModel, which keeps the DfP fragment in its paper DTO type and
 * can convert back to the model.
 */
package com.torvalix.app.core.common.model.graphql.ad

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto
import com.torvalix.app.core.common.model.ads.NativoAdModel

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ListInjectedAdModelPaperDto(
    val typename: String,
    val googleDfPAdModuleFragment: GoogleDfPAdModelPaperDto?,
    val nativoAdFragment: NativoAdModel?
): Parcelable {

    /**
     * Reverses toListInjectedAdModelPaperDto. Only a non-null DfP fragment is mapped, and the
     * other fields pass as is.
     */
    fun toListInjectedAdModelDto() = ListInjectedAdModel(
        typename = typename,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment?.toGoogleDfPAdModel(),
        nativoAdFragment = nativoAdFragment
    )
}
