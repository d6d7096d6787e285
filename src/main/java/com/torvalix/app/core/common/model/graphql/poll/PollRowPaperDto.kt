/*
 * Parcelable poll row with a type name and up to three optional fragments. toPollRow converts only
 * the ad fragment to a PollRow and passes the others through unchanged.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto
import com.torvalix.app.core.common.model.ads.NativoAdModel

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PollRowPaperDto(
    val typename: String,
    val googleDfPAdModuleFragment: GoogleDfPAdModelPaperDto?,
    val nativoAdFragment: NativoAdModel?,
    val pollModuleRowFragment: PollModuleRow?,
) : Parcelable {

  /**
   * A null ad fragment stays null through the safe call. PollRow takes its arguments by position,
   * so this order must match its constructor.
   */
  fun toPollRow(): PollRow {
    return PollRow(
        typename,
        googleDfPAdModuleFragment?.toGoogleDfPAdModel(),
        nativoAdFragment,
        pollModuleRowFragment,
    )
  }
}
