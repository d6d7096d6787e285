/*
 * Parcelable ad slot for lists, holding a type name and optional DfP and Nativo fragments.
 */
package com.torvalix.app.core.common.model.graphql.ad

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.ads.NativoAdModel
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ListInjectedAdModel(
    val typename: String,
    val googleDfPAdModuleFragment: GoogleDfPAdModel?,
    val nativoAdFragment: NativoAdModel?
): Parcelable {

    /**
     * Only the DfP fragment is converted, and a null one stays null. The type name and the Nativo
     * fragment pass through as is.
     */
    fun toListInjectedAdModelPaperDto() = ListInjectedAdModelPaperDto(
        typename = typename,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment?.toGoogleDfPAdModelPaperDto(),
        nativoAdFragment = nativoAdFragment
    )
}
